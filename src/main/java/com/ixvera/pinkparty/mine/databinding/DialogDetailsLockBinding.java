/*
 * Holds an ImageView and two TextViews from R.layout.dialog_details_lock under a LinearLayout
 * root, filled in once by bind after every lookup succeeds.
 */
package com.ixvera.pinkparty.mine.databinding;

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

import com.ixvera.pinkparty.mine.R;

/**
 * Binds R.layout.dialog_details_lock.
 */
public final class DialogDetailsLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSure;

  private DialogDetailsLockBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvNum, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, leaving the root detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the branch below does so only when asked.
    View root = inflater.inflate(R.layout.dialog_details_lock, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsLockBinding bind(@NonNull View rootView) {
    int id;
    // Checks run iv_close, tv_num, tv_sure. The first null breaks out with id on that view, so
    // with tv_num and tv_sure both absent the message names tv_num.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only with all three views found; the cast needs a LinearLayout root.
      return new DialogDetailsLockBinding((LinearLayout) rootView, ivClose, tvNum, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
