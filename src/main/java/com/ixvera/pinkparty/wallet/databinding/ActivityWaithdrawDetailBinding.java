/*
 * Binds the activity_waithdraw_detail layout, a LinearLayout root with two included layouts, to
 * typed fields. inflate builds the view tree and hands it to bind. bind finds each include by id
 * and wraps it in its own binding. If any id is missing, bind stops at once with an error that
 * names that id.
 */
package com.ixvera.pinkparty.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.pinkparty.base.databinding.LayoutRecyclerRefreshBinding;
import com.ixvera.pinkparty.wallet.R;

/**
 * Typed handles for activity_waithdraw_detail.
 */
public final class ActivityWaithdrawDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRecyclerRefreshBinding includedRefresh;

  @NonNull
  public final LayoutCommonTitleBarBinding includedTitle;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private ActivityWaithdrawDetailBinding(@NonNull LinearLayout rootView, @NonNull LayoutRecyclerRefreshBinding includedRefresh, @NonNull LayoutCommonTitleBarBinding includedTitle) {
    this.rootView = rootView;
    this.includedRefresh = includedRefresh;
    this.includedTitle = includedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the view is added here only when asked.
    // Passing true for attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_waithdraw_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaithdrawDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path. Since id
    // holds the last id tried, the message names the missing view.
    missingId: {
      id = R.id.included_refresh;
      View includedRefresh = ViewBindings.findChildViewById(rootView, id);
      if (includedRefresh == null) {
        break missingId;
      }
      // The include is wrapped in its own binding, so its inner views are reached through
      // includedRefresh.
      LayoutRecyclerRefreshBinding binding_includedRefresh = LayoutRecyclerRefreshBinding.bind(includedRefresh);

      id = R.id.included_title;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBarBinding binding_includedTitle = LayoutCommonTitleBarBinding.bind(includedTitle);

      // The cast relies on the layout's root being a LinearLayout.
      return new ActivityWaithdrawDetailBinding((LinearLayout) rootView, binding_includedRefresh, binding_includedTitle);
    }
    // For example, a layout without included_title arrives here with id set to
    // R.id.included_title, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
