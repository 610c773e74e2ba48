/*
 * Holds typed references to every view of the activity_personal layout, so callers avoid repeated
 * findViewById lookups. Callers either inflate the layout through one of the inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by id in a fixed order and throws on the first absent one. An instance therefore
 * only exists with all twenty-nine child references and the root filled. The included title bar is
 * exposed as its own binding object rather than as a plain view.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.pinkparty.base.databinding.LayoutCommonTitleBarWhiteBinding;
import com.ixvera.pinkparty.mine.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only through getRoot. It is typed as
   * ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView createAvi;

  /**
   * Declared as TextView, so only TextView methods are reachable through this field without a
   * cast.
   */
  @NonNull
  public final TextView edtNickName;

  @NonNull
  public final FrameLayout flAvi;

  /**
   * Holds the binding of the included title bar, not the include's view; the title bar's children
   * are reached through that binding's own fields.
   */
  @NonNull
  public final LayoutCommonTitleBarWhiteBinding includeTitle;

  @NonNull
  public final RadiusImageView ivBackGround;

  @NonNull
  public final RadiusImageView ivCover;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final LinearLayout llInfoBackGround;

  @NonNull
  public final LinearLayout llInfoCover;

  @NonNull
  public final LinearLayout llInfoHeader;

  @NonNull
  public final LinearLayout llInfoSex;

  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final LinearLayout llytBirthday;

  @NonNull
  public final LinearLayout llytCity;

  @NonNull
  public final LinearLayout llytEmp;

  @NonNull
  public final LinearLayout llytHeight;

  @NonNull
  public final LinearLayout llytTags;

  @NonNull
  public final LinearLayout llytType;

  @NonNull
  public final LinearLayout llytWeight;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvEmp;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned a non-null view.
   */
  private ActivityPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView createAvi, @NonNull TextView edtNickName,
      @NonNull FrameLayout flAvi, @NonNull LayoutCommonTitleBarWhiteBinding includeTitle,
      @NonNull RadiusImageView ivBackGround, @NonNull RadiusImageView ivCover,
      @NonNull CircleImageView ivHeader,
      @NonNull LinearLayout llInfoBackGround, @NonNull LinearLayout llInfoCover,
      @NonNull LinearLayout llInfoHeader, @NonNull LinearLayout llInfoSex,
      @NonNull LinearLayout llSign, @NonNull LinearLayout llytBirthday,
      @NonNull LinearLayout llytCity, @NonNull LinearLayout llytEmp,
      @NonNull LinearLayout llytHeight, @NonNull LinearLayout llytTags,
      @NonNull LinearLayout llytType, @NonNull LinearLayout llytWeight,
      @NonNull TextView tvBirthday, @NonNull TextView tvCity, @NonNull TextView tvEmp,
      @NonNull TextView tvHeight, @NonNull TextView tvSex,
      @NonNull TextView tvSign, @NonNull TextView tvSubmit, @NonNull TextView tvTags,
      @NonNull TextView tvType, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.createAvi = createAvi;
    this.edtNickName = edtNickName;
    this.flAvi = flAvi;
    this.includeTitle = includeTitle;
    this.ivBackGround = ivBackGround;
    this.ivCover = ivCover;
    this.ivHeader = ivHeader;
    this.llInfoBackGround = llInfoBackGround;
    this.llInfoCover = llInfoCover;
    this.llInfoHeader = llInfoHeader;
    this.llInfoSex = llInfoSex;
    this.llSign = llSign;
    this.llytBirthday = llytBirthday;
    this.llytCity = llytCity;
    this.llytEmp = llytEmp;
    this.llytHeight = llytHeight;
    this.llytTags = llytTags;
    this.llytType = llytType;
    this.llytWeight = llytWeight;
    this.tvBirthday = tvBirthday;
    this.tvCity = tvCity;
    this.tvEmp = tvEmp;
    this.tvHeight = tvHeight;
    this.tvSex = tvSex;
    this.tvSign = tvSign;
    this.tvSubmit = tvSubmit;
    this.tvTags = tvTags;
    this.tvType = tvType;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view to place in a window
   * or parent when the binding was made with attachToParent false.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays
   * unattached; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. The parent is used only to build the root's
    // layout params, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the layout's ids, whether it was inflated here or
   * elsewhere. findChildViewById searches the root's descendants, and the lookups run in the
   * declared order, so when several views are absent only the first in that order is reported.
   */
  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw below,
    // without nested ifs.
    missingId: {
      // create_avi is checked first, so its absence is reported even when other views are also
      // missing.
      id = R.id.create_avi;
      AVLoadingIndicatorView createAvi = ViewBindings.findChildViewById(rootView, id);
      if (createAvi == null) {
        break missingId;
      }

      id = R.id.edt_nick_name;
      TextView edtNickName = ViewBindings.findChildViewById(rootView, id);
      if (edtNickName == null) {
        break missingId;
      }

      id = R.id.fl_avi;
      FrameLayout flAvi = ViewBindings.findChildViewById(rootView, id);
      if (flAvi == null) {
        break missingId;
      }

      // Fetched as a plain View because it is handed to a binding class next rather than stored as
      // a widget.
      id = R.id.include_title;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binds the include's root with the title bar's own bind, so the field holds that binding
      // instead of the raw view.
      LayoutCommonTitleBarWhiteBinding binding_includeTitle = LayoutCommonTitleBarWhiteBinding.bind(includeTitle);

      id = R.id.iv_back_ground;
      RadiusImageView ivBackGround = ViewBindings.findChildViewById(rootView, id);
      if (ivBackGround == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RadiusImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_info_back_ground;
      LinearLayout llInfoBackGround = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBackGround == null) {
        break missingId;
      }

      id = R.id.ll_info_cover;
      LinearLayout llInfoCover = ViewBindings.findChildViewById(rootView, id);
      if (llInfoCover == null) {
        break missingId;
      }

      id = R.id.ll_info_header;
      LinearLayout llInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (llInfoHeader == null) {
        break missingId;
      }

      id = R.id.ll_info_sex;
      LinearLayout llInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (llInfoSex == null) {
        break missingId;
      }

      id = R.id.ll_sign;
      LinearLayout llSign = ViewBindings.findChildViewById(rootView, id);
      if (llSign == null) {
        break missingId;
      }

      id = R.id.llyt_birthday;
      LinearLayout llytBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llytBirthday == null) {
        break missingId;
      }

      id = R.id.llyt_city;
      LinearLayout llytCity = ViewBindings.findChildViewById(rootView, id);
      if (llytCity == null) {
        break missingId;
      }

      id = R.id.llyt_emp;
      LinearLayout llytEmp = ViewBindings.findChildViewById(rootView, id);
      if (llytEmp == null) {
        break missingId;
      }

      id = R.id.llyt_height;
      LinearLayout llytHeight = ViewBindings.findChildViewById(rootView, id);
      if (llytHeight == null) {
        break missingId;
      }

      id = R.id.llyt_tags;
      LinearLayout llytTags = ViewBindings.findChildViewById(rootView, id);
      if (llytTags == null) {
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

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_emp;
      TextView tvEmp = ViewBindings.findChildViewById(rootView, id);
      if (tvEmp == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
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

      // The cast assumes the root is a ConstraintLayout; a root of another type fails here with
      // ClassCastException even when all children exist.
      return new ActivityPersonalBinding((ConstraintLayout) rootView, createAvi, edtNickName, flAvi,
          binding_includeTitle, ivBackGround, ivCover, ivHeader, llInfoBackGround,
          llInfoCover, llInfoHeader, llInfoSex, llSign, llytBirthday, llytCity, llytEmp, llytHeight,
          llytTags, llytType, llytWeight, tvBirthday, tvCity, tvEmp, tvHeight, tvSex,
          tvSign, tvSubmit, tvTags, tvType, tvWeight);
    }
    // Reached only by a break, with id set to the failing lookup. Example: if tv_sign is absent,
    // the lookups through tv_sex pass and id becomes R.id.tv_sign. getResourceName then yields a
    // name of the form package:id/tv_sign.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException whose message carries that resource name,
    // so the failure points at the layout id rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
