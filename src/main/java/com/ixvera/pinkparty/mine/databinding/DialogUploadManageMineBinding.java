/*
 * Binds the dialog_upload_manage_mine layout to one field per child view: a LinearLayout,
 * llPreview, and four TextViews, selectCancel, selectNoraml, takeFlash and takePreviews. inflate
 * creates the tree, optionally adds it to a parent, and hands the root to bind. bind resolves the
 * five ids in declaration order and either returns a fully populated binding or throws a
 * NullPointerException naming the first id that is missing.
 */
package com.ixvera.pinkparty.mine.databinding;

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

import com.ixvera.pinkparty.mine.R;

public final class DialogUploadManageMineBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; getRoot returns this same instance rather than a copy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final TextView selectCancel;

  @NonNull
  public final TextView selectNoraml;

  @NonNull
  public final TextView takeFlash;

  @NonNull
  public final TextView takePreviews;

  private DialogUploadManageMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPreview, @NonNull TextView selectCancel,
      @NonNull TextView selectNoraml, @NonNull TextView takeFlash, @NonNull TextView takePreviews) {
    this.rootView = rootView;
    this.llPreview = llPreview;
    this.selectCancel = selectCancel;
    this.selectNoraml = selectNoraml;
    this.takeFlash = takeFlash;
    this.takePreviews = takePreviews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadManageMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the new root keeps default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadManageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it only when asked, and this needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_manage_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadManageMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break out of this labelled block skips the constructor call. Because id was assigned
    // just before the failed lookup, it names the missing child, for example R.id.select_noraml
    // when only that one is absent.
    missingId: {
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

      id = R.id.select_noraml;
      TextView selectNoraml = ViewBindings.findChildViewById(rootView, id);
      if (selectNoraml == null) {
        break missingId;
      }

      id = R.id.take_flash;
      TextView takeFlash = ViewBindings.findChildViewById(rootView, id);
      if (takeFlash == null) {
        break missingId;
      }

      id = R.id.take_previews;
      TextView takePreviews = ViewBindings.findChildViewById(rootView, id);
      if (takePreviews == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null, so each final field is set from a found
      // view. The root must be a ConstraintLayout or the cast throws.
      return new DialogUploadManageMineBinding((ConstraintLayout) rootView, llPreview, selectCancel,
          selectNoraml, takeFlash, takePreviews);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
