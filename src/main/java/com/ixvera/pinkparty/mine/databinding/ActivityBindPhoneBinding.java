/*
 * Holds typed references to the views of the activity_bind_phone layout, so callers reach them
 * without their own lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind resolves every required child by id, then either returns a fully populated instance or
 * throws, naming the first id it could not find. The title bar is kept as its own nested binding,
 * not as a plain View. Once built, all view fields are final and keep pointing at the same views
 * for the life of the instance.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.databinding.LayoutTransparentBlackTitleBarBinding;
import com.ixvera.pinkparty.mine.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityBindPhoneBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the view it is given to
   * FrameLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView createAvi;

  @NonNull
  public final EditText edBindCode;

  @NonNull
  public final EditText edBindPhone;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final FrameLayout flAvi;

  @NonNull
  public final FrameLayout flCode;

  @NonNull
  public final FrameLayout flGetCode;

  @NonNull
  public final FrameLayout flNewPwd;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  /**
   * Nested binding over the included title bar. That class's bind builds it from the view found
   * under the tittle id, instead of this class storing a plain View.
   */
  @NonNull
  public final LayoutTransparentBlackTitleBarBinding tittle;

  @NonNull
  public final TextView tvBindSubmit;

  @NonNull
  public final TextView tvForgetPasswordCode;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityBindPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView createAvi, @NonNull EditText edBindCode,
      @NonNull EditText edBindPhone, @NonNull EditText edtPassword, @NonNull FrameLayout flAvi,
      @NonNull FrameLayout flCode, @NonNull FrameLayout flGetCode, @NonNull FrameLayout flNewPwd,
      @NonNull AppCompatImageView ivLogo, @NonNull ImageView ivShowPassword, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull LayoutTransparentBlackTitleBarBinding tittle,
      @NonNull TextView tvBindSubmit, @NonNull TextView tvForgetPasswordCode) {
    this.rootView = rootView;
    this.createAvi = createAvi;
    this.edBindCode = edBindCode;
    this.edBindPhone = edBindPhone;
    this.edtPassword = edtPassword;
    this.flAvi = flAvi;
    this.flCode = flCode;
    this.flGetCode = flGetCode;
    this.flNewPwd = flNewPwd;
    this.ivLogo = ivLogo;
    this.ivShowPassword = ivShowPassword;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tittle = tittle;
    this.tvBindSubmit = tvBindSubmit;
    this.tvForgetPasswordCode = tvForgetPasswordCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater apply the parent's layout params
    // to the root without adding it. The add happens below only when asked, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so a break leaves id holding the failed
    // lookup. For example, if ed_bind_phone is absent, createAvi and edBindCode succeed, id is
    // R.id.ed_bind_phone, and the exception names it.
    missingId: {
      id = R.id.create_avi;
      // findChildViewById searches rootView's descendants for the id. The result type is inferred
      // from the variable, so a view of the wrong class fails here with a ClassCastException.
      AVLoadingIndicatorView createAvi = ViewBindings.findChildViewById(rootView, id);
      if (createAvi == null) {
        break missingId;
      }

      id = R.id.ed_bind_code;
      EditText edBindCode = ViewBindings.findChildViewById(rootView, id);
      if (edBindCode == null) {
        break missingId;
      }

      id = R.id.ed_bind_phone;
      EditText edBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (edBindPhone == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.fl_avi;
      FrameLayout flAvi = ViewBindings.findChildViewById(rootView, id);
      if (flAvi == null) {
        break missingId;
      }

      id = R.id.fl_code;
      FrameLayout flCode = ViewBindings.findChildViewById(rootView, id);
      if (flCode == null) {
        break missingId;
      }

      id = R.id.fl_get_code;
      FrameLayout flGetCode = ViewBindings.findChildViewById(rootView, id);
      if (flGetCode == null) {
        break missingId;
      }

      id = R.id.fl_new_pwd;
      FrameLayout flNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (flNewPwd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_show_password;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tittle;
      View tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }
      // The title bar is found as a plain View and null-checked first, so a missing include is
      // reported under the tittle id before the nested binding is built.
      LayoutTransparentBlackTitleBarBinding binding_tittle = LayoutTransparentBlackTitleBarBinding.bind(tittle);

      id = R.id.tv_bind_submit;
      TextView tvBindSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvBindSubmit == null) {
        break missingId;
      }

      id = R.id.tv_forget_password_code;
      TextView tvForgetPasswordCode = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPasswordCode == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. Arguments follow the constructor's order,
      // and rootView must be a FrameLayout for the cast to pass.
      return new ActivityBindPhoneBinding((FrameLayout) rootView, createAvi, edBindCode, edBindPhone,
          edtPassword, flAvi, flCode, flGetCode, flNewPwd, ivLogo, ivShowPassword, line1, line2,
          line3, binding_tittle, tvBindSubmit, tvForgetPasswordCode);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable. This line is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this exception find the missing resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
