/*
 * Gives typed access to the three views of activity_splash: the banner, the start image and the
 * skip label. inflate creates the layout and always hands it to bind. bind checks the ids in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.ixvera.pinkparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.R;
import com.youth.banner.Banner;

/**
 * Typed handles for activity_splash; bind throws if a required view is missing.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvSkip;

  /**
   * Private, so bind is the only way to build an instance, and only after all three views are
   * found.
   */
  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull Banner banner,
      @NonNull ImageView ivStart,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivStart = ivStart;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, and the view is added
    // by hand afterwards when requested. With attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The banner is checked first, then the start image, then the skip label; the first miss
      // decides which id the exception reports.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root has another type fails here with a
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, banner, ivStart, tvSkip);
    }
    // Resolves the id to its full package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
