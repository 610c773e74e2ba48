/*
 * Holds typed references to the nine views of the activity_my_wallet layout, among them a
 * SlidingTabLayout, a ViewPager, a LinearLayout and six TextViews. Instances come from inflate,
 * which creates the tree and can attach it to a parent, or from bind on an existing root. bind
 * looks the views up in a fixed order and throws a NullPointerException for the first absent id,
 * so a returned instance has every field set.
 */
package com.ixvera.pinkparty.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.pinkparty.wallet.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llWallet;

  /**
   * The type comes from the flyco tablayout library, so the view with the tabLayout id must be
   * that class, or bind throws a ClassCastException.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletBalance;

  @NonNull
  public final TextView tvWithdrawal;

  /**
   * Only held here; this class sets no adapter on the pager and does not connect it to tabLayout.
   */
  @NonNull
  public final ViewPager vpContent;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llWallet,
      @NonNull SlidingTabLayout tabLayout, @NonNull TextView tvBinding,
      @NonNull TextView tvCalendar, @NonNull TextView tvRecharge, @NonNull TextView tvWallet,
      @NonNull TextView tvWalletBalance, @NonNull TextView tvWithdrawal,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.llWallet = llWallet;
    this.tabLayout = tabLayout;
    this.tvBinding = tvBinding;
    this.tvCalendar = tvCalendar;
    this.tvRecharge = tvRecharge;
    this.tvWallet = tvWallet;
    this.tvWalletBalance = tvWalletBalance;
    this.tvWithdrawal = tvWithdrawal;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned View is the layout root rather than
    // parent; parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported. If both tv_calendar and vp_content are absent,
    // the block exits at tv_calendar and only that name appears in the exception.
    missingId: {
      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_binding;
      TextView tvBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvBinding == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_walletBalance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      id = R.id.tv_withdrawal;
      TextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new ActivityMyWalletBinding((LinearLayout) rootView, llWallet, tabLayout, tvBinding,
          tvCalendar, tvRecharge, tvWallet, tvWalletBalance, tvWithdrawal, vpContent);
    }
    // Reached only through a break, with id holding the id whose lookup returned null;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
