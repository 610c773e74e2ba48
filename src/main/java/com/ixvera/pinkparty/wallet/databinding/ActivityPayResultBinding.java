/*
 * Gives typed access to the six TextViews of the activity_pay_result layout, whose root is a
 * LinearLayout. inflate creates the view tree and passes its root to bind. bind finds each
 * TextView by id and returns one immutable holder, or throws a NullPointerException naming the
 * first id it could not find.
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

import com.ixvera.pinkparty.wallet.R;

public final class ActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvSeeOrder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, so every field is non-null once an instance exists.
   */
  private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoHome,
      @NonNull TextView tvMoney, @NonNull TextView tvPayTime, @NonNull TextView tvPayType,
      @NonNull TextView tvSeeOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvGoHome = tvGoHome;
    this.tvMoney = tvMoney;
    this.tvPayTime = tvPayTime;
    this.tvPayType = tvPayType;
    this.tvSeeOrder = tvSeeOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root then gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_money and tv_title are both absent, tv_goHome is found and id becomes R.id.tv_money.
    // Its lookup returns null and the block exits there, so tv_title is never checked.
    missingId: {
      id = R.id.tv_goHome;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_payTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_payType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_seeOrder;
      TextView tvSeeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast. Otherwise a ClassCastException is thrown
      // even though every child was found.
      return new ActivityPayResultBinding((LinearLayout) rootView, tvGoHome, tvMoney, tvPayTime,
          tvPayType, tvSeeOrder, tvTitle);
    }
    // The resource name is used instead of the raw integer so the message names the view, for
    // example <package>:id/tv_payType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
