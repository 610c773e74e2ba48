/*
 * Gives the submit-report screen typed access to seven required views: a loading indicator and its
 * FrameLayout, two EditText fields, a sortable photo grid, a RecyclerView and a TextView. Both
 * inflate overloads create the FrameLayout root from activity_submit_report and pass it to bind.
 * bind looks each view up in a fixed order and builds the binding only when every one is present.
 * No state is kept beyond the references set once in the constructor.
 */
package com.ixvera.housemore.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.housemore.settings.R;
import com.ixvera.picture.photopicker.BGASortableNinePhotoLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Typed handles for activity_submit_report; bind throws if a required view is missing.
 */
public final class ActivitySubmitReportBinding implements ViewBinding {
  /**
   * The layout root; bind casts the view it receives to FrameLayout, so a root of another type
   * raises ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Loading indicator found under create_avi; like every other field, it is non-null once bind has
   * returned.
   */
  @NonNull
  public final AVLoadingIndicatorView createAvi;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final EditText edtPhone;

  /**
   * The fl_avi container, looked up among the root's children like the other views.
   */
  @NonNull
  public final FrameLayout flAvi;

  @NonNull
  public final BGASortableNinePhotoLayout ivSelect;

  @NonNull
  public final RecyclerView rlvType;

  @NonNull
  public final TextView tvSubmit;

  private ActivitySubmitReportBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView createAvi,
      @NonNull EditText edtContent,
      @NonNull EditText edtPhone,
      @NonNull FrameLayout flAvi,
      @NonNull BGASortableNinePhotoLayout ivSelect,
      @NonNull RecyclerView rlvType,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.createAvi = createAvi;
    this.edtContent = edtContent;
    this.edtPhone = edtPhone;
    this.flAvi = flAvi;
    this.ivSelect = ivSelect;
    this.rlvType = rlvType;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false here, parent only supplies layout params; the manual addView then
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_submit_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.create_avi;
      // The lookup is generic, so the assignment casts the result to AVLoadingIndicatorView; a
      // view of another class under this id fails with ClassCastException rather than being
      // reported as missing.
      AVLoadingIndicatorView createAvi = ViewBindings.findChildViewById(rootView, id);
      if (createAvi == null) {
        break missingId;
      }

      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.fl_avi;
      FrameLayout flAvi = ViewBindings.findChildViewById(rootView, id);
      if (flAvi == null) {
        break missingId;
      }

      id = R.id.iv_select;
      BGASortableNinePhotoLayout ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rlv_type;
      RecyclerView rlvType = ViewBindings.findChildViewById(rootView, id);
      if (rlvType == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivitySubmitReportBinding((FrameLayout) rootView, createAvi, edtContent, edtPhone, flAvi, ivSelect, rlvType, tvSubmit);
    }
    // Reached only through a break, with id still holding the first missing view's id, e.g.
    // R.id.edt_phone when edt_content exists but the phone field does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
