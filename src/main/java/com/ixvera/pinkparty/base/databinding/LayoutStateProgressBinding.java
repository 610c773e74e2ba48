/*
 * Wraps the loading-state layout, whose LinearLayout root is exposed as llProgress, with its
 * loading text view. FragmentBaseStateBinding binds its included progress view through bind here.
 * inflate offers the standalone path, and bind needs only one lookup.
 */
package com.ixvera.pinkparty.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.R;

/** Typed handles for layout_state_progress; llProgress is the root. */
public final class LayoutStateProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView textLoading;

  private LayoutStateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llProgress, @NonNull TextView textLoading) {
    this.rootView = rootView;
    this.llProgress = llProgress;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches the view when requested, keeping
    // bind's argument the layout root.
    View root = inflater.inflate(R.layout.layout_state_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStateProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is reused as llProgress with no lookup. A non-LinearLayout root throws
      // ClassCastException here before any id is checked.
      LinearLayout llProgress = (LinearLayout) rootView;

      id = R.id.text_loading;
      // text_loading is the only lookup, so it is the only id the missing-view error below can
      // ever name.
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      // rootView and llProgress are the same object.
      return new LayoutStateProgressBinding((LinearLayout) rootView, llProgress, textLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
