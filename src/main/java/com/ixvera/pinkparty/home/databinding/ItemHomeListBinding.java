/*
 * Binds the item_home_list layout's child views to typed final fields for a caller to fill in.
 * Inflating goes through bind, which looks up ten required children by id in a fixed order. It
 * returns an instance holding all of them, or throws a NullPointerException naming the first id it
 * could not find. Two of the children are RecyclerViews, recyclerTag and recyclerViewImg; the
 * binding only holds them and sets no adapter or layout manager on them.
 */
package com.ixvera.pinkparty.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.pinkparty.home.R;

public final class ItemHomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final RecyclerView recyclerViewImg;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * tvSuper is an AppCompatImageView, not a TextView, so code must treat it as an image; the view
   * with id tv_super must match this type or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvSuper;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCollection, @NonNull RadiusImageView ivLogo,
      @NonNull AppCompatImageView ivSex, @NonNull RecyclerView recyclerTag,
      @NonNull RecyclerView recyclerViewImg, @NonNull TextView tvLastTime,
      @NonNull TextView tvLocation, @NonNull TextView tvOnlineStatus,
      @NonNull AppCompatImageView tvSuper, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.ivLogo = ivLogo;
    this.ivSex = ivSex;
    this.recyclerTag = recyclerTag;
    this.recyclerViewImg = recyclerViewImg;
    this.tvLastTime = tvLastTime;
    this.tvLocation = tvLocation;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvSuper = tvSuper;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes are not applied and the view
    // stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false keeps the root detached
    // so bind receives the item's own root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookup order fixes which id is reported: with both iv_collection and tv_title absent, the
    // first check breaks out and the message names iv_collection alone.
    missingId: {
      id = R.id.iv_collection;
      AppCompatImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.recycler_tag;
      RecyclerView recyclerTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTag == null) {
        break missingId;
      }

      id = R.id.recycler_view_img;
      RecyclerView recyclerViewImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImg == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_super;
      AppCompatImageView tvSuper = ViewBindings.findChildViewById(rootView, id);
      if (tvSuper == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten views are non-null here, matching the @NonNull fields.
      return new ItemHomeListBinding((ConstraintLayout) rootView, ivCollection, ivLogo, ivSex,
          recyclerTag, recyclerViewImg, tvLastTime, tvLocation, tvOnlineStatus, tvSuper, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
