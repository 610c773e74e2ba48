/*
 * Binds activity_notify, whose root is a FrameLayout holding an AVLoadingIndicatorView, a second
 * FrameLayout and five ImageViews. inflate creates the tree without attaching it, adds it to a
 * parent if asked, and hands it to bind. bind looks up all seven children in the declared order
 * and constructs the binding only when every one is found; otherwise it throws
 * NullPointerException naming the first missing id. Unlike the other bindings in this package, its
 * getRoot returns a FrameLayout.
 */
package com.ixvera.housemore.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.housemore.settings.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Typed handles for activity_notify; bind throws if a required view is missing.
 */
public final class ActivityNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView createAvi;

  /**
   * A FrameLayout child separate from the root; both have the same type, so only the id tells them
   * apart.
   */
  @NonNull
  public final FrameLayout flAvi;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivQueryFollows;

  @NonNull
  public final ImageView ivSystem;

  private ActivityNotifyBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView createAvi,
      @NonNull FrameLayout flAvi,
      @NonNull ImageView ivComment,
      @NonNull ImageView ivLike,
      @NonNull ImageView ivPay,
      @NonNull ImageView ivQueryFollows,
      @NonNull ImageView ivSystem) {
    this.rootView = rootView;
    this.createAvi = createAvi;
    this.flAvi = flAvi;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivPay = ivPay;
    this.ivQueryFollows = ivQueryFollows;
    this.ivSystem = ivSystem;
  }

  /**
   * Returns the FrameLayout cast in bind, so callers can use FrameLayout methods without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attachment is left to the addView call
    // that follows, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The seven lookups run in sequence. For example, with create_avi present and iv_pay and
      // iv_system both absent, the checks stop at iv_pay and the message names it.
      id = R.id.create_avi;
      AVLoadingIndicatorView createAvi = ViewBindings.findChildViewById(rootView, id);
      if (createAvi == null) {
        break missingId;
      }

      id = R.id.fl_avi;
      FrameLayout flAvi = ViewBindings.findChildViewById(rootView, id);
      if (flAvi == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_query_follows;
      ImageView ivQueryFollows = ViewBindings.findChildViewById(rootView, id);
      if (ivQueryFollows == null) {
        break missingId;
      }

      id = R.id.iv_system;
      ImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout's root is any other type.
      return new ActivityNotifyBinding((FrameLayout) rootView, createAvi, flAvi, ivComment, ivLike, ivPay, ivQueryFollows, ivSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
