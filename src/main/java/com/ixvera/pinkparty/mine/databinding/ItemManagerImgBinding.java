/*
 * Binds the item_manager_img layout, a FrameLayout root holding a RadiusImageView and a TextView,
 * with the root also exposed as a field. Both inflate overloads inflate the layout and pass its
 * root to bind. bind checks the ids in order and throws with the resource name of the first one it
 * cannot find.
 */
package com.ixvera.pinkparty.mine.databinding;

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
import com.ixvera.pinkparty.mine.R;

public final class ItemManagerImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusImageView ivLogo;

  /**
   * Same object as rootView: bind casts the root itself into this field, so callers can reach it
   * without getRoot.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvTag;

  private ItemManagerImgBinding(@NonNull FrameLayout rootView, @NonNull RadiusImageView ivLogo,
      @NonNull FrameLayout root, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.root = root;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater build layout params while the layout root is still returned;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_manager_img, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Set before the lookup so that a missing iv_logo leaves id holding R.id.iv_logo for the
      // error message.
      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The root has no id of its own to look up, so it is cast directly; this runs only after
      // iv_logo is found, so a missing iv_logo is reported before any ClassCastException from a
      // non-FrameLayout root.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public root field.
      return new ItemManagerImgBinding((FrameLayout) rootView, ivLogo, root, tvTag);
    }
    // Runs only after a break; with iv_logo present and tv_tag missing, the name is the full
    // resource name of tv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
