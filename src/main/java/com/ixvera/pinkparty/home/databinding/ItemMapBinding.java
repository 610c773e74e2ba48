/*
 * Wraps the item_map layout, whose root is a single TextView that also serves as tvTitle, so the
 * binding makes no child lookups and has no missing-view case.
 */
package com.ixvera.pinkparty.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvera.pinkparty.home.R;

public final class ItemMapBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemMapBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapBinding bind(@NonNull View rootView) {
    // The explicit null check gives a clear message; the casts below throw ClassCastException if
    // the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTitle and rootView end up as the same object, so text set through either shows in the one
    // view.
    TextView tvTitle = (TextView) rootView;

    return new ItemMapBinding((TextView) rootView, tvTitle);
  }
}
