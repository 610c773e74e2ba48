/*
 * Gives typed access to the block, report and cancel rows of the more-actions layout. An instance
 * comes only from bind, called directly or by the inflate overloads after they inflate
 * dialog_more. bind checks the three rows in a fixed order and throws on the first one it cannot
 * find below the root.
 */
package com.ixvera.pinkparty.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.home.R;

/**
 * Binding for dialog_more: block, report and cancel rows.
 */
public final class DialogMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvShielding;

  private DialogMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvReport, @NonNull TextView tvShielding) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvReport = tvReport;
    this.tvShielding = tvShielding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked for, is the explicit
    // addView below.
    View root = inflater.inflate(R.layout.dialog_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the one error path after it, so
    // the throw is not repeated three times.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_shielding;
      TextView tvShielding = ViewBindings.findChildViewById(rootView, id);
      if (tvShielding == null) {
        break missingId;
      }

      return new DialogMoreBinding((LinearLayout) rootView, tvCancel, tvReport, tvShielding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
