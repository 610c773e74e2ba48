/*
 * Typed access to the picture-source dialog: a LinearLayout root and four TextViews. Both inflate
 * overloads end in bind, which looks the children up by id in a fixed order and builds the binding
 * only if every one is found; otherwise it throws, naming the first id it could not find.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.mine.R;

/**
 * Binds R.layout.dialog_manager_picture_camera_view: album, camera, reviewed images and cancel.
 */
public final class DialogManagerPictureCameraViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectCancel;

  @NonNull
  public final TextView selectPhoto;

  @NonNull
  public final TextView selectPhotoManange;

  @NonNull
  public final TextView takePictures;

  private DialogManagerPictureCameraViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectCancel, @NonNull TextView selectPhoto,
      @NonNull TextView selectPhotoManange, @NonNull TextView takePictures) {
    this.rootView = rootView;
    this.selectCancel = selectCancel;
    this.selectPhoto = selectPhoto;
    this.selectPhotoManange = selectPhotoManange;
    this.takePictures = takePictures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerPictureCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerPictureCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params for the root; the root
    // joins parent through the addView below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_manager_picture_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerPictureCameraViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id. Example: select_cancel
    // is found and select_photo is absent, so id is R.id.select_photo, take_pictures is never
    // checked, and the message names select_photo.
    missingId: {
      id = R.id.select_cancel;
      TextView selectCancel = ViewBindings.findChildViewById(rootView, id);
      if (selectCancel == null) {
        break missingId;
      }

      id = R.id.select_photo;
      TextView selectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (selectPhoto == null) {
        break missingId;
      }

      id = R.id.select_photo_manange;
      TextView selectPhotoManange = ViewBindings.findChildViewById(rootView, id);
      if (selectPhotoManange == null) {
        break missingId;
      }

      id = R.id.take_pictures;
      TextView takePictures = ViewBindings.findChildViewById(rootView, id);
      if (takePictures == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new DialogManagerPictureCameraViewBinding((LinearLayout) rootView, selectCancel,
          selectPhoto, selectPhotoManange, takePictures);
    }
    // getResourceName renders the int id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
