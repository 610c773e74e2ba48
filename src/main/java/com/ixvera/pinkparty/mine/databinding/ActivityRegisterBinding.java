/*
 * Binds the activity_register layout: a FrameLayout root holding three EditTexts, a loading
 * indicator, several frames and texts, and a nested title bar. Both inflate overloads end in bind,
 * which resolves twenty-two child IDs in a fixed order and wraps the title bar in its own binding.
 * Only then does it build the immutable holder. A missing ID aborts the whole bind and no partial
 * holder is returned, so every field of a returned instance comes from a lookup that succeeded.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.pinkparty.base.databinding.LayoutTransparentBlackTitleBarBinding;
import com.ixvera.pinkparty.mine.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cbTreaty;

  @NonNull
  public final AVLoadingIndicatorView createAvi;

  @NonNull
  public final EditText edBindPhone;

  @NonNull
  public final EditText edtCode;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final FrameLayout flAvi;

  @NonNull
  public final FrameLayout flCbTreaty;

  @NonNull
  public final FrameLayout flCode;

  @NonNull
  public final FrameLayout flGetCode;

  @NonNull
  public final FrameLayout flPwd;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final ImageView ivWatch;

  /**
   * The three line views are looked up with no narrower type, so only View methods are available
   * on them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llRegisterGoLogin;

  /**
   * Holds the included title bar as its own binding; the raw view found under R.id.tittle is not
   * stored.
   */
  @NonNull
  public final LayoutTransparentBlackTitleBarBinding tittle;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView tvLoginGetCode;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRegistrationProtocol;

  @NonNull
  public final TextView tvRivacyProtocol;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the arguments are
   * stored as given.
   */
  private ActivityRegisterBinding(@NonNull FrameLayout rootView, @NonNull ImageView cbTreaty,
      @NonNull AVLoadingIndicatorView createAvi, @NonNull EditText edBindPhone,
      @NonNull EditText edtCode, @NonNull EditText edtPassword, @NonNull FrameLayout flAvi,
      @NonNull FrameLayout flCbTreaty, @NonNull FrameLayout flCode, @NonNull FrameLayout flGetCode,
      @NonNull FrameLayout flPwd, @NonNull RadiusImageView ivLogo, @NonNull ImageView ivWatch,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull LinearLayout llRegisterGoLogin,
      @NonNull LayoutTransparentBlackTitleBarBinding tittle, @NonNull TextView tvLoginAgree,
      @NonNull TextView tvLoginGetCode, @NonNull TextView tvRegister,
      @NonNull TextView tvRegistrationProtocol, @NonNull TextView tvRivacyProtocol) {
    this.rootView = rootView;
    this.cbTreaty = cbTreaty;
    this.createAvi = createAvi;
    this.edBindPhone = edBindPhone;
    this.edtCode = edtCode;
    this.edtPassword = edtPassword;
    this.flAvi = flAvi;
    this.flCbTreaty = flCbTreaty;
    this.flCode = flCode;
    this.flGetCode = flGetCode;
    this.flPwd = flPwd;
    this.ivLogo = ivLogo;
    this.ivWatch = ivWatch;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llRegisterGoLogin = llRegisterGoLogin;
    this.tittle = tittle;
    this.tvLoginAgree = tvLoginAgree;
    this.tvLoginGetCode = tvLoginGetCode;
    this.tvRegister = tvRegister;
    this.tvRegistrationProtocol = tvRegistrationProtocol;
    this.tvRivacyProtocol = tvRivacyProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root gets no parent layout params and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root even when a
    // parent is given. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent. With both cb_treaty
      // and tv_register missing, the break happens at cb_treaty and only that name appears.
      id = R.id.cb_treaty;
      // findChildViewById casts to the assigned type without checking it, so a view of another
      // class under this ID raises ClassCastException rather than a null.
      ImageView cbTreaty = ViewBindings.findChildViewById(rootView, id);
      if (cbTreaty == null) {
        break missingId;
      }

      id = R.id.create_avi;
      AVLoadingIndicatorView createAvi = ViewBindings.findChildViewById(rootView, id);
      if (createAvi == null) {
        break missingId;
      }

      id = R.id.ed_bind_phone;
      EditText edBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (edBindPhone == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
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

      id = R.id.fl_cb_treaty;
      FrameLayout flCbTreaty = ViewBindings.findChildViewById(rootView, id);
      if (flCbTreaty == null) {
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

      id = R.id.fl_pwd;
      FrameLayout flPwd = ViewBindings.findChildViewById(rootView, id);
      if (flPwd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_watch;
      ImageView ivWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivWatch == null) {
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

      id = R.id.ll_register_go_login;
      LinearLayout llRegisterGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterGoLogin == null) {
        break missingId;
      }

      id = R.id.tittle;
      // The title bar is fetched as a plain View and then handed to
      // LayoutTransparentBlackTitleBarBinding.bind; only that binding is kept.
      View tittle = ViewBindings.findChildViewById(rootView, id);
      if (tittle == null) {
        break missingId;
      }
      LayoutTransparentBlackTitleBarBinding binding_tittle = LayoutTransparentBlackTitleBarBinding.bind(tittle);

      id = R.id.tv_login_agree;
      TextView tvLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      id = R.id.tv_login_get_code;
      TextView tvLoginGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGetCode == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_registration_protocol;
      TextView tvRegistrationProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistrationProtocol == null) {
        break missingId;
      }

      id = R.id.tv_rivacy_protocol;
      TextView tvRivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvRivacyProtocol == null) {
        break missingId;
      }

      // The cast trusts that the root is a FrameLayout. Calling bind on a view of another class
      // throws ClassCastException here, even if every ID resolved.
      return new ActivityRegisterBinding((FrameLayout) rootView, cbTreaty, createAvi, edBindPhone,
          edtCode, edtPassword, flAvi, flCbTreaty, flCode, flGetCode, flPwd, ivLogo, ivWatch,
          line1, line2, line3, llRegisterGoLogin, binding_tittle, tvLoginAgree, tvLoginGetCode,
          tvRegister, tvRegistrationProtocol, tvRivacyProtocol);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/edt_code when edt_code was the missing view. The NullPointerException reports a layout
    // that lacks a view this holder requires.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
