/*
 * Gives typed access to the six views of the item_recommend layout, whose root must be a
 * ConstraintLayout. Both inflate overloads inflate that layout detached, optionally add it to a
 * parent, and hand the root to bind. bind looks up each view by id in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException that names its resource. Otherwise
 * it passes all of them to the private constructor, so every field of a returned instance is
 * non-null.
 */
package com.ixvera.pinkparty.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.pinkparty.dynamic.R;

public final class ItemRecommendBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete type, so callers can use
   * ConstraintLayout methods without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvNikename;

  @NonNull
  public final TextView tvTitle;

  private ItemRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusImageView ivLogo,
      @NonNull CircleImageView ivUserLogo, @NonNull ImageView playBtn, @NonNull TextView tvLikeNum,
      @NonNull TextView tvNikename, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivUserLogo = ivUserLogo;
    this.playBtn = playBtn;
    this.tvLikeNum = tvLikeNum;
    this.tvNikename = tvNikename;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root rather than the parent.
    // Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the id whose lookup returned null. For example, a missing
    // tv_nikename stops the block after four successful lookups, and the message names that
    // resource.
    missingId: {
      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_logo;
      CircleImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_nikename;
      TextView tvNikename = ViewBindings.findChildViewById(rootView, id);
      if (tvNikename == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // root is of another type.
      return new ItemRecommendBinding((ConstraintLayout) rootView, ivLogo, ivUserLogo, playBtn,
          tvLikeNum, tvNikename, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
