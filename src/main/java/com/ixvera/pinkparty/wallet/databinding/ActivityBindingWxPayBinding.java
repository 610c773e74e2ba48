/*
 * Binds the activity_binding_wx_pay layout to typed fields: two EditTexts, an ImageView, a
 * LinearLayout, three TextViews and the included title bar, eight in all. inflate builds the view
 * tree and hands its root to bind, and bind can also be called directly on an existing root.
 * Lookups run in a fixed order, and the first absent id aborts with a NullPointerException. A
 * successful pass returns one holder whose fields never change.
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

public final class ActivityBindingWxPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LayoutCommonTitleBarBinding includedTitle;

  @NonNull
  public final ImageView ivAddImg;

  @NonNull
  public final LinearLayout rlytCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; bind is its only caller and passes views already checked to be non-null.
   */
  private ActivityBindingWxPayBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCode,
      @NonNull EditText etName, @NonNull LayoutCommonTitleBarBinding includedTitle,
      @NonNull ImageView ivAddImg, @NonNull LinearLayout rlytCode, @NonNull TextView tvCode,
      @NonNull TextView tvConfirm, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.edtCode = edtCode;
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
  public static ActivityBindingWxPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingWxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because attaching during inflate
    // would make inflate return parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_binding_wx_pay, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingWxPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit: every failed lookup breaks to the same reporting code
    // below, carrying the last id assigned.
    missingId: {
      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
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
      // The title bar binding is built as soon as its root is found, before the remaining views
      // are checked.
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

      // The cast requires rootView to be a LinearLayout. A root of any other type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityBindingWxPayBinding((LinearLayout) rootView, edtCode, etName,
          binding_includedTitle, ivAddImg, rlytCode, tvCode, tvConfirm, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
