/*
 * Binds activity_clear_account to ten typed fields: an EditText, four LinearLayouts, a
 * RecyclerView and four TextViews. inflate creates the layout detached, attaches it to parent if
 * asked, and passes it to bind. bind searches the root for each id in a fixed order, from
 * ed_write_reason to tv_write_next, and constructs the binding only after all ten are found. The
 * first miss stops the search, and its resource name is thrown in a NullPointerException.
 */
package com.ixvera.housemore.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.housemore.settings.R;

/**
 * Typed handles for activity_clear_account; bind throws if a required view is missing.
 */
public final class ActivityClearAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the layout root itself, cast from the inflated view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edWriteReason;

  @NonNull
  public final LinearLayout llCheckClear;

  @NonNull
  public final LinearLayout llStartClear;

  @NonNull
  public final LinearLayout llWriteClear;

  @NonNull
  public final LinearLayout llWriteOther;

  @NonNull
  public final RecyclerView rcvReason;

  @NonNull
  public final TextView tvCheckCancel;

  @NonNull
  public final TextView tvCheckOk;

  @NonNull
  public final TextView tvStartWriteClear;

  @NonNull
  public final TextView tvWriteNext;

  /**
   * Private and only called from bind after every lookup, so all ten fields are non-null.
   */
  private ActivityClearAccountBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edWriteReason,
      @NonNull LinearLayout llCheckClear,
      @NonNull LinearLayout llStartClear,
      @NonNull LinearLayout llWriteClear,
      @NonNull LinearLayout llWriteOther,
      @NonNull RecyclerView rcvReason,
      @NonNull TextView tvCheckCancel,
      @NonNull TextView tvCheckOk,
      @NonNull TextView tvStartWriteClear,
      @NonNull TextView tvWriteNext) {
    this.rootView = rootView;
    this.edWriteReason = edWriteReason;
    this.llCheckClear = llCheckClear;
    this.llStartClear = llStartClear;
    this.llWriteClear = llWriteClear;
    this.llWriteOther = llWriteOther;
    this.rcvReason = rcvReason;
    this.tvCheckCancel = tvCheckCancel;
    this.tvCheckOk = tvCheckOk;
    this.tvStartWriteClear = tvStartWriteClear;
    this.tvWriteNext = tvWriteNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout root; with true, inflate would return parent
    // and the cast in bind would target the wrong view.
    View root = inflater.inflate(R.layout.activity_clear_account, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup sets id first, so breaking out leaves id on the failing view: if rcv_reason is
    // missing, the five views before it were found, the four after it are never searched, and the
    // message names rcv_reason.
    missingId: {
      id = R.id.ed_write_reason;
      EditText edWriteReason = ViewBindings.findChildViewById(rootView, id);
      if (edWriteReason == null) {
        break missingId;
      }

      id = R.id.ll_check_clear;
      LinearLayout llCheckClear = ViewBindings.findChildViewById(rootView, id);
      if (llCheckClear == null) {
        break missingId;
      }

      id = R.id.ll_start_clear;
      LinearLayout llStartClear = ViewBindings.findChildViewById(rootView, id);
      if (llStartClear == null) {
        break missingId;
      }

      id = R.id.ll_write_clear;
      LinearLayout llWriteClear = ViewBindings.findChildViewById(rootView, id);
      if (llWriteClear == null) {
        break missingId;
      }

      id = R.id.ll_write_other;
      LinearLayout llWriteOther = ViewBindings.findChildViewById(rootView, id);
      if (llWriteOther == null) {
        break missingId;
      }

      id = R.id.rcv_reason;
      // The generic lookup casts to RecyclerView at this assignment; a different view type under
      // this id throws ClassCastException.
      RecyclerView rcvReason = ViewBindings.findChildViewById(rootView, id);
      if (rcvReason == null) {
        break missingId;
      }

      id = R.id.tv_check_cancel;
      TextView tvCheckCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_ok;
      TextView tvCheckOk = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOk == null) {
        break missingId;
      }

      id = R.id.tv_start_write_clear;
      TextView tvStartWriteClear = ViewBindings.findChildViewById(rootView, id);
      if (tvStartWriteClear == null) {
        break missingId;
      }

      id = R.id.tv_write_next;
      TextView tvWriteNext = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityClearAccountBinding((LinearLayout) rootView, edWriteReason, llCheckClear, llStartClear, llWriteClear, llWriteOther, rcvReason, tvCheckCancel, tvCheckOk, tvStartWriteClear, tvWriteNext);
    }
    // getResourceName gives the full package:type/name form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
