/*
 * Wraps the base state screen: a content frame plus the included empty and loading layouts, each
 * reached through its own nested binding. inflate produces the root and bind resolves the three
 * children in order. The included views are handed to the bind methods of LayoutStateEmptyBinding
 * and LayoutStateProgressBinding, so one call checks the whole tree.
 */
package com.ixvera.pinkparty.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.R;

/** Typed handles for fragment_base_state: the content frame with the included empty and loading views. */
public final class FragmentBaseStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final LayoutStateEmptyBinding viewEmpty;

  @NonNull
  public final LayoutStateProgressBinding viewProgress;

  private FragmentBaseStateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout viewContent,
      @NonNull LayoutStateEmptyBinding viewEmpty,
      @NonNull LayoutStateProgressBinding viewProgress) {
    this.rootView = rootView;
    this.viewContent = viewContent;
    this.viewEmpty = viewEmpty;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at inflation time. Adding the view afterwards keeps
    // the inflated root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.fragment_base_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseStateBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the error, with id still set
    // to the lookup that failed.
    missingId: {
      id = R.id.view_content;
      FrameLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // The include is looked up as a plain View, because only its nested binding knows the
      // concrete type.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws with the inner view's id, such as text_tip,
      // if the included layout lacks a child. That exception escapes this method directly and does
      // not pass through the missingId path below.
      LayoutStateEmptyBinding binding_viewEmpty = LayoutStateEmptyBinding.bind(viewEmpty);

      id = R.id.view_progress;
      View viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }
      LayoutStateProgressBinding binding_viewProgress = LayoutStateProgressBinding.bind(viewProgress);

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentBaseStateBinding((FrameLayout) rootView, viewContent, binding_viewEmpty,
          binding_viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
