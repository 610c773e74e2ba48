/*
 * Wraps the item_photo layout in typed view references, built by bind from a root FrameLayout that
 * is either inflated here or passed in. bind finds three views by id in a fixed order and throws a
 * NullPointerException naming the first missing one. The root field is the same FrameLayout that
 * getRoot returns, obtained by a cast rather than a lookup.
 */
package com.ixvera.pinkparty.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.pinkparty.dynamic.R;

public final class ItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final ImageView playBtn;

  /**
   * Same object as rootView; bind fills it by casting the root, so it needs no null check.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvTemporary;

  private ItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull RadiusImageView ivLogo,
      @NonNull ImageView playBtn, @NonNull FrameLayout root, @NonNull TextView tvTemporary) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.playBtn = playBtn;
    this.root = root;
    this.tvTemporary = tvTemporary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind always receives the layout's own root; it is added to the
    // parent only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the missing view for
    // the message below.
    missingId: {
      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      // This step leaves id unchanged, so a later missing view is still reported by its own id. A
      // root that is not a FrameLayout throws ClassCastException here, before tv_temporary is
      // searched.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_temporary;
      TextView tvTemporary = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporary == null) {
        break missingId;
      }

      return new ItemPhotoBinding((FrameLayout) rootView, ivLogo, playBtn, root, tvTemporary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
