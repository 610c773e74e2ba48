/*
 * Binds the activity_withdraw layout to typed fields: the amount field, the two payment radio
 * buttons and their group, three text views, a rule container and the included title bar. inflate
 * builds the tree and passes it to bind. bind looks up the ids in a fixed order, from edt_money to
 * tv_withdraw, and the first id it cannot find becomes the error. Every public field is final and
 * set once in the constructor.
 */
package com.ixvera.pinkparty.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.pinkparty.wallet.R;

/**
 * Typed handles for activity_withdraw.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMoney;

  @NonNull
  public final LayoutCommonTitleBarBinding includedTitle;

  @NonNull
  public final LinearLayout llWithdrawRule;

  @NonNull
  public final RadioButton rbAli;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * The constructor is private, so a binding only exists once bind has found all nine children.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMoney, @NonNull LayoutCommonTitleBarBinding includedTitle, @NonNull LinearLayout llWithdrawRule, @NonNull RadioButton rbAli, @NonNull RadioButton rbWechat, @NonNull RadioGroup rgPay, @NonNull TextView tvAll, @NonNull TextView tvFee, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.edtMoney = edtMoney;
    this.includedTitle = includedTitle;
    this.llWithdrawRule = llWithdrawRule;
    this.rbAli = rbAli;
    this.rbWechat = rbWechat;
    this.rgPay = rgPay;
    this.tvAll = tvAll;
    this.tvFee = tvFee;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that a parent can still supply LayoutParams, and it is
    // added to the parent only when asked. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out of this block on its first miss. After the break, id still
    // holds the id that failed, and the error message uses it.
    missingId: {
      id = R.id.edt_money;
      // The lookups follow the order of the constructor's arguments. If several views are missing,
      // only the first in that order is reported.
      EditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.included_title;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      // The title bar is an include, so it is wrapped in its own binding rather than kept as a
      // plain View.
      LayoutCommonTitleBarBinding binding_includedTitle = LayoutCommonTitleBarBinding.bind(includedTitle);

      id = R.id.ll_withdraw_rule;
      LinearLayout llWithdrawRule = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawRule == null) {
        break missingId;
      }

      id = R.id.rb_ali;
      RadioButton rbAli = ViewBindings.findChildViewById(rootView, id);
      if (rbAli == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      // The radio group is bound separately from rbAli and rbWechat, so callers can reach either
      // the group or each button.
      RadioGroup rgPay = ViewBindings.findChildViewById(rootView, id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout.
      return new ActivityWithdrawBinding((LinearLayout) rootView, edtMoney, binding_includedTitle, llWithdrawRule, rbAli, rbWechat, rgPay, tvAll, tvFee, tvWithdraw);
    }
    // For example, if the layout had no tv_fee, the break would come with id equal to R.id.tv_fee,
    // and the NullPointerException would name that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
