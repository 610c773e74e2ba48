/*
 * Wraps the empty-state layout: a no-data image and a tip text inside a LinearLayout root that is
 * also exposed as llEmpty. FragmentBaseStateBinding calls bind on its included empty view; inflate
 * is the standalone route to the same bind. The two lookups run in order and the first miss ends
 * in an error naming that id.
 */
package com.ixvera.pinkparty.base.databinding;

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

import com.ixvera.pinkparty.base.R;

/** Typed handles for layout_state_empty; llEmpty is the root. */
public final class LayoutStateEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView textTip;

  private LayoutStateEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout llEmpty, @NonNull TextView textTip) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llEmpty = llEmpty;
    this.textTip = textTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout params;
    // addView attaches it afterwards if asked, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.layout_state_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so breaking out leaves the failing id for the message.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // llEmpty needs no lookup because it is the root; this cast also requires a LinearLayout
      // root.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.text_tip;
      TextView textTip = ViewBindings.findChildViewById(rootView, id);
      if (textTip == null) {
        break missingId;
      }

      // Both rootView and llEmpty refer to the same view.
      return new LayoutStateEmptyBinding((LinearLayout) rootView, ivNoData, llEmpty, textTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
