/*
 * Holds the nine views of R.layout.activity_invitation under a FrameLayout root, among them a
 * ConstraintLayout, three ImageViews, a RelativeLayout and four TextViews. An instance comes only
 * from bind, reached directly or through either inflate method, and bind returns one only if every
 * child is present. The class keeps references and does nothing else with the views.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.mine.R;

/**
 * Binds R.layout.activity_invitation. cl_img holds the poster that is saved as a picture.
 */
public final class ActivityInvitationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its declared type follows the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBgImg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final TextView tvInvitationCode;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  private ActivityInvitationBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clImg,
      @NonNull ImageView ivBack, @NonNull ImageView ivBgImg, @NonNull ImageView ivQrCode,
      @NonNull RelativeLayout rlBar, @NonNull TextView tvInvitationCode, @NonNull TextView tvRule,
      @NonNull TextView tvSave, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.clImg = clImg;
    this.ivBack = ivBack;
    this.ivBgImg = ivBgImg;
    this.ivQrCode = ivQrCode;
    this.rlBar = rlBar;
    this.tvInvitationCode = tvInvitationCode;
    this.tvRule = tvRule;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is detached and gets no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so attaching is decided by attachToParent alone in the next
    // step.
    View root = inflater.inflate(R.layout.activity_invitation, parent, false);
    if (attachToParent) {
      // parent is required here; a null parent with attachToParent true ends in
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures: each null lookup breaks out with id
    // set to the view not found. Checks go cl_img first and tv_share last, so if both cl_img and
    // tv_rule were absent, only cl_img would be reported.
    missingId: {
      id = R.id.cl_img;
      ConstraintLayout clImg = ViewBindings.findChildViewById(rootView, id);
      if (clImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg_img;
      ImageView ivBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBgImg == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rl_bar;
      RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.tv_invitation_code;
      TextView tvInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationCode == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // All nine views were found; the cast fails with ClassCastException if the tree's root is
      // not a FrameLayout.
      return new ActivityInvitationBinding((FrameLayout) rootView, clImg, ivBack, ivBgImg, ivQrCode,
          rlBar, tvInvitationCode, tvRule, tvSave, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with the resource name from the line above, for example an
    // id/tv_share entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
