/*
 * Binds activity_setting, the largest layout here, exposing seventeen child views under a
 * LinearLayout root: twelve TextViews, two ConstraintLayouts, two LinearLayouts and an ImageView.
 * inflate builds the tree and forwards it to bind. bind checks the children one by one in a fixed
 * order, and the private constructor runs only after all seventeen are found. Only the first
 * missing id is reported in the NullPointerException, so fixing one missing view can reveal the
 * next on the following run.
 */
package com.ixvera.housemore.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.housemore.settings.R;

/**
 * Typed handles for activity_setting; bind throws if a required view is missing.
 */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout must place a TextView or a subclass at bt_out_login;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btOutLogin;

  @NonNull
  public final ConstraintLayout constraintIndividuationNofity;

  @NonNull
  public final ConstraintLayout constraintNofity;

  @NonNull
  public final ImageView ivIndividuationNotify;

  /**
   * A LinearLayout child, separate from the root even though both have the same type.
   */
  @NonNull
  public final LinearLayout llClearCache;

  @NonNull
  public final LinearLayout llUpdates;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvBackingManager;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvNotificationSetting;

  @NonNull
  public final TextView tvPermissionManager;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvRegistration;

  @NonNull
  public final TextView tvToUpdate;

  /**
   * Takes seventeen child parameters plus the root, in the same order as bind's lookups. bind
   * passes them by position, so reordering one side without the other would silently swap views of
   * the same type.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btOutLogin,
      @NonNull ConstraintLayout constraintIndividuationNofity,
      @NonNull ConstraintLayout constraintNofity,
      @NonNull ImageView ivIndividuationNotify,
      @NonNull LinearLayout llClearCache,
      @NonNull LinearLayout llUpdates,
      @NonNull TextView tvAbout,
      @NonNull TextView tvAccountSecurity,
      @NonNull TextView tvBackingManager,
      @NonNull TextView tvClearCache,
      @NonNull TextView tvFeedback,
      @NonNull TextView tvNotificationSetting,
      @NonNull TextView tvPermissionManager,
      @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRealname,
      @NonNull TextView tvRegistration,
      @NonNull TextView tvToUpdate) {
    this.rootView = rootView;
    this.btOutLogin = btOutLogin;
    this.constraintIndividuationNofity = constraintIndividuationNofity;
    this.constraintNofity = constraintNofity;
    this.ivIndividuationNotify = ivIndividuationNotify;
    this.llClearCache = llClearCache;
    this.llUpdates = llUpdates;
    this.tvAbout = tvAbout;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvBackingManager = tvBackingManager;
    this.tvClearCache = tvClearCache;
    this.tvFeedback = tvFeedback;
    this.tvNotificationSetting = tvNotificationSetting;
    this.tvPermissionManager = tvPermissionManager;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRealname = tvRealname;
    this.tvRegistration = tvRegistration;
    this.tvToUpdate = tvToUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params for the root. The false argument keeps the inflater
    // from attaching it, leaving that to the addView call guarded by attachToParent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Reached with a null parent only if a caller passes true with null, which throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // bt_out_login is looked up first, so if it and tv_about are both missing, only bt_out_login
      // appears in the message.
      id = R.id.bt_out_login;
      TextView btOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (btOutLogin == null) {
        break missingId;
      }

      id = R.id.constraint_individuation_nofity;
      ConstraintLayout constraintIndividuationNofity = ViewBindings.findChildViewById(rootView, id);
      if (constraintIndividuationNofity == null) {
        break missingId;
      }

      id = R.id.constraint_nofity;
      ConstraintLayout constraintNofity = ViewBindings.findChildViewById(rootView, id);
      if (constraintNofity == null) {
        break missingId;
      }

      id = R.id.iv_individuation_notify;
      ImageView ivIndividuationNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivIndividuationNotify == null) {
        break missingId;
      }

      // ll_clear_cache and tv_clear_cache are looked up separately, so either can be missing on
      // its own, and each is reported under its own id.
      id = R.id.ll_clear_cache;
      LinearLayout llClearCache = ViewBindings.findChildViewById(rootView, id);
      if (llClearCache == null) {
        break missingId;
      }

      id = R.id.ll_updates;
      LinearLayout llUpdates = ViewBindings.findChildViewById(rootView, id);
      if (llUpdates == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account_security;
      TextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tv_backing_manager;
      TextView tvBackingManager = ViewBindings.findChildViewById(rootView, id);
      if (tvBackingManager == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      // tv_notification_setting is checked after tv_feedback, so with both missing the message
      // names tv_feedback.
      id = R.id.tv_notification_setting;
      TextView tvNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSetting == null) {
        break missingId;
      }

      id = R.id.tv_permission_manager;
      TextView tvPermissionManager = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionManager == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_realname;
      TextView tvRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvRealname == null) {
        break missingId;
      }

      id = R.id.tv_registration;
      TextView tvRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvRegistration == null) {
        break missingId;
      }

      // This is the last of the seventeen lookups; reaching the return below means all earlier
      // ones succeeded.
      id = R.id.tv_to_update;
      TextView tvToUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvToUpdate == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the root is another type, even
      // after every child was found.
      return new ActivitySettingBinding((LinearLayout) rootView, btOutLogin, constraintIndividuationNofity, constraintNofity, ivIndividuationNotify, llClearCache, llUpdates, tvAbout, tvAccountSecurity, tvBackingManager, tvClearCache, tvFeedback, tvNotificationSetting, tvPermissionManager, tvPrivacyPolicy, tvRealname, tvRegistration, tvToUpdate);
    }
    // getResourceName turns the id left by the failed lookup into its full name. For example, a
    // missing tv_feedback is reported by that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
