/*
 * Gives typed access to the views of the activity_login layout that this code needs. Callers
 * either call inflate, which inflates the layout and can add it to a parent, or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each child id in a fixed order and
 * builds the object only if all twenty-seven views are found. The first lookup that fails stops
 * the search and throws a NullPointerException naming the missing id. All fields are final and are
 * set once, in the private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.pinkparty.mine.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree, returned by getRoot. bind casts the view it is given to
   * FrameLayout, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cbTreaty;

  @NonNull
  public final AVLoadingIndicatorView createAvi;

  @NonNull
  public final EditText edBindPhone;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText etCode;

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
  public final AppCompatImageView imgLoginByWchat;

  @NonNull
  public final RadiusImageView ivLogo;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * This field is declared as FrameLayout, and the lookup in bind assigns to this type. A view
   * with id ll_pwd of another class would therefore throw a ClassCastException at that assignment
   * instead of yielding null.
   */
  @NonNull
  public final FrameLayout llPwd;

  @NonNull
  public final LinearLayout llQuick;

  @NonNull
  public final TextView tvFastLogin;

  @NonNull
  public final TextView tvForgetPsd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginAgree;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvRegist;

  /**
   * This field is held as a LinearLayout, not a TextView. If the layout element's class changes,
   * this type must change with it, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout tvRegisterForget;

  @NonNull
  public final TextView tvRegistrationProtocol;

  @NonNull
  public final TextView tvRivacyProtocol;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull ImageView cbTreaty,
      @NonNull AVLoadingIndicatorView createAvi, @NonNull EditText edBindPhone,
      @NonNull EditText edtPassword, @NonNull EditText etCode, @NonNull FrameLayout flAvi,
      @NonNull FrameLayout flCbTreaty, @NonNull FrameLayout flCode, @NonNull FrameLayout flGetCode,
      @NonNull FrameLayout flPwd, @NonNull AppCompatImageView imgLoginByWchat,
      @NonNull RadiusImageView ivLogo, @NonNull ImageView ivShowPassword, @NonNull View line1,
      @NonNull View line2, @NonNull FrameLayout llPwd, @NonNull LinearLayout llQuick,
      @NonNull TextView tvFastLogin, @NonNull TextView tvForgetPsd, @NonNull TextView tvGetCode,
      @NonNull TextView tvLogin, @NonNull TextView tvLoginAgree, @NonNull TextView tvLoginType,
      @NonNull TextView tvRegist, @NonNull LinearLayout tvRegisterForget,
      @NonNull TextView tvRegistrationProtocol, @NonNull TextView tvRivacyProtocol) {
    this.rootView = rootView;
    this.cbTreaty = cbTreaty;
    this.createAvi = createAvi;
    this.edBindPhone = edBindPhone;
    this.edtPassword = edtPassword;
    this.etCode = etCode;
    this.flAvi = flAvi;
    this.flCbTreaty = flCbTreaty;
    this.flCode = flCode;
    this.flGetCode = flGetCode;
    this.flPwd = flPwd;
    this.imgLoginByWchat = imgLoginByWchat;
    this.ivLogo = ivLogo;
    this.ivShowPassword = ivShowPassword;
    this.line1 = line1;
    this.line2 = line2;
    this.llPwd = llPwd;
    this.llQuick = llQuick;
    this.tvFastLogin = tvFastLogin;
    this.tvForgetPsd = tvForgetPsd;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvLoginAgree = tvLoginAgree;
    this.tvLoginType = tvLoginType;
    this.tvRegist = tvRegist;
    this.tvRegisterForget = tvRegisterForget;
    this.tvRegistrationProtocol = tvRegistrationProtocol;
    this.tvRivacyProtocol = tvRivacyProtocol;
  }

  /**
   * getRoot narrows the return type of ViewBinding.getRoot to FrameLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent, so the root gets no LayoutParams from its layout_*
   * attributes until it is added to a container.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // left to the step below so that bind always receives the inflated root itself; inflating with
    // attach true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true. A null parent here throws a
      // NullPointerException, so the two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on an existing view tree without inflating anything. The checks run in the order
   * the fields are declared, so when several views are absent the error names the first of them:
   * cb_treaty before create_avi, and so on.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.cb_treaty;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing below it has this id. Its generic result takes the type of the
      // variable it is assigned to.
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

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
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

      id = R.id.img_login_by_wchat;
      AppCompatImageView imgLoginByWchat = ViewBindings.findChildViewById(rootView, id);
      if (imgLoginByWchat == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      RadiusImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_pwd;
      FrameLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.ll_quick;
      LinearLayout llQuick = ViewBindings.findChildViewById(rootView, id);
      if (llQuick == null) {
        break missingId;
      }

      id = R.id.tv_fast_login;
      TextView tvFastLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvFastLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_psd;
      TextView tvForgetPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPsd == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_agree;
      TextView tvLoginAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginAgree == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      id = R.id.tv_register_forget;
      LinearLayout tvRegisterForget = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterForget == null) {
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

      // This line is reached only when all 27 lookups succeeded. The cast of rootView to
      // FrameLayout is the only check of the root's own type.
      return new ActivityLoginBinding((FrameLayout) rootView, cbTreaty, createAvi, edBindPhone,
          edtPassword, etCode, flAvi, flCbTreaty, flCode, flGetCode, flPwd, imgLoginByWchat, ivLogo,
          ivShowPassword, line1, line2, llPwd, llQuick, tvFastLogin, tvForgetPsd, tvGetCode,
          tvLogin, tvLoginAgree, tvLoginType, tvRegist, tvRegisterForget, tvRegistrationProtocol,
          tvRivacyProtocol);
    }
    // This turns the numeric id into its resource name for the message. For example, a missing
    // cb_treaty gives a name ending in id/cb_treaty.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced. The message, not the
    // exception type, tells which view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
