/*
 * Binds the item_profile_dynamic layout's views to typed final fields. bind looks up thirteen
 * children by id in a fixed order and takes the root itself as the field root. It builds the
 * instance only if every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first id not found. Both inflate overloads end in bind, and the instance never changes after it
 * is built; root and getRoot() refer to one ConstraintLayout.
 */
package com.ixvera.pinkparty.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.pinkparty.home.R;

public final class ItemProfileDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * flMore and ivMore are separate views, each with its own id; bind requires both, so removing
   * either from the layout breaks binding.
   */
  @NonNull
  public final FrameLayout flMore;

  /**
   * ivLogo here is a CircleImageView, unlike the RadiusImageView used by the other item bindings
   * in this package; the view with id iv_logo must be of this type or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up by id: it is the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemProfileDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMore, @NonNull CircleImageView ivLogo,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivSex,
      @NonNull LinearLayout llAge, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout root, @NonNull TextView tvAge, @NonNull TextView tvCity,
      @NonNull TextView tvCommentNum, @NonNull TextView tvDes, @NonNull TextView tvLikeNum,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivSex = ivSex;
    this.llAge = llAge;
    this.recyclerView = recyclerView;
    this.root = root;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvCommentNum = tvCommentNum;
    this.tvDes = tvDes;
    this.tvLikeNum = tvLikeNum;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so bind gets the item root rather than
    // parent; attaching is done by addView only when requested, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_profile_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDynamicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The first failed lookup leaves the block with id still set to that view's id; for example,
    // if fl_more is missing, id is R.id.fl_more and no further lookups run.
    missingId: {
      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = ViewBindings.findChildViewById(rootView, id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Runs mid-sequence: if the bound view is not a ConstraintLayout, a ClassCastException is
      // thrown here after the first six lookups, and tv_age onward is never checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen looked-up views are non-null at this point; rootView and root are passed as
      // two arguments but are one object.
      return new ItemProfileDynamicBinding((ConstraintLayout) rootView, flMore, ivLogo, ivMore,
          ivSex, llAge, recyclerView, root, tvAge, tvCity, tvCommentNum, tvDes, tvLikeNum, tvTime,
          tvTitle);
    }
    // getResourceName gives the full package:type/entry name for the id, so the message points to
    // a named view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
