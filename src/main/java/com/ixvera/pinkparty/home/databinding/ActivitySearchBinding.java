/*
 * Gives typed access to the six child views of the activity_search layout. inflate creates the
 * tree, and bind looks the children up one by one, by id. bind then returns them with the root as
 * one immutable set. The query box, the back and search views, the refresh layout, the list and
 * the empty text are all required. If any one is absent, no binding is built.
 */
package com.ixvera.pinkparty.home.databinding;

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

import com.ixvera.pinkparty.home.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_search: back, query box and search button over the result list.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  /**
   * Typed as TextView here, so callers get a TextView for this id.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSearch;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView ivBack, @NonNull RecyclerView rvContent,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull TextView tvNoData,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.tvNoData = tvNoData;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_content, iv_back, rv_content, srl_refresh, tv_no_data, tv_search, and the
    // first one that comes back null ends the block with its id kept.
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout still
      // throws ClassCastException at the cast.
      return new ActivitySearchBinding((LinearLayout) rootView, etContent, ivBack, rvContent,
          srlRefresh, tvNoData, tvSearch);
    }
    // The thrown NullPointerException carries the resource name of that first missing id, such as
    // the search button when only tv_search is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
