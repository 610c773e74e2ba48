/*
 * Gives typed access to the views of activity_main: the five tab containers, plus the icons and
 * labels of four tabs. Callers use inflate to create the layout, or bind to wrap one that already
 * exists; both end in bind. bind looks up every required id in a fixed order, and it either builds
 * the binding or throws naming the first id it could not find.
 */
package com.ixvera.pinkparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.R;

/**
 * Typed handles for activity_main; bind throws if a required view is missing.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the layout root to LinearLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDynamicTab;

  @NonNull
  public final ImageView ivHomeTab;

  @NonNull
  public final ImageView ivMineTab;

  @NonNull
  public final ImageView ivMsgTab;

  /**
   * ll_aid_tab, ll_discover_tab and ll_live_tab are bound only as containers; this binding exposes
   * no icon or label for them.
   */
  @NonNull
  public final LinearLayout llAidTab;

  @NonNull
  public final LinearLayout llDiscoverTab;

  @NonNull
  public final LinearLayout llHomeTab;

  @NonNull
  public final LinearLayout llLiveTab;

  @NonNull
  public final LinearLayout llMineTab;

  @NonNull
  public final TextView tvDynamicTab;

  @NonNull
  public final TextView tvHomeTab;

  @NonNull
  public final TextView tvMineTab;

  @NonNull
  public final TextView tvMsgTab;

  /**
   * Private, so bind is the only way to build an instance, and it only does so once all thirteen
   * views are found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDynamicTab,
      @NonNull ImageView ivHomeTab,
      @NonNull ImageView ivMineTab,
      @NonNull ImageView ivMsgTab,
      @NonNull LinearLayout llAidTab,
      @NonNull LinearLayout llDiscoverTab,
      @NonNull LinearLayout llHomeTab,
      @NonNull LinearLayout llLiveTab,
      @NonNull LinearLayout llMineTab,
      @NonNull TextView tvDynamicTab,
      @NonNull TextView tvHomeTab,
      @NonNull TextView tvMineTab,
      @NonNull TextView tvMsgTab) {
    this.rootView = rootView;
    this.ivDynamicTab = ivDynamicTab;
    this.ivHomeTab = ivHomeTab;
    this.ivMineTab = ivMineTab;
    this.ivMsgTab = ivMsgTab;
    this.llAidTab = llAidTab;
    this.llDiscoverTab = llDiscoverTab;
    this.llHomeTab = llHomeTab;
    this.llLiveTab = llLiveTab;
    this.llMineTab = llMineTab;
    this.tvDynamicTab = tvDynamicTab;
    this.tvHomeTab = tvHomeTab;
    this.tvMineTab = tvMineTab;
    this.tvMsgTab = tvMsgTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand afterwards. Passing the parent
    // still gives the root matching layout params. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in this order, so the reported id is the earliest missing one. For example, if
      // only tv_msg_tab were absent, the twelve earlier lookups would succeed, and the exception
      // would name tv_msg_tab.
      id = R.id.iv_dynamic_tab;
      ImageView ivDynamicTab = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicTab == null) {
        break missingId;
      }

      id = R.id.iv_home_tab;
      ImageView ivHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTab == null) {
        break missingId;
      }

      id = R.id.iv_mine_tab;
      ImageView ivMineTab = ViewBindings.findChildViewById(rootView, id);
      if (ivMineTab == null) {
        break missingId;
      }

      id = R.id.iv_msg_tab;
      ImageView ivMsgTab = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgTab == null) {
        break missingId;
      }

      id = R.id.ll_aid_tab;
      LinearLayout llAidTab = ViewBindings.findChildViewById(rootView, id);
      if (llAidTab == null) {
        break missingId;
      }

      id = R.id.ll_discover_tab;
      LinearLayout llDiscoverTab = ViewBindings.findChildViewById(rootView, id);
      if (llDiscoverTab == null) {
        break missingId;
      }

      id = R.id.ll_home_tab;
      LinearLayout llHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTab == null) {
        break missingId;
      }

      id = R.id.ll_live_tab;
      LinearLayout llLiveTab = ViewBindings.findChildViewById(rootView, id);
      if (llLiveTab == null) {
        break missingId;
      }

      id = R.id.ll_mine_tab;
      LinearLayout llMineTab = ViewBindings.findChildViewById(rootView, id);
      if (llMineTab == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_tab;
      TextView tvDynamicTab = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicTab == null) {
        break missingId;
      }

      id = R.id.tv_home_tab;
      TextView tvHomeTab = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTab == null) {
        break missingId;
      }

      id = R.id.tv_mine_tab;
      TextView tvMineTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMineTab == null) {
        break missingId;
      }

      id = R.id.tv_msg_tab;
      TextView tvMsgTab = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTab == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, ivDynamicTab, ivHomeTab, ivMineTab, ivMsgTab, llAidTab, llDiscoverTab, llHomeTab, llLiveTab, llMineTab, tvDynamicTab, tvHomeTab, tvMineTab, tvMsgTab);
    }
    // getResourceName gives the full package:id/name form, so the message pinpoints the id in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
