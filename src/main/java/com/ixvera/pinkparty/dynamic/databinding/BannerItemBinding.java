/*
 * Wraps the banner_item layout, a FrameLayout holding an image and a video player, and exposes
 * both as typed fields. inflate builds the layout and bind looks up image, then video_view. bind
 * returns the holder when both are found, or throws a NullPointerException naming the first id
 * that is absent.
 */
package com.ixvera.pinkparty.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.lib.tiktok.videoplayer.player.VideoView;
import com.ixvera.pinkparty.dynamic.R;

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final VideoView videoView;

  private BannerItemBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView image,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.image = image;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; a true attachToParent adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.image;
      // Only descendants of rootView are searched, so an id placed on the root FrameLayout itself
      // would not be found.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast holds only if the root element of banner_item is a FrameLayout.
      return new BannerItemBinding((FrameLayout) rootView, image, videoView);
    }
    // If image is absent, the lookup stops there and video_view is never checked, so the message
    // names image even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
