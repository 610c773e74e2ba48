/*
 * Gives typed access to the thirteen child views of the dialog_filter layout. These are the grid
 * and list choices, with their containers, icons and labels, the four switch icons, the location
 * text and the two buttons. inflate builds the tree and passes it to bind. bind checks each id in
 * a fixed order and builds the binding only when all thirteen exist. Otherwise it throws naming
 * the first one missing. Every field is final and non-null, so code holding a binding never has to
 * check a view for null.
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
 * Binding for dialog_filter, the filter screen: layout format, four switches, the place and the
 * two buttons.
 */
public final class DialogFilterBinding implements ViewBinding {
  /**
   * The root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The grid and list choices each come as an icon, a text and a LinearLayout container, all bound
   * as separate fields.
   */
  @NonNull
  public final ImageView ivGrid;

  @NonNull
  public final ImageView ivList;

  /**
   * The four icons below are the switch images, one per filter option.
   */
  @NonNull
  public final ImageView ivOnlySeeAuthenticationUser;

  @NonNull
  public final ImageView ivPrioritySeeDistance;

  @NonNull
  public final ImageView ivPrioritySeeOnlineUser;

  @NonNull
  public final ImageView ivRecentlyActiveUser;

  @NonNull
  public final LinearLayout llGrid;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGrid;

  @NonNull
  public final TextView tvList;

  /**
   * The text view that shows the chosen place.
   */
  @NonNull
  public final TextView tvLocationValue;

  @NonNull
  public final TextView tvSure;

  private DialogFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGrid,
      @NonNull ImageView ivList, @NonNull ImageView ivOnlySeeAuthenticationUser,
      @NonNull ImageView ivPrioritySeeDistance, @NonNull ImageView ivPrioritySeeOnlineUser,
      @NonNull ImageView ivRecentlyActiveUser, @NonNull LinearLayout llGrid,
      @NonNull LinearLayout llList, @NonNull TextView tvCancel, @NonNull TextView tvGrid,
      @NonNull TextView tvList, @NonNull TextView tvLocationValue, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivGrid = ivGrid;
    this.ivList = ivList;
    this.ivOnlySeeAuthenticationUser = ivOnlySeeAuthenticationUser;
    this.ivPrioritySeeDistance = ivPrioritySeeDistance;
    this.ivPrioritySeeOnlineUser = ivPrioritySeeOnlineUser;
    this.ivRecentlyActiveUser = ivRecentlyActiveUser;
    this.llGrid = llGrid;
    this.llList = llList;
    this.tvCancel = tvCancel;
    this.tvGrid = tvGrid;
    this.tvList = tvList;
    this.tvLocationValue = tvLocationValue;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets attachToRoot false, so the root is attached only through the explicit
   * addView below, and only when a non-null parent is given.
   */
  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_grid, iv_list, the four switch icons, ll_grid, ll_list, tv_cancel, tv_grid,
    // tv_list, tv_location_value, tv_sure, and the first one that comes back null breaks out with
    // its id kept.
    missingId: {
      id = R.id.iv_grid;
      ImageView ivGrid = ViewBindings.findChildViewById(rootView, id);
      if (ivGrid == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.iv_only_see_authentication_user;
      ImageView ivOnlySeeAuthenticationUser = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlySeeAuthenticationUser == null) {
        break missingId;
      }

      id = R.id.iv_priority_see_distance;
      ImageView ivPrioritySeeDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivPrioritySeeDistance == null) {
        break missingId;
      }

      id = R.id.iv_priority_see_online_user;
      ImageView ivPrioritySeeOnlineUser = ViewBindings.findChildViewById(rootView, id);
      if (ivPrioritySeeOnlineUser == null) {
        break missingId;
      }

      id = R.id.iv_recently_active_user;
      ImageView ivRecentlyActiveUser = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentlyActiveUser == null) {
        break missingId;
      }

      // The containers are looked up after all six icons, so a layout missing both
      // iv_recently_active_user and ll_grid reports the icon.
      id = R.id.ll_grid;
      LinearLayout llGrid = ViewBindings.findChildViewById(rootView, id);
      if (llGrid == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_grid;
      TextView tvGrid = ViewBindings.findChildViewById(rootView, id);
      if (tvGrid == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_location_value;
      TextView tvLocationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationValue == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new DialogFilterBinding((LinearLayout) rootView, ivGrid, ivList,
          ivOnlySeeAuthenticationUser, ivPrioritySeeDistance, ivPrioritySeeOnlineUser,
          ivRecentlyActiveUser, llGrid, llList, tvCancel, tvGrid, tvList, tvLocationValue, tvSure);
    }
    // The numeric id left by the failed lookup becomes its resource name, so the
    // NullPointerException below reads as a layout id, for example tv_sure when only that button
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
