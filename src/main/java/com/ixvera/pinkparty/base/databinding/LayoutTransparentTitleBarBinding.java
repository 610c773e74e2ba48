/*
 * Exposes the views of a title-bar layout with a LinearLayout root as non-null fields. There are
 * two TextViews, two ImageViews and two RelativeLayouts, plus llytTitle, which is the root itself
 * rather than a looked-up child. The inflate overloads only produce the root. bind verifies six
 * ids in declaration order, then builds the binding or throws NullPointerException for the first
 * id it did not find.
 */
package com.ixvera.pinkparty.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.R;

public final class LayoutTransparentTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llytTitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlStatusBar;

  private LayoutTransparentTitleBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView centerTitle, @NonNull ImageView imgBack, @NonNull ImageView ivRight,
      @NonNull LinearLayout llytTitle, @NonNull TextView rightTitle,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlStatusBar) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.imgBack = imgBack;
    this.ivRight = ivRight;
    this.llytTitle = llytTitle;
    this.rightTitle = rightTitle;
    this.rlBack = rlBack;
    this.rlStatusBar = rlStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransparentTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the returned root unattached; the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransparentTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gives the root layout params without attaching it. Attachment is
    // done by hand below, so attachToParent set to true needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_transparent_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransparentTitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.center_title;
      // findChildViewById returns a generic type, so the implicit cast here throws
      // ClassCastException if the view with this id is not a TextView.
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Taking the root as llytTitle costs no lookup, but a root of another type throws
      // ClassCastException once the first three ids have been found.
      LinearLayout llytTitle = (LinearLayout) rootView;

      id = R.id.right_title;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.rl_back;
      // Search is limited to the root's descendants; putting rl_back on the root element itself
      // would make this lookup fail.
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_status_bar;
      RelativeLayout rlStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (rlStatusBar == null) {
        break missingId;
      }

      return new LayoutTransparentTitleBarBinding((LinearLayout) rootView, centerTitle, imgBack,
          ivRight, llytTitle, rightTitle, rlBack, rlStatusBar);
    }
    // Example: with center_title present but img_back missing, id holds R.id.img_back and the
    // NullPointerException message names img_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
