/*
 * Typed access to activity_msg_list, whose LinearLayout root holds one included refresh layout.
 * bind finds that included view by id and wraps it in a nested LayoutRecyclerRefreshBinding, which
 * MsgListLoader then uses for the recycler, the refresh layout and the empty text.
 */
package com.ixvera.pinkparty.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.databinding.LayoutRecyclerRefreshBinding;
import com.ixvera.pinkparty.msg.R;

/**
 * Typed handles for activity_msg_list, shared by the three message lists.
 */
public final class ActivityMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRecyclerRefreshBinding includedRefresh;

  private ActivityMsgListBinding(@NonNull LinearLayout rootView, @NonNull LayoutRecyclerRefreshBinding includedRefresh) {
    this.rootView = rootView;
    this.includedRefresh = includedRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no view carries included_refresh, the block exits and the exception names that id; the
      // nested bind is not attempted.
      id = R.id.included_refresh;
      View includedRefresh = ViewBindings.findChildViewById(rootView, id);
      if (includedRefresh == null) {
        break missingId;
      }
      // The nested bind receives the found view as its own root, so the included layout's children
      // are searched beneath it.
      LayoutRecyclerRefreshBinding binding_includedRefresh = LayoutRecyclerRefreshBinding.bind(includedRefresh);

      // The cast requires this layout's root to be a LinearLayout.
      return new ActivityMsgListBinding((LinearLayout) rootView, binding_includedRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
