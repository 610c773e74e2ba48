/*
 * Gives typed access to the two child views of the fragment_dynamic layout. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up each required child by id and
 * wraps them with the root in a new instance. The fields are final, so one instance keeps pointing
 * at the same views for its whole life.
 */
package com.ixvera.pinkparty.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.pinkparty.dynamic.R;

/**
 * Binding for fragment_dynamic: the tab strip over the feed pager.
 */
public final class FragmentDynamicBinding implements ViewBinding {
  /**
   * The root view, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final ViewPager viewPager;

  private FragmentDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewType, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.recyclerViewType = recyclerViewType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds the
   * root itself when asked; attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // the exception below always names the first view that was not found.
    missingId: {
      id = R.id.recycler_view_type;
      RecyclerView recyclerViewType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewType == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentDynamicBinding((LinearLayout) rootView, recyclerViewType, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
