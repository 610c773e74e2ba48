/*
 * Binds activity_black_list, whose only required child is an included layout. bind finds the
 * include's root by include_refresh_list and wraps it in a LayoutRecyclerRefreshBinding, which
 * callers reach through includeRefreshList. inflate creates the layout detached and adds it to
 * parent only when asked.
 */
package com.ixvera.housemore.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.housemore.settings.R;
import com.ixvera.pinkparty.base.databinding.LayoutRecyclerRefreshBinding;

/**
 * Typed handles for activity_black_list; bind throws if a required view is missing.
 */
public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of the included layout, not a View; its own fields give access to the views inside.
   */
  @NonNull
  public final LayoutRecyclerRefreshBinding includeRefreshList;

  private ActivityBlackListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRecyclerRefreshBinding includeRefreshList) {
    this.rootView = rootView;
    this.includeRefreshList = includeRefreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must not be null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.include_refresh_list;
      // Typed as View because only the include's root is checked here.
      View includeRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (includeRefreshList == null) {
        break missingId;
      }
      // Views inside the include are checked by LayoutRecyclerRefreshBinding.bind, not by this
      // missingId block.
      LayoutRecyclerRefreshBinding binding_includeRefreshList = LayoutRecyclerRefreshBinding.bind(includeRefreshList);

      return new ActivityBlackListBinding((LinearLayout) rootView, binding_includeRefreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
