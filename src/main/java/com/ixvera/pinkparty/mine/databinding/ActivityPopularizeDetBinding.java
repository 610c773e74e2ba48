/*
 * Holds typed references to the activity_popularize_det layout. It has a LinearLayout root, back,
 * calendar and close icons, a time row and text, a bar, and an included layout exposed through
 * LayoutRecyclerRefreshBinding. Both inflate methods funnel into bind, which checks seven ids in
 * order and throws naming the first missing one.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.databinding.LayoutRecyclerRefreshBinding;
import com.ixvera.pinkparty.mine.R;

public final class ActivityPopularizeDetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the included layout rather than its view; the include's children are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutRecyclerRefreshBinding included;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind with all seven references already non-null.
   */
  private ActivityPopularizeDetBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecyclerRefreshBinding included, @NonNull ImageView ivBack,
      @NonNull ImageView ivCalendar, @NonNull ImageView ivClose, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout rlBar, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.included = included;
    this.ivBack = ivBack;
    this.ivCalendar = ivCalendar;
    this.ivClose = ivClose;
    this.llTime = llTime;
    this.rlBar = rlBar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularizeDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularizeDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, with the parent only supplying layout params; addView then attaches on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_popularize_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularizeDetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // included is checked first, so its absence is reported ahead of any other missing view.
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // Binds the include's root with that layout's own bind before the remaining lookups run.
      LayoutRecyclerRefreshBinding binding_included = LayoutRecyclerRefreshBinding.bind(included);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_bar;
      RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityPopularizeDetBinding((LinearLayout) rootView, binding_included, ivBack,
          ivCalendar, ivClose, llTime, rlBar, tvTime);
    }
    // Example: if ll_time is absent after the three icons are found, id is R.id.ll_time and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
