/*
 * Binds the paid-unlock dialog, exposing its close and avatar images and its title, price and two
 * action texts as final fields. inflate turns dialog_pay_query_lock into a view tree and hands the
 * root to bind. bind resolves six children in a fixed order and stops at the first missing one,
 * throwing a NullPointerException with that ID's resource name. When all six are found, it builds
 * the instance through the private constructor.
 */
package com.ixvera.pinkparty.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.home.R;

/**
 * Binding for dialog_pay_query_lock: avatar, title, price and the VIP and single-view buttons.
 */
public final class DialogPayQueryLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOnlyQuery;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogPayQueryLockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogo, @NonNull TextView tvNum, @NonNull TextView tvOnlyQuery,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvNum = tvNum;
    this.tvOnlyQuery = tvOnlyQuery;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayQueryLockBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayQueryLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attaching is left to the addView call below. That
    // call throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_pay_query_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayQueryLockBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_only_query;
      TextView tvOnlyQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyQuery == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's order: close, logo, num, only-query, sure, title.
      // Swapping two TextViews would still compile but bind the wrong views.
      return new DialogPayQueryLockBinding((LinearLayout) rootView, ivClose, ivLogo, tvNum,
          tvOnlyQuery, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
