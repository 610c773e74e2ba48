/*
 * Gives callers typed references to the place-picker dialog's views instead of repeated
 * findViewById calls. The inflate overloads inflate the layout and pass the new root to bind, or a
 * caller can call bind on a root that is already inflated. bind looks up each required child and
 * throws a NullPointerException naming the first ID it cannot find. The private constructor sets
 * every view field once and is reached only from bind.
 */
package com.ixvera.pinkparty.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.ixvera.pinkparty.home.R;

/**
 * Binding for dialog_location, the place picker: the map, the search row and the result list.
 */
public final class DialogLocationBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogLocationBinding(@NonNull FrameLayout rootView, @NonNull EditText edSearch,
      @NonNull MapView mapview, @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.mapview = mapview;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; the parent is passed only so the root's layout
    // params are built from it, and attaching is left to the addView call below. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = ViewBindings.findChildViewById(rootView, id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the root of dialog_location to be a FrameLayout; any other root type
      // throws ClassCastException.
      return new DialogLocationBinding((FrameLayout) rootView, edSearch, mapview, recyclerView,
          tvCancel, tvSure);
    }
    // Reached only through a break, because the lookups stop at the first missing view. For
    // example, if ed_search exists but mapview does not, the message names mapview and the last
    // three views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
