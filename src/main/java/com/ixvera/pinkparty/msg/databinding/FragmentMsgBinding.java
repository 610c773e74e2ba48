/*
 * Typed access to fragment_msg: a LinearLayout root with a search EditText and five TextViews.
 * Both inflate overloads end in bind, which looks the six children up by id in field order and
 * returns a binding only when every one exists; the first absent id is reported by resource name
 * in a NullPointerException.
 */
package com.ixvera.pinkparty.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.msg.R;

/**
 * Typed handles for fragment_msg.
 */
public final class FragmentMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvInteractive;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  private FragmentMsgBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch, @NonNull TextView tvFollow, @NonNull TextView tvInteractive, @NonNull TextView tvMsg, @NonNull TextView tvService, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.tvFollow = tvFollow;
    this.tvInteractive = tvInteractive;
    this.tvMsg = tvMsg;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so parent only provides the root's layout params; the root is
    // added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgBinding bind(@NonNull View rootView) {
    int id;
    // One id variable serves all six lookups and is overwritten before each, so at a break it
    // names the failed view. Example: et_search and tv_follow are found and tv_interactive is
    // absent, so id is R.id.tv_interactive and tv_msg, tv_service and tv_title are never searched.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_interactive;
      TextView tvInteractive = ViewBindings.findChildViewById(rootView, id);
      if (tvInteractive == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all six views found; the cast requires the layout root to be a
      // LinearLayout.
      return new FragmentMsgBinding((LinearLayout) rootView, etSearch, tvFollow, tvInteractive, tvMsg, tvService, tvTitle);
    }
    // getResourceName turns the int id into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
