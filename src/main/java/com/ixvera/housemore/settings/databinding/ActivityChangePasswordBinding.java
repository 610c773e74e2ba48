/*
 * Binds activity_change_password: inflate creates the layout unattached, adds it to parent on
 * request and passes it to bind. bind looks up tv_old_password, then tv_phone, and builds the
 * binding only if both exist; otherwise it throws NullPointerException with the resource name of
 * the first missing id.
 */
package com.ixvera.housemore.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.housemore.settings.R;

/**
 * Typed handles for activity_change_password; bind throws if a required view is missing.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOldPassword;

  @NonNull
  public final TextView tvPhone;

  /**
   * Reached only from bind once both lookups succeed, so neither field is null.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOldPassword,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvOldPassword = tvOldPassword;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind casts; attaching follows
    // separately.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_old_password;
      // findChildViewById is generic, so a view with this id but of another type throws
      // ClassCastException at this assignment.
      TextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      // Reached only if tv_old_password was found; if tv_phone is absent, id now holds its id for
      // the message below.
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, tvOldPassword, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
