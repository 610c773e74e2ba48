/*
 * Binds the item_home_grid layout's child views to typed final fields so callers reach them
 * without their own id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order, then either returns one instance
 * holding them all or throws, naming the first id it could not find. An instance is never changed
 * after construction.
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

public final class ItemHomeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final TextView tvAlibmuNum;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * Typed as AppCompatImageView, so the view with id tv_super must be one; any other type makes
   * bind fail with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView tvSuper;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeGridBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusImageView ivLogo,
      @NonNull AppCompatImageView ivSex, @NonNull RecyclerView recyclerTag,
      @NonNull TextView tvAlibmuNum, @NonNull TextView tvLastTime, @NonNull TextView tvLocation,
      @NonNull TextView tvOnlineStatus, @NonNull AppCompatImageView tvSuper,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSex = ivSex;
    this.recyclerTag = recyclerTag;
    this.tvAlibmuNum = tvAlibmuNum;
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
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in this call so bind gets the layout's root rather than the
    // parent, while parent still supplies layout params; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_home_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGridBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Example: if iv_logo and iv_sex are found but recycler_tag is not, the break leaves id equal
    // to R.id.recycler_tag and the message names it; lookups after the first miss never run, so
    // one call reports one missing id.
    missingId: {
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

      id = R.id.tv_alibmu_num;
      TextView tvAlibmuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlibmuNum == null) {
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

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new ItemHomeGridBinding((ConstraintLayout) rootView, ivLogo, ivSex, recyclerTag,
          tvAlibmuNum, tvLastTime, tvLocation, tvOnlineStatus, tvSuper, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
