/*
 * Gives typed access to the views of dialog_usertreaty: the agree checkbox image and its row, the
 * cancel and agree labels, and the two protocol labels. inflate creates the layout and passes it
 * to bind. bind checks each id in a fixed order and either builds the binding or throws, naming
 * the first missing view. No state is shared beyond the final view fields, which are set once in
 * the constructor.
 */
package com.ixvera.pinkparty.databinding;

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

import com.ixvera.pinkparty.R;

/**
 * Typed handles for dialog_usertreaty; bind throws if a required view is missing.
 */
public final class DialogUsertreatyBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind casts the layout root to LinearLayout, so a root of any
   * other type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAgreeCheck;

  /**
   * A separate container from ivAgreeCheck, so a caller can attach a listener to the whole row
   * rather than only the icon.
   */
  @NonNull
  public final LinearLayout llCheckAgreement;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGaree;

  @NonNull
  public final TextView tvRegistrationProtocol;

  @NonNull
  public final TextView tvRivacyProtocol;

  /**
   * Private, so instances exist only through bind, and only once all six views have been found.
   */
  private DialogUsertreatyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAgreeCheck,
      @NonNull LinearLayout llCheckAgreement,
      @NonNull TextView tvCancel,
      @NonNull TextView tvGaree,
      @NonNull TextView tvRegistrationProtocol,
      @NonNull TextView tvRivacyProtocol) {
    this.rootView = rootView;
    this.ivAgreeCheck = ivAgreeCheck;
    this.llCheckAgreement = llCheckAgreement;
    this.tvCancel = tvCancel;
    this.tvGaree = tvGaree;
    this.tvRegistrationProtocol = tvRegistrationProtocol;
    this.tvRivacyProtocol = tvRivacyProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsertreatyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsertreatyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand when asked. Passing the parent still
    // gives the root its layout params. With attachToParent true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.dialog_usertreaty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsertreatyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The six ids are tried in this order; if, for example, tv_cancel and tv_garee were both
      // absent, only tv_cancel would be reported, because the block exits at the first miss.
      id = R.id.iv_agree_check;
      ImageView ivAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreeCheck == null) {
        break missingId;
      }

      id = R.id.ll_check_agreement;
      LinearLayout llCheckAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llCheckAgreement == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_garee;
      TextView tvGaree = ViewBindings.findChildViewById(rootView, id);
      if (tvGaree == null) {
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

      return new DialogUsertreatyBinding((LinearLayout) rootView, ivAgreeCheck, llCheckAgreement, tvCancel, tvGaree, tvRegistrationProtocol, tvRivacyProtocol);
    }
    // getResourceName returns the package:id/name form, so the message names the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
