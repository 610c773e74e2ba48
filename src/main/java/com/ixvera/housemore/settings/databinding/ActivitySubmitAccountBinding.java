/*
 * Gives an activity typed access to the views of the activity_submit_account layout without
 * repeated lookups. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds each required child by id and builds the binding only once all are found. bind can also
 * wrap a root that was inflated elsewhere. The binding keeps no state beyond the four view
 * references fixed at construction.
 */
package com.ixvera.housemore.settings.databinding;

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

import com.ixvera.housemore.settings.R;

/**
 * Typed handles for activity_submit_account; bind throws if a required view is missing.
 */
public final class ActivitySubmitAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvStatus;

  private ActivitySubmitAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivStatus,
      @NonNull TextView tvDescribe,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDescribe = tvDescribe;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent, when given, still supply layout params
    // for the root; the root is added to the parent below only on request.
    View root = inflater.inflate(R.layout.activity_submit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivitySubmitAccountBinding((LinearLayout) rootView, ivStatus, tvDescribe, tvStatus);
    }
    // Turns the failing id into its resource name, in the form package:id/iv_status, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
