/*
 * Binds the item_photos_img layout, a FrameLayout root holding one RadiusImageView, with the root
 * also exposed as a field. The inflate overloads inflate the layout and pass its root to bind,
 * which requires the iv_logo view and otherwise throws with its resource name.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.pinkparty.mine.R;

public final class ItemPhotosImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusImageView ivLogo;

  /**
   * Same object as rootView, since bind casts the root itself into this field.
   */
  @NonNull
  public final FrameLayout root;

  private ItemPhotosImgBinding(@NonNull FrameLayout rootView, @NonNull RadiusImageView ivLogo,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotosImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params while returning the layout root; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_photos_img, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_logo is the only required lookup, so after a break id always holds R.id.iv_logo.
      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root has no id to look up and is cast directly; it is reached only after iv_logo is
      // found, so a non-FrameLayout root fails with a ClassCastException only then.
      FrameLayout root = (FrameLayout) rootView;

      return new ItemPhotosImgBinding((FrameLayout) rootView, ivLogo, root);
    }
    // Reached only when iv_logo was not found; the message names it by its full package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
