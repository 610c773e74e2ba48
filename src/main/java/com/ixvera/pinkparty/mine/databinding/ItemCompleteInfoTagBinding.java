/*
 * Binds the item_complete_info_tag layout, whose root is itself the only bound view, a TextView.
 * The inflate overloads inflate the layout and pass its root to bind, which wraps that root
 * directly and does no child lookups.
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

public final class ItemCompleteInfoTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemCompleteInfoTagBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompleteInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompleteInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params; attaching is done separately
    // below, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.item_complete_info_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompleteInfoTagBinding bind(@NonNull View rootView) {
    // Checked even though the parameter is annotated NonNull, so a null argument throws with the
    // message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title and the root are one TextView, so both fields point to the same object.
    TextView tvTitle = (TextView) rootView;

    return new ItemCompleteInfoTagBinding((TextView) rootView, tvTitle);
  }
}
