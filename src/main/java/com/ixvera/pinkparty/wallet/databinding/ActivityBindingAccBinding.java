/*
 * Gives typed, final references to the views of the activity_binding_acc layout: a title bar taken
 * from an included layout, and three text views. Both inflate overloads end in bind. bind looks
 * each view up once and throws a NullPointerException naming the first id it cannot find;
 * otherwise it builds one instance tied to that view tree.
 */
package com.ixvera.pinkparty.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.databinding.LayoutCommonTitleBarBinding;
import com.ixvera.pinkparty.wallet.R;

public final class ActivityBindingAccBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as the binding built from the included title bar's root, not as that root View itself.
   */
  @NonNull
  public final LayoutCommonTitleBarBinding includedTitle;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvWx;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityBindingAccBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonTitleBarBinding includedTitle, @NonNull TextView tvAli,
      @NonNull TextView tvBank, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.includedTitle = includedTitle;
    this.tvAli = tvAli;
    this.tvBank = tvBank;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindingAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindingAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // expects. parent, if given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_binding_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindingAccBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a null result breaks out of this block with id
    // naming the absent view. For example, if tv_bank is absent, tv_ali has been found, id is
    // R.id.tv_bank when the block exits, and only that name is reported.
    missingId: {
      id = R.id.included_title;
      View includedTitle = ViewBindings.findChildViewById(rootView, id);
      if (includedTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBarBinding binding_includedTitle = LayoutCommonTitleBarBinding.bind(includedTitle);

      id = R.id.tv_ali;
      TextView tvAli = ViewBindings.findChildViewById(rootView, id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      return new ActivityBindingAccBinding((LinearLayout) rootView, binding_includedTitle, tvAli,
          tvBank, tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
