/*
 * Binds the info item layout, whose root is a single TextView, exposing that same view both as the
 * root and as tvTitle.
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

public final class ItemProfileInfoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemProfileInfoBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off during inflation. The branch below adds the view only when asked, and
    // that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileInfoBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime, so a null view is rejected here with the parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens. A root that is not a TextView fails here with ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new ItemProfileInfoBinding((TextView) rootView, tvTitle);
  }
}
