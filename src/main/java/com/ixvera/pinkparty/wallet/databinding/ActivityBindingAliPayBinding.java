/*
 * Collects typed references to the nine views of the activity_binding_ali_pay layout: three
 * EditTexts, an ImageView, a LinearLayout, three TextViews and the included title bar. A caller
 * gets an instance from inflate, which creates the view tree and may attach it to a parent, or
 * from bind on an existing root. bind finds the views in a fixed order. It returns one immutable
 * holder, or throws a NullPointerException for the first view that is absent.
 */
package com.ixvera.pinkparty.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.pinkparty.wallet.R;

public final class ActivityBindingAliPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText etAcc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LayoutCommonTitleBarBinding includedTitle;

  @NonNull
  public final ImageView ivAddImg;

  /**
   * Declared as a LinearLayout, so the view with rlyt_code must be one. Any other type makes bind
   * fail with a ClassCastException at its assignment, not with the missing-view exception.
   */
  @NonNull
  public final LinearLayout rlytCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhone;

  private ActivityBindingAliPayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtCode, @NonNull EditText etAcc, @NonNull EditText etName,
      @NonNull LayoutCommonTitleBarBinding includedTitle, @NonNull ImageView ivAddImg,
      @NonNull LinearLayout rlytCode, @NonNull TextView tvCode, @NonNull TextView tvConfirm,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.edtCode = edtCode;
    this.etAcc = etAcc;
    this.etName = etName;
    this.includedTitle = includedTitle;
    this.ivAddImg = ivAddImg;
    this.rlytCode = rlytCode;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingAliPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no layout params from a
    // parent; use the three-argument form when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingAliPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_binding_ali_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingAliPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edt_code;
      // findChildViewById searches the views under rootView and returns null, rather than
      // throwing, when nothing matches; the break relies on that.
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.et_acc;
      EditText etAcc = ViewBindings.findChildViewById(rootView, id);
      if (etAcc == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.included_title;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // The title bar root found above is wrapped by LayoutCommonTitleBarBinding.bind at once,
      // before the later lookups, and only that binding is kept.
      LayoutCommonTitleBarBinding binding_includedTitle = LayoutCommonTitleBarBinding.bind(includedTitle);

      id = R.id.iv_addImg;
      ImageView ivAddImg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImg == null) {
        break missingId;
      }

      id = R.id.rlyt_code;
      LinearLayout rlytCode = ViewBindings.findChildViewById(rootView, id);
      if (rlytCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityBindingAliPayBinding((LinearLayout) rootView, edtCode, etAcc, etName,
          binding_includedTitle, ivAddImg, rlytCode, tvCode, tvConfirm, tvPhone);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry. If
    // tv_phone is the first view absent, the message ends with <package>:id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
