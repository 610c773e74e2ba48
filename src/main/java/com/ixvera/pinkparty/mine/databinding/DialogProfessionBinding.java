/*
 * Typed access to the views of R.layout.dialog_profession: a LinearLayout root, a WheelView from
 * the com.contrarywind library, and cancel and confirm TextViews. Both inflate overloads end in
 * bind, which checks profession, tv_cancel and tv_confirm in that order and throws on the first
 * one missing, so the binding never holds a null view.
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

import com.contrarywind.view.WheelView;
import com.ixvera.pinkparty.mine.R;

/**
 * Binds R.layout.dialog_profession; the wheel is looked up under R.id.profession.
 */
public final class DialogProfessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView profession;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogProfessionBinding(@NonNull LinearLayout rootView, @NonNull WheelView profession,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.profession = profession;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets parent supply the root's layout
    // params; addView then attaches the root only on request.
    View root = inflater.inflate(R.layout.dialog_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfessionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: if tv_cancel and tv_confirm are both absent,
    // the break happens at tv_cancel, so only that name appears in the message.
    missingId: {
      id = R.id.profession;
      WheelView profession = ViewBindings.findChildViewById(rootView, id);
      if (profession == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogProfessionBinding((LinearLayout) rootView, profession, tvCancel, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
