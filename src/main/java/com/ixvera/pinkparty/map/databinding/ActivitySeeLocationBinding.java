/*
 * Holds typed references to the location viewer's map, its locate and navigate images, and the two
 * texts for a place. inflate builds activity_see_location and passes the root to bind. bind finds
 * the five views in a fixed order and throws a NullPointerException naming the first absent ID;
 * otherwise it constructs the instance through the private constructor.
 */
package com.ixvera.pinkparty.map.databinding;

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

import com.amap.api.maps.MapView;
import com.ixvera.pinkparty.map.R;

/**
 * Binding for activity_see_location: the map with its locate button, the place name and
 * address, and the navigate button.
 */
public final class ActivitySeeLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.iv_loacation; the layout's ID must keep that exact spelling for bind to
   * find it.
   */
  @NonNull
  public final ImageView ivLoacation;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final MapView mvMap;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private ActivitySeeLocationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoacation,
      @NonNull ImageView ivOpen, @NonNull MapView mvMap, @NonNull TextView tvDes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLoacation = ivLoacation;
    this.ivOpen = ivOpen;
    this.mvMap = mvMap;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater; if attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_see_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeLocationBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error message can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_loacation;
      ImageView ivLoacation = ViewBindings.findChildViewById(rootView, id);
      if (ivLoacation == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.mv_map;
      MapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new ActivitySeeLocationBinding((LinearLayout) rootView, ivLoacation, ivOpen, mvMap,
          tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
