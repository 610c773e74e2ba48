/*
 * Finds and holds the views of the dialog_pay layout by id, so callers get typed fields instead of
 * lookups. inflate builds the layout and passes its root to bind. bind looks up each of the
 * thirteen child views in turn and either returns a binding holding all of them or throws, naming
 * the first id it could not find. The fields are final and set once in the private constructor.
 */
package com.ixvera.pinkparty.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.R;

/** Typed handles for dialog_pay (PayDialog). */
public final class DialogPayBinding implements ViewBinding {
  /**
   * The layout's root view, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvAliWalletPay;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWalletPay;

  @NonNull
  public final TextView tvWeChatPay;

  @NonNull
  public final TextView tvWxWalletPay;

  @NonNull
  public final View vDiscount;

  private DialogPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDiscount, @NonNull TextView tvAliPay,
      @NonNull TextView tvAliWalletPay, @NonNull TextView tvDiscount, @NonNull TextView tvPay,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvWallet,
      @NonNull TextView tvWalletPay, @NonNull TextView tvWeChatPay, @NonNull TextView tvWxWalletPay,
      @NonNull View vDiscount) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llDiscount = llDiscount;
    this.tvAliPay = tvAliPay;
    this.tvAliWalletPay = tvAliWalletPay;
    this.tvDiscount = tvDiscount;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvWallet = tvWallet;
    this.tvWalletPay = tvWalletPay;
    this.tvWeChatPay = tvWeChatPay;
    this.tvWxWalletPay = tvWxWalletPay;
    this.vDiscount = vDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no parent layout params.
   */
  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand, so bind receives the layout's
    // own root rather than the parent. attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was not found.
    int id;
    // Each break leaves this labelled block and skips the return, which leads straight to the
    // exception below.
    missingId: {
      id = R.id.iv_close;
      // findChildViewById searches inside rootView's children, not rootView itself, and returns
      // null when the view is absent.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.tv_ali_pay;
      TextView tvAliPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_ali_wallet_pay;
      TextView tvAliWalletPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAliWalletPay == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet_pay;
      TextView tvWalletPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletPay == null) {
        break missingId;
      }

      id = R.id.tv_we_chat_pay;
      TextView tvWeChatPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChatPay == null) {
        break missingId;
      }

      id = R.id.tv_wx_wallet_pay;
      TextView tvWxWalletPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWxWalletPay == null) {
        break missingId;
      }

      id = R.id.v_discount;
      View vDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vDiscount == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new DialogPayBinding((LinearLayout) rootView, ivClose, llDiscount, tvAliPay,
          tvAliWalletPay, tvDiscount, tvPay, tvPrice, tvTitle, tvWallet, tvWalletPay,
          tvWeChatPay, tvWxWalletPay, vDiscount);
    }
    // getResourceName turns the numeric id into its "package:type/name" form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
