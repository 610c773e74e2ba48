/*
 * Exposes the activity_tag layout through typed fields: two RecyclerViews, two LinearLayout
 * containers, two TextViews and a nested title bar binding, all under a ConstraintLayout root.
 * inflate produces the tree and delegates to bind. bind checks the seven IDs in order and either
 * throws naming the first absent one or passes every found view to the private constructor. The
 * holder never changes after construction, so one instance stays tied to one inflated tree.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.databinding.LayoutCommonTitleBarWhiteBinding;
import com.ixvera.pinkparty.mine.R;

public final class ActivityTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSelected;

  @NonNull
  public final LinearLayout llTagList;

  /**
   * Both lists are only located here; this class sets no adapter or layout manager on them, so the
   * owner has to supply those before any item shows.
   */
  @NonNull
  public final RecyclerView recyclerSelected;

  @NonNull
  public final RecyclerView recyclerTagsList;

  @NonNull
  public final LayoutCommonTitleBarWhiteBinding title;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSelectedNoData;

  private ActivityTagBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llSelected,
      @NonNull LinearLayout llTagList, @NonNull RecyclerView recyclerSelected,
      @NonNull RecyclerView recyclerTagsList, @NonNull LayoutCommonTitleBarWhiteBinding title,
      @NonNull TextView tvNoData, @NonNull TextView tvSelectedNoData) {
    this.rootView = rootView;
    this.llSelected = llSelected;
    this.llTagList = llTagList;
    this.recyclerSelected = recyclerSelected;
    this.recyclerTagsList = recyclerTagsList;
    this.title = title;
    this.tvNoData = tvNoData;
    this.tvSelectedNoData = tvSelectedNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the root then carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call; when requested, attaching happens through addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // A break at any step leaves id on that step's ID. For instance, if recycler_selected is
      // missing, ll_selected and ll_tag_list have passed and the message names recycler_selected.
      id = R.id.ll_selected;
      LinearLayout llSelected = ViewBindings.findChildViewById(rootView, id);
      if (llSelected == null) {
        break missingId;
      }

      id = R.id.ll_tag_list;
      LinearLayout llTagList = ViewBindings.findChildViewById(rootView, id);
      if (llTagList == null) {
        break missingId;
      }

      id = R.id.recycler_selected;
      RecyclerView recyclerSelected = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSelected == null) {
        break missingId;
      }

      id = R.id.recycler_tags_list;
      RecyclerView recyclerTagsList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTagsList == null) {
        break missingId;
      }

      id = R.id.title;
      // The title include is found as a generic View and converted into
      // LayoutCommonTitleBarWhiteBinding before the remaining lookups run.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      LayoutCommonTitleBarWhiteBinding binding_title = LayoutCommonTitleBarWhiteBinding.bind(title);

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_selected_no_data;
      TextView tvSelectedNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedNoData == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // here.
      return new ActivityTagBinding((ConstraintLayout) rootView, llSelected, llTagList,
          recyclerSelected, recyclerTagsList, binding_title, tvNoData, tvSelectedNoData);
    }
    // The resource name is resolved from the view's own Resources, so the message shows the
    // readable entry name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
