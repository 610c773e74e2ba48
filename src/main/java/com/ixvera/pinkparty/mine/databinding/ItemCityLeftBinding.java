/*
 * Binds the item_city_left layout, whose root is itself the only bound view, a TextView. The
 * inflate overloads inflate the layout and pass its root to bind, which wraps that root without
 * any id lookup.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvera.pinkparty.mine.R;

public final class ItemCityLeftBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemCityLeftBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityLeftBinding bind(@NonNull View rootView) {
    // Explicit check despite the NonNull annotation, so a null argument fails with the message
    // "rootView" instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root is the title view itself, so tvTitle and the root are one object; a root
    // that is not a TextView fails here with a ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ItemCityLeftBinding((TextView) rootView, tvTitle);
  }
}
