/*
 * Binds the place-selection screen: the search input with its search and cancel texts, the map and
 * its locate image, the refreshable place list and the send text. inflate builds
 * activity_select_location and hands the root to bind. bind resolves nine children in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException with that ID's
 * resource name. Only when every lookup succeeds is the private constructor called, so no field of
 * an instance is null.
 */
package com.ixvera.pinkparty.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.ixvera.pinkparty.map.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_select_location: the search bar, the map with its locate button and the
 * place list.
 */
public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivLoacation;

  @NonNull
  public final MapView mvMap;

  /**
   * Typed as plain View, so callers get only View methods on the bar unless they cast it.
   */
  @NonNull
  public final View rlBar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSend;

  private ActivitySelectLocationBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivLoacation, @NonNull MapView mvMap, @NonNull View rlBar,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvCancel, @NonNull TextView tvSearch, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivLoacation = ivLoacation;
    this.mvMap = mvMap;
    this.rlBar = rlBar;
    this.rvContent = rvContent;
    this.srlRefresh = srlRefresh;
    this.tvCancel = tvCancel;
    this.tvSearch = tvSearch;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. addView below does so when asked, and parent must be
    // non-null then.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    // Reassigned before each of the nine lookups so that, after a break, it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_loacation;
      ImageView ivLoacation = ViewBindings.findChildViewById(rootView, id);
      if (ivLoacation == null) {
        break missingId;
      }

      id = R.id.mv_map;
      MapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.rl_bar;
      // The rl_bar lookup accepts any View subtype, so it fails only when the ID is absent, not
      // when the layout changes the view's class.
      View rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new ActivitySelectLocationBinding((LinearLayout) rootView, etInput, ivLoacation, mvMap,
          rlBar, rvContent, srlRefresh, tvCancel, tvSearch, tvSend);
    }
    // For example, with et_input, iv_loacation and mv_map found but rl_bar absent, id is
    // R.id.rl_bar here, and rv_content through tv_send were never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
