/*
 * Binds the item_popularize layout, a LinearLayout root holding one CircleImageView and seven text
 * views, with the root also exposed as a field. Both inflate overloads inflate the layout and hand
 * its root to bind. bind looks up the ids in a fixed order, casting the root partway through. It
 * builds the binding only when every view is found and otherwise throws with the resource name of
 * the first missing id.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.pinkparty.mine.R;

public final class ItemPopularizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civImg;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than finding it by
   * id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvZt;

  /**
   * Private, so only bind creates instances, after every looked-up view has passed a null check.
   */
  private ItemPopularizeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civImg,
      @NonNull LinearLayout root, @NonNull TextView tvMobile, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvOrder,
      @NonNull TextView tvTime, @NonNull TextView tvZt) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.root = root;
    this.tvMobile = tvMobile;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOrder = tvOrder;
    this.tvTime = tvTime;
    this.tvZt = tvZt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params while the layout root is still returned to
    // bind; attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_popularize, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularizeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the failing view; with civ_img
      // and tv_mobile found but tv_money absent, id holds R.id.tv_money.
      id = R.id.civ_img;
      CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      // Runs after civ_img is found and before the text views are checked, so a root that is not a
      // LinearLayout fails here with a ClassCastException even if a later id is also missing.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zt;
      TextView tvZt = ViewBindings.findChildViewById(rootView, id);
      if (tvZt == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views; rootView fills both the
      // private root and the public root field.
      return new ItemPopularizeBinding((LinearLayout) rootView, civImg, root, tvMobile, tvMoney,
          tvName, tvNumber, tvOrder, tvTime, tvZt);
    }
    // Runs only after a break and turns the failing id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_money missing, the message is "Missing required view with ID: " followed by the full
    // resource name of tv_money.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
