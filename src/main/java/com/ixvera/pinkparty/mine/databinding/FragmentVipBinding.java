/*
 * Binds the views of the fragment_vip layout, a LinearLayout root holding sixteen required child
 * views, into final fields so callers can use them without repeated lookups. Callers either
 * inflate the layout through one of the two inflate overloads or hand an already inflated root to
 * bind, and both paths end in bind. bind looks up every id in a fixed order and builds the binding
 * only if all are present. Otherwise it throws with the resource name of the first id it could not
 * find. Instances hold no state beyond the view references set once in the private constructor.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.mine.R;

public final class FragmentVipBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts it to LinearLayout only after
   * all sixteen lookups succeed, so a root of another type fails with a ClassCastException rather
   * than a missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cbTreaty;

  @NonNull
  public final ConstraintLayout clOpen;

  @NonNull
  public final FrameLayout flCbTreaty;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvPower;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView tvMemberProtocol;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenTips;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSy;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has already
   * passed a null check.
   */
  private FragmentVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView cbTreaty,
      @NonNull ConstraintLayout clOpen, @NonNull FrameLayout flCbTreaty,
      @NonNull ImageView ivCrown, @NonNull ImageView ivTopBg, @NonNull ImageView ivVip,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvPower,
      @NonNull TextView tvLoginAgree, @NonNull TextView tvMemberProtocol, @NonNull TextView tvName,
      @NonNull TextView tvOpen, @NonNull TextView tvOpenTips, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceSy, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cbTreaty = cbTreaty;
    this.clOpen = clOpen;
    this.flCbTreaty = flCbTreaty;
    this.ivCrown = ivCrown;
    this.ivTopBg = ivTopBg;
    this.ivVip = ivVip;
    this.rvContent = rvContent;
    this.rvPower = rvPower;
    this.tvLoginAgree = tvLoginAgree;
    this.tvMemberProtocol = tvMemberProtocol;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvOpenTips = tvOpenTips;
    this.tvPrice = tvPrice;
    this.tvPriceSy = tvPriceSy;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root gets no layout params generated from a
   * parent.
   */
  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but attachToRoot false, so the inflater can build layout params from parent
    // while still returning the layout root itself; inflating with attach true would return parent
    // instead, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_vip, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout missing any required id fails at once
    // instead of leaving a null field.
    return bind(root);
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that at a break it still names the view that failed; if
      // cb_treaty is found but cl_open is not, id holds R.id.cl_open when control leaves the
      // block.
      id = R.id.cb_treaty;
      ImageView cbTreaty = ViewBindings.findChildViewById(rootView, id);
      if (cbTreaty == null) {
        break missingId;
      }

      id = R.id.cl_open;
      ConstraintLayout clOpen = ViewBindings.findChildViewById(rootView, id);
      if (clOpen == null) {
        break missingId;
      }

      id = R.id.fl_cb_treaty;
      FrameLayout flCbTreaty = ViewBindings.findChildViewById(rootView, id);
      if (flCbTreaty == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_topBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_power;
      RecyclerView rvPower = ViewBindings.findChildViewById(rootView, id);
      if (rvPower == null) {
        break missingId;
      }

      id = R.id.tv_login_agree;
      TextView tvLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      id = R.id.tv_member_protocol;
      TextView tvMemberProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberProtocol == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_openTips;
      TextView tvOpenTips = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTips == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_priceSy;
      TextView tvPriceSy = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSy == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, which is what lets the fields be marked
      // NonNull.
      return new FragmentVipBinding((LinearLayout) rootView, cbTreaty, clOpen, flCbTreaty, ivCrown,
          ivTopBg, ivVip, rvContent, rvPower, tvLoginAgree, tvMemberProtocol, tvName, tvOpen,
          tvOpenTips, tvPrice, tvPriceSy, tvStatus);
    }
    // Runs only after a break; the resource name is the full package:type/entry form of the first
    // missing id, not just its short name.
    String missingId = rootView.getResources().getResourceName(id);
    // With cl_open missing, the message reads "Missing required view with ID: " followed by the
    // full resource name of cl_open.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
