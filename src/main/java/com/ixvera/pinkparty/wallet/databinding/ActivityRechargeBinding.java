/*
 * Binds the activity_recharge layout to typed fields: an EditText, a CheckBox, a RadioGroup, two
 * RadioButtons and three TextViews under a LinearLayout root. Both inflate overloads and bind
 * return a holder only after all eight lookups succeed. The first absent id stops bind with a
 * NullPointerException naming it.
 */
package com.ixvera.pinkparty.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.wallet.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMoney;

  /**
   * Declared and looked up as a CheckBox, not a RadioButton. The view with rb_agree must be a
   * CheckBox or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox rbAgree;

  @NonNull
  public final RadioButton rbAli;

  @NonNull
  public final RadioButton rbWxChat;

  /**
   * Held as its own field beside rbAli and rbWxChat; this class neither links the buttons to the
   * group nor sets any checked state.
   */
  @NonNull
  public final RadioGroup rgPay;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvService;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMoney,
      @NonNull CheckBox rbAgree, @NonNull RadioButton rbAli, @NonNull RadioButton rbWxChat,
      @NonNull RadioGroup rgPay, @NonNull TextView tvAgree, @NonNull TextView tvRecharge,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.edtMoney = edtMoney;
    this.rbAgree = rbAgree;
    this.rbAli = rbAli;
    this.rbWxChat = rbWxChat;
    this.rgPay = rgPay;
    this.tvAgree = tvAgree;
    this.tvRecharge = tvRecharge;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root itself; attaching to parent
    // happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.edt_money;
      // The type of each local decides the cast applied to the found view. A view of the wrong
      // type throws ClassCastException here instead of breaking out of the block.
      EditText edtMoney = ViewBindings.findChildViewById(rootView, id);
      if (edtMoney == null) {
        break missingId;
      }

      id = R.id.rb_agree;
      CheckBox rbAgree = ViewBindings.findChildViewById(rootView, id);
      if (rbAgree == null) {
        break missingId;
      }

      id = R.id.rb_ali;
      RadioButton rbAli = ViewBindings.findChildViewById(rootView, id);
      if (rbAli == null) {
        break missingId;
      }

      id = R.id.rb_wx_chat;
      RadioButton rbWxChat = ViewBindings.findChildViewById(rootView, id);
      if (rbWxChat == null) {
        break missingId;
      }

      id = R.id.rg_pay;
      RadioGroup rgPay = ViewBindings.findChildViewById(rootView, id);
      if (rgPay == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      return new ActivityRechargeBinding((LinearLayout) rootView, edtMoney, rbAgree, rbAli,
          rbWxChat, rgPay, tvAgree, tvRecharge, tvService);
    }
    // With rg_pay absent, the first four lookups succeed and id is R.id.rg_pay when the block
    // exits, so the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
