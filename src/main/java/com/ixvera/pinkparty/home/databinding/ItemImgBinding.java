/*
 * Binds the item_img layout, whose root is a FrameLayout, to three typed child views: ivLogo and
 * ivMask, both RadiusImageView, and the TextView tvNum. bind looks them up in that order and
 * builds the instance only if all three exist; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.ixvera.pinkparty.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.pinkparty.home.R;

public final class ItemImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final RadiusImageView ivMask;

  @NonNull
  public final TextView tvNum;

  private ItemImgBinding(@NonNull FrameLayout rootView, @NonNull RadiusImageView ivLogo,
      @NonNull RadiusImageView ivMask, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivMask = ivMask;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against parent for its layout params but is not attached by the
    // inflater, so bind gets the item root; addView attaches it only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      RadiusImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The cast requires the bound view to be a FrameLayout, as getRoot promises; any other root
      // type throws ClassCastException.
      return new ItemImgBinding((FrameLayout) rootView, ivLogo, ivMask, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
