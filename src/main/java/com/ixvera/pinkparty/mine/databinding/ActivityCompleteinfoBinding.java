/*
 * Gives typed access to the views of the activity_completeinfo layout, whose root is a
 * ConstraintLayout. Each inflate overload inflates the layout and passes the root to bind, which
 * looks up twenty-nine required children one at a time in field order. If all are present, it
 * returns an instance whose final fields point at them. At the first absent id it stops and throws
 * a NullPointerException naming that resource. The view under the title id is wrapped in a
 * LayoutCommonTitleBarWhiteBinding rather than kept as a plain View.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.pinkparty.base.databinding.LayoutCommonTitleBarWhiteBinding;
import com.ixvera.pinkparty.mine.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityCompleteinfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView createAvi;

  /**
   * Typed as TextView, not EditText, despite its et_ id. bind looks it up as a TextView, so only
   * TextView methods are available without a cast.
   */
  @NonNull
  public final TextView etBirthday;

  @NonNull
  public final EditText etNikeName;

  @NonNull
  public final EditText etWeixin;

  @NonNull
  public final FrameLayout flAvi;

  @NonNull
  public final AppCompatImageView ivBoy;

  @NonNull
  public final AppCompatImageView ivGirl;

  /**
   * The lookup fails with a ClassCastException if the view under iv_header is not a
   * CircleImageView.
   */
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final View line1;

  /**
   * line1, line11, line2 and line8 are held as plain Views. They are ordered by name here and in
   * bind, so line11 sits between line1 and line2.
   */
  @NonNull
  public final View line11;

  @NonNull
  public final View line2;

  @NonNull
  public final View line8;

  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final LinearLayout llSexPero;

  @NonNull
  public final LinearLayout llytHeight;

  @NonNull
  public final LinearLayout llytType;

  @NonNull
  public final LinearLayout llytWeight;

  @NonNull
  public final LinearLayout llytWeixin;

  /**
   * Nested binding for the white title bar, built from the view found under the title id.
   */
  @NonNull
  public final LayoutCommonTitleBarWhiteBinding title;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSwitchAccount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private. Instances come only from bind, after all twenty-nine lookups have succeeded.
   */
  private ActivityCompleteinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView createAvi, @NonNull TextView etBirthday,
      @NonNull EditText etNikeName, @NonNull EditText etWeixin, @NonNull FrameLayout flAvi,
      @NonNull AppCompatImageView ivBoy, @NonNull AppCompatImageView ivGirl,
      @NonNull CircleImageView ivHeader, @NonNull View line1, @NonNull View line11,
      @NonNull View line2, @NonNull View line8, @NonNull LinearLayout llInfoHeader,
      @NonNull LinearLayout llSexPero, @NonNull LinearLayout llytHeight,
      @NonNull LinearLayout llytType, @NonNull LinearLayout llytWeight,
      @NonNull LinearLayout llytWeixin, @NonNull LayoutCommonTitleBarWhiteBinding title,
      @NonNull TextView tvBirthday, @NonNull TextView tvBoy, @NonNull TextView tvGirl,
      @NonNull TextView tvHeight, @NonNull TextView tvHint, @NonNull TextView tvNikeName,
      @NonNull TextView tvSubmit, @NonNull TextView tvSwitchAccount, @NonNull TextView tvType,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.createAvi = createAvi;
    this.etBirthday = etBirthday;
    this.etNikeName = etNikeName;
    this.etWeixin = etWeixin;
    this.flAvi = flAvi;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.ivHeader = ivHeader;
    this.line1 = line1;
    this.line11 = line11;
    this.line2 = line2;
    this.line8 = line8;
    this.llInfoHeader = llInfoHeader;
    this.llSexPero = llSexPero;
    this.llytHeight = llytHeight;
    this.llytType = llytType;
    this.llytWeight = llytWeight;
    this.llytWeixin = llytWeixin;
    this.title = title;
    this.tvBirthday = tvBirthday;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.tvHeight = tvHeight;
    this.tvHint = tvHint;
    this.tvNikeName = tvNikeName;
    this.tvSubmit = tvSubmit;
    this.tvSwitchAccount = tvSwitchAccount;
    this.tvType = tvType;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityCompleteinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's own root, which bind needs. The
    // parent only supplies layout params, and the root is added to it below when asked.
    View root = inflater.inflate(R.layout.activity_completeinfo, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteinfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if ll_info_header is missing, the twelve lookups before it pass. id holds
    // R.id.ll_info_header when the break fires, and the exception after the block names it. No
    // later view is checked.
    missingId: {
      id = R.id.create_avi;
      AVLoadingIndicatorView createAvi = ViewBindings.findChildViewById(rootView, id);
      if (createAvi == null) {
        break missingId;
      }

      id = R.id.et_birthday;
      TextView etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.et_nike_name;
      EditText etNikeName = ViewBindings.findChildViewById(rootView, id);
      if (etNikeName == null) {
        break missingId;
      }

      id = R.id.et_weixin;
      EditText etWeixin = ViewBindings.findChildViewById(rootView, id);
      if (etWeixin == null) {
        break missingId;
      }

      id = R.id.fl_avi;
      FrameLayout flAvi = ViewBindings.findChildViewById(rootView, id);
      if (flAvi == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      AppCompatImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      AppCompatImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line11;
      View line11 = ViewBindings.findChildViewById(rootView, id);
      if (line11 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.ll_info_header;
      LinearLayout llInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInfoHeader == null) {
        break missingId;
      }

      id = R.id.ll_sex_pero;
      LinearLayout llSexPero = ViewBindings.findChildViewById(rootView, id);
      if (llSexPero == null) {
        break missingId;
      }

      id = R.id.llyt_height;
      LinearLayout llytHeight = ViewBindings.findChildViewById(rootView, id);
      if (llytHeight == null) {
        break missingId;
      }

      id = R.id.llyt_type;
      LinearLayout llytType = ViewBindings.findChildViewById(rootView, id);
      if (llytType == null) {
        break missingId;
      }

      id = R.id.llyt_weight;
      LinearLayout llytWeight = ViewBindings.findChildViewById(rootView, id);
      if (llytWeight == null) {
        break missingId;
      }

      id = R.id.llyt_weixin;
      LinearLayout llytWeixin = ViewBindings.findChildViewById(rootView, id);
      if (llytWeixin == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The title view is null-checked first and only then wrapped, so a missing include reports
      // R.id.title.
      LayoutCommonTitleBarWhiteBinding binding_title = LayoutCommonTitleBarWhiteBinding.bind(title);

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_switch_account;
      TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchAccount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument order must match the
      // constructor's. Many neighbouring parameters share a type such as TextView, so a swap would
      // still compile.
      return new ActivityCompleteinfoBinding((ConstraintLayout) rootView, createAvi, etBirthday,
          etNikeName, etWeixin, flAvi, ivBoy, ivGirl, ivHeader, line1, line11, line2, line8,
          llInfoHeader, llSexPero, llytHeight, llytType, llytWeight, llytWeixin, binding_title,
          tvBirthday, tvBoy, tvGirl, tvHeight, tvHint, tvNikeName, tvSubmit, tvSwitchAccount, tvType,
          tvWeight);
    }
    // getResourceName yields the package:type/name of id. If id has no resource entry, this call
    // itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path. Callers see a NullPointerException carrying the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
