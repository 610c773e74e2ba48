/*
 * Wraps the activity_push layout, a ConstraintLayout root with eleven required child views, one of
 * them an included title bar. inflate builds the layout and hands the root to bind. bind checks
 * the ids in a fixed order and turns the title-bar view into its own nested binding. It returns
 * the holder only after every lookup succeeds. The first id that is not found ends the lookup with
 * a NullPointerException naming that id, and no partly filled holder is returned.
 */
package com.ixvera.pinkparty.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.picture.photopicker.BGASortableNinePhotoLayout;
import com.ixvera.pinkparty.base.databinding.LayoutCommonTitleBarWhiteBinding;
import com.ixvera.pinkparty.dynamic.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class ActivityPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView createAvi;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final FrameLayout flAvi;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final BGASortableNinePhotoLayout ivSelect;

  @NonNull
  public final AppCompatImageView ivShow;

  /**
   * Typed as a plain View because bind looks it up without a narrower type, so only View methods
   * are available on it.
   */
  @NonNull
  public final View line1;

  /**
   * Kept as the title bar's own binding rather than a raw view, so callers reach the title-bar
   * children through this object.
   */
  @NonNull
  public final LayoutCommonTitleBarWhiteBinding topTitle;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSure;

  private ActivityPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull AVLoadingIndicatorView createAvi, @NonNull EditText edContent,
      @NonNull FrameLayout flAvi, @NonNull AppCompatImageView ivComment,
      @NonNull BGASortableNinePhotoLayout ivSelect, @NonNull AppCompatImageView ivShow,
      @NonNull View line1, @NonNull LayoutCommonTitleBarWhiteBinding topTitle,
      @NonNull TextView tvDes, @NonNull TextView tvNum, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.createAvi = createAvi;
    this.edContent = edContent;
    this.flAvi = flAvi;
    this.ivComment = ivComment;
    this.ivSelect = ivSelect;
    this.ivShow = ivShow;
    this.line1 = line1;
    this.topTitle = topTitle;
    this.tvDes = tvDes;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received as the top of the layout.
    return rootView;
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params, and
    // the result stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // is why attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.create_avi;
      // Each lookup searches only the descendants of rootView, never rootView itself.
      AVLoadingIndicatorView createAvi = ViewBindings.findChildViewById(rootView, id);
      if (createAvi == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.fl_avi;
      FrameLayout flAvi = ViewBindings.findChildViewById(rootView, id);
      if (flAvi == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_select;
      BGASortableNinePhotoLayout ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_show;
      AppCompatImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.top_title;
      // The title bar is first found as a plain View, so its absence is caught by the same null
      // check and message as every other id.
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      // The nested bind runs as soon as top_title is found, before tv_des, tv_num and tv_sure are
      // checked, so it is carried out even when one of those later views turns out to be missing.
      LayoutCommonTitleBarWhiteBinding binding_topTitle = LayoutCommonTitleBarWhiteBinding.bind(topTitle);

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityPushBinding((ConstraintLayout) rootView, createAvi, edContent, flAvi,
          ivComment, ivSelect, ivShow, line1, binding_topTitle, tvDes, tvNum, tvSure);
    }
    // Because the ids are checked in order, a layout missing both iv_show and tv_sure reports only
    // iv_show, since the lookup stops before tv_sure is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
