/*
 * Wraps the dialog_picture_camera_view layout, a ConstraintLayout with five texts and one
 * LinearLayout, as typed fields. inflate creates the layout and passes its root to bind. bind
 * checks six ids in a fixed order and returns the holder once every one is present. The first id
 * that cannot be found ends the lookup with a NullPointerException naming that id.
 */
package com.ixvera.pinkparty.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.dynamic.R;

public final class DialogPictureCameraViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editPictures;

  /**
   * The one container among the fields; the other five are TextViews.
   */
  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final TextView selectCancel;

  @NonNull
  public final TextView selectPhoto;

  @NonNull
  public final TextView takePictures;

  @NonNull
  public final TextView takePreviews;

  private DialogPictureCameraViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editPictures, @NonNull LinearLayout llPreview,
      @NonNull TextView selectCancel, @NonNull TextView selectPhoto, @NonNull TextView takePictures,
      @NonNull TextView takePreviews) {
    this.rootView = rootView;
    this.editPictures = editPictures;
    this.llPreview = llPreview;
    this.selectCancel = selectCancel;
    this.selectPhoto = selectPhoto;
    this.takePictures = takePictures;
    this.takePreviews = takePreviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, the top of the dialog's tree.
    return rootView;
  }

  @NonNull
  public static DialogPictureCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; addView below does the attaching, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_picture_camera_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureCameraViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.edit_pictures;
      // Only descendants of rootView are searched, so the root element cannot carry any of these
      // ids.
      TextView editPictures = ViewBindings.findChildViewById(rootView, id);
      if (editPictures == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = ViewBindings.findChildViewById(rootView, id);
      if (llPreview == null) {
        break missingId;
      }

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

      id = R.id.take_pictures;
      TextView takePictures = ViewBindings.findChildViewById(rootView, id);
      if (takePictures == null) {
        break missingId;
      }

      id = R.id.take_previews;
      TextView takePreviews = ViewBindings.findChildViewById(rootView, id);
      if (takePreviews == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a different root
      // type throws ClassCastException.
      return new DialogPictureCameraViewBinding((ConstraintLayout) rootView, editPictures,
          llPreview, selectCancel, selectPhoto, takePictures, takePreviews);
    }
    // The ids are checked in a fixed order; if select_photo and take_previews are both absent, the
    // lookup stops at select_photo and the message names select_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
