/*
 * Wraps the activity_upload_img layout. Two RadiusImageViews, a sortable photo grid, seven
 * TextViews and a nested title bar binding are resolved by ID beneath a ConstraintLayout root.
 * Both inflate overloads lead to bind, which looks the eleven IDs up in order and stops at the
 * first one not found. If all are present, it passes them to the private constructor, which stores
 * them unchanged in final fields. Callers therefore either receive a holder whose every field came
 * from a successful lookup, or get an exception naming the absent view.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.picture.photopicker.BGASortableNinePhotoLayout;
import com.ixvera.pinkparty.base.databinding.LayoutCommonTitleBarWhiteBinding;
import com.ixvera.pinkparty.mine.R;

public final class ActivityUploadImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivBack;

  @NonNull
  public final RadiusImageView ivCover;

  /**
   * Typed as BGASortableNinePhotoLayout, not an ImageView; bind looks it up with that type, so a
   * different view class under iv_photo fails with ClassCastException.
   */
  @NonNull
  public final BGASortableNinePhotoLayout ivPhoto;

  /**
   * A binding for the included title bar, not a view; its own children are reached through this
   * object.
   */
  @NonNull
  public final LayoutCommonTitleBarWhiteBinding topTitle;

  @NonNull
  public final TextView tvAuthorizeNow;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBackDes;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvCoverDes;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPhotoDes;

  /**
   * Private, so bind is the only producer of instances and each argument has already passed its
   * null check.
   */
  private ActivityUploadImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView ivBack, @NonNull RadiusImageView ivCover,
      @NonNull BGASortableNinePhotoLayout ivPhoto, @NonNull LayoutCommonTitleBarWhiteBinding topTitle,
      @NonNull TextView tvAuthorizeNow, @NonNull TextView tvBack, @NonNull TextView tvBackDes,
      @NonNull TextView tvCover, @NonNull TextView tvCoverDes, @NonNull TextView tvPhoto,
      @NonNull TextView tvPhotoDes) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivPhoto = ivPhoto;
    this.topTitle = topTitle;
    this.tvAuthorizeNow = tvAuthorizeNow;
    this.tvBack = tvBack;
    this.tvBackDes = tvBackDes;
    this.tvCover = tvCover;
    this.tvCoverDes = tvCoverDes;
    this.tvPhoto = tvPhoto;
    this.tvPhotoDes = tvPhotoDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; adding getRoot() to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only as a source of layout params, since attach is
    // false. When attachToParent is true, addView follows, and that fails if parent is null.
    View root = inflater.inflate(R.layout.activity_upload_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadImgBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break the exception names the step that
      // failed. If tv_cover alone is absent, the first five lookups pass and tv_cover is reported.
      id = R.id.iv_back;
      RadiusImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      BGASortableNinePhotoLayout ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.top_title;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // The found title view is converted to LayoutCommonTitleBarWhiteBinding before the text
      // lookups continue.
      LayoutCommonTitleBarWhiteBinding binding_topTitle = LayoutCommonTitleBarWhiteBinding.bind(topTitle);

      id = R.id.tv_authorize_now;
      TextView tvAuthorizeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeNow == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_back_des;
      TextView tvBackDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDes == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_cover_des;
      TextView tvCoverDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverDes == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_des;
      TextView tvPhotoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDes == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of another class throws
      // ClassCastException after all lookups succeed.
      return new ActivityUploadImgBinding((ConstraintLayout) rootView, ivBack, ivCover, ivPhoto,
          binding_topTitle, tvAuthorizeNow, tvBack, tvBackDes, tvCover, tvCoverDes, tvPhoto,
          tvPhotoDes);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
