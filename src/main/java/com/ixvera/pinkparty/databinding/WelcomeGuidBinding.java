/*
 * Gives typed access to the three views of welcome_guid: the enter and skip labels, and a Banner
 * stored in the field named viewpager. inflate creates the layout and hands it to bind. bind
 * checks the ids in a fixed order and either builds the binding or throws, naming the first id not
 * found.
 */
package com.ixvera.pinkparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.R;
import com.youth.banner.Banner;

/**
 * Typed handles for welcome_guid; bind throws if a required view is missing.
 */
public final class WelcomeGuidBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInto;

  @NonNull
  public final TextView tvSkip;

  /**
   * Holds a Banner, despite the field's name; callers get Banner methods, not ViewPager ones.
   */
  @NonNull
  public final Banner viewpager;

  /**
   * Private, so bind is the only way to build an instance, and only once all three views are
   * found.
   */
  private WelcomeGuidBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvInto,
      @NonNull TextView tvSkip,
      @NonNull Banner viewpager) {
    this.rootView = rootView;
    this.tvInto = tvInto;
    this.tvSkip = tvSkip;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeGuidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeGuidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, and adds the view by hand when attachToParent is true; in that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.welcome_guid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeGuidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Order of checks: tv_into, then tv_skip, then viewpager. The first one missing is the one
      // the exception names.
      id = R.id.tv_into;
      TextView tvInto = ViewBindings.findChildViewById(rootView, id);
      if (tvInto == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.viewpager;
      Banner viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here.
      return new WelcomeGuidBinding((FrameLayout) rootView, tvInto, tvSkip, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
