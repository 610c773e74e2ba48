/*
 * Wraps the dialog_comment layout, a ConstraintLayout root with ten required child views such as
 * an input field, a send area, a refreshable list and an empty-state text. inflate creates the
 * layout and passes the root to bind. bind finds each id in a fixed order and returns a holder
 * once all ten exist. The first id that is not found raises a NullPointerException naming that id.
 * No view is read or changed here; callers drive them through the public fields.
 */
package com.ixvera.pinkparty.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.dynamic.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputComment;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llSend;

  /**
   * A second ConstraintLayout inside the dialog, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSend;

  private DialogCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputComment, @NonNull AppCompatImageView ivDelete, @NonNull View line1,
      @NonNull LinearLayout llSend, @NonNull ConstraintLayout rlTitle,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvNoData, @NonNull TextView tvNum, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInputComment = etInputComment;
    this.ivDelete = ivDelete;
    this.line1 = line1;
    this.llSend = llSend;
    this.rlTitle = rlTitle;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.tvNoData = tvNoData;
    this.tvNum = tvNum;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout passed to bind, not rlTitle.
    return rootView;
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params from a container and
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; a true attachToParent is handled by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.et_input_comment;
      // Each lookup covers only the descendants of rootView, so none of these ids may sit on the
      // root element itself.
      EditText etInputComment = ViewBindings.findChildViewById(rootView, id);
      if (etInputComment == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.line1;
      // Looked up as a plain View, so the field gives only View methods.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_send;
      LinearLayout llSend = ViewBindings.findChildViewById(rootView, id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.rl_title;
      ConstraintLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires dialog_comment's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new DialogCommentBinding((ConstraintLayout) rootView, etInputComment, ivDelete, line1,
          llSend, rlTitle, rvContent, srlRefresh, tvNoData, tvNum, tvSend);
    }
    // id is whichever lookup failed first; with rv_content, srl_refresh and tv_send all absent,
    // only rv_content is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
