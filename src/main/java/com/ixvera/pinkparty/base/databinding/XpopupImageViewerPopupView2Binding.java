/*
 * Binds an image-viewer popup layout with a FrameLayout root: a HackyViewPager, a
 * PhotoViewContainer, a BlankView, an ImageView, a RelativeLayout and two TextViews, each held as
 * a non-null field. The container field is the root itself, cast before any lookup. Both inflate
 * overloads just create the root and delegate to bind. bind checks seven child ids in a fixed
 * order and throws NullPointerException carrying the resource name of the first one missing.
 */
package com.ixvera.pinkparty.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.base.R;
import com.lxj.xpopup.widget.BlankView;
import com.lxj.xpopup.widget.HackyViewPager;
import com.lxj.xpopup.widget.PhotoViewContainer;

public final class XpopupImageViewerPopupView2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final PhotoViewContainer photoViewContainer;

  @NonNull
  public final BlankView placeholderView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView tvPagerIndicator;

  @NonNull
  public final TextView tvSave;

  private XpopupImageViewerPopupView2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView imgBack, @NonNull HackyViewPager pager,
      @NonNull PhotoViewContainer photoViewContainer, @NonNull BlankView placeholderView,
      @NonNull RelativeLayout rlBack, @NonNull TextView tvPagerIndicator,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.container = container;
    this.imgBack = imgBack;
    this.pager = pager;
    this.photoViewContainer = photoViewContainer;
    this.placeholderView = placeholderView;
    this.rlBack = rlBack;
    this.tvPagerIndicator = tvPagerIndicator;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupImageViewerPopupView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; nothing attaches it unless the caller does.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupImageViewerPopupView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false gives the root the parent's layout params. Attaching is
    // done separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.xpopup_image_viewer_popup_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupImageViewerPopupView2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // This runs before id is first assigned, which is safe only because no break can occur
      // before the first lookup. A root that is not a FrameLayout throws ClassCastException here,
      // ahead of every id check.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.pager;
      // Each lookup is cast on assignment, so a view with this id of another class throws
      // ClassCastException, not the missing-view error.
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.photoViewContainer;
      PhotoViewContainer photoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (photoViewContainer == null) {
        break missingId;
      }

      id = R.id.placeholderView;
      // Like the other lookups, this searches only views below the root, so placeholderView must
      // be a descendant of the root element.
      BlankView placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.tv_pager_indicator;
      TextView tvPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerIndicator == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // rootView and container are passed as the same object, so getRoot() and container always
      // refer to one view.
      return new XpopupImageViewerPopupView2Binding((FrameLayout) rootView, container, imgBack,
          pager, photoViewContainer, placeholderView, rlBack, tvPagerIndicator, tvSave);
    }
    // Example: if img_back, pager and photoViewContainer are found but placeholderView is not, id
    // holds R.id.placeholderView and the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
