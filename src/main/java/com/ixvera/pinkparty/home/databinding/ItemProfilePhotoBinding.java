/*
 * Binds the photo item layout, whose root is a FrameLayout holding a delete container, a
 * RadiusImageView and a text label. Callers either inflate through one of the overloads or bind an
 * existing view. bind resolves the three children in the order fl_delete, iv_logo, tv_temporary,
 * and throws a NullPointerException naming the first one that is missing.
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

public final class ItemProfilePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final RadiusImageView ivLogo;

  /**
   * Refers to the same FrameLayout as rootView, since both are set from the view passed to bind.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvTemporary;

  private ItemProfilePhotoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flDelete,
      @NonNull RadiusImageView ivLogo, @NonNull FrameLayout root, @NonNull TextView tvTemporary) {
    this.rootView = rootView;
    this.flDelete = flDelete;
    this.ivLogo = ivLogo;
    this.root = root;
    this.tvTemporary = tvTemporary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The branch below adds the view to parent when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfilePhotoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a FrameLayout raises
      // ClassCastException only after fl_delete and iv_logo were found.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_temporary;
      TextView tvTemporary = ViewBindings.findChildViewById(rootView, id);
      if (tvTemporary == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The first and fourth arguments are the same
      // object.
      return new ItemProfilePhotoBinding((FrameLayout) rootView, flDelete, ivLogo, root,
          tvTemporary);
    }
    // For example, if fl_delete and iv_logo resolve but tv_temporary does not, id is
    // R.id.tv_temporary and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
