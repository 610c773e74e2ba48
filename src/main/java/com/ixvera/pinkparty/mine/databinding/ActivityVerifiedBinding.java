/*
 * Turns the activity_verified layout into a holder of a CircleImageView, two TextViews and a
 * nested title bar binding beneath a ConstraintLayout root. inflate builds the tree and calls
 * bind. bind resolves the four IDs in order, converts the title include into its own binding, and
 * throws on the first absent ID instead of returning a partial holder.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.pinkparty.base.databinding.LayoutCommonTitleBarWhiteBinding;
import com.ixvera.pinkparty.mine.R;

public final class ActivityVerifiedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as CircleImageView; a view of another class under R.id.ivlog raises
   * ClassCastException in bind.
   */
  @NonNull
  public final CircleImageView ivlog;

  @NonNull
  public final LayoutCommonTitleBarWhiteBinding topTitle;

  @NonNull
  public final TextView tvAuthorizeNow;

  @NonNull
  public final TextView tvHint1;

  private ActivityVerifiedBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView ivlog,
      @NonNull LayoutCommonTitleBarWhiteBinding topTitle, @NonNull TextView tvAuthorizeNow,
      @NonNull TextView tvHint1) {
    this.rootView = rootView;
    this.ivlog = ivlog;
    this.topTitle = topTitle;
    this.tvAuthorizeNow = tvAuthorizeNow;
    this.tvHint1 = tvHint1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call, and addView handles attaching when requested; that
    // path requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // With ivlog present but tv_hint1 absent, id holds R.id.tv_hint1 at the break, and that name
      // is reported.
      id = R.id.ivlog;
      CircleImageView ivlog = ViewBindings.findChildViewById(rootView, id);
      if (ivlog == null) {
        break missingId;
      }

      id = R.id.top_title;
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      LayoutCommonTitleBarWhiteBinding binding_topTitle = LayoutCommonTitleBarWhiteBinding.bind(topTitle);

      id = R.id.tv_authorize_now;
      TextView tvAuthorizeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizeNow == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other class throws
      // ClassCastException here.
      return new ActivityVerifiedBinding((ConstraintLayout) rootView, ivlog, binding_topTitle,
          tvAuthorizeNow, tvHint1);
    }
    // The integer ID is turned into its package:type/entry name through the view's Resources
    // before being put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
