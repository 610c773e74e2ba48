/*
 * Wraps the activity_feedback_record layout so callers reach its root LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView through typed fields instead of repeated
 * lookups. Both inflate overloads end in bind. bind resolves each child by id in a fixed order and
 * calls the private constructor only after that, so an instance exists only when all three
 * children were found. The handles are final and set once during bind, so re-inflating means
 * creating a new binding.
 */
package com.ixvera.housemore.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.housemore.settings.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed handles for activity_feedback_record; bind throws if a required view is missing.
 */
public final class ActivityFeedbackRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoData;

  private ActivityFeedbackRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type.
    // The false argument keeps the root unattached, so attaching happens only below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback_record, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException. The
      // one-argument inflate passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout, which
      // getRoot depends on.
      return new ActivityFeedbackRecordBinding((LinearLayout) rootView, rvContent, srlRefresh, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
