/*
 * Wraps the profile header layout, whose root is a ConstraintLayout, in an object holding final
 * references to seventeen named child views, so callers reach them without repeated lookups. Both
 * inflate overloads parse the layout and pass the new view to bind, which can also be called
 * directly on a view inflated elsewhere. bind looks up each child in a fixed order and either
 * builds the binding from all of them or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.ixvera.pinkparty.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.home.R;

public final class ItemProfileHeaderBinding implements ViewBinding {
  /**
   * bind fills this by casting the view it was given, so it is the header's outermost view rather
   * than a found child, and it is what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLogo;

  @NonNull
  public final FrameLayout flOnline;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivFollows;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final LinearLayout llFollow;

  /**
   * Only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollows;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvModifyNikename;

  @NonNull
  public final TextView tvOnlineStatus;

  /**
   * Found and typed as an AppCompatImageView, so it takes drawables rather than text.
   */
  @NonNull
  public final AppCompatImageView tvSuper;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only through bind, after every argument has been found non-null
   * under the root.
   */
  private ItemProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLogo, @NonNull FrameLayout flOnline,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFollows,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivSex, @NonNull LinearLayout llFollow,
      @NonNull RecyclerView recyclerTag, @NonNull TextView tvDistance, @NonNull TextView tvFansNum,
      @NonNull TextView tvFollows, @NonNull TextView tvLastTime,
      @NonNull TextView tvModifyNikename, @NonNull TextView tvOnlineStatus,
      @NonNull AppCompatImageView tvSuper, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flLogo = flLogo;
    this.flOnline = flOnline;
    this.ivBack = ivBack;
    this.ivFollows = ivFollows;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivSex = ivSex;
    this.llFollow = llFollow;
    this.recyclerTag = recyclerTag;
    this.tvDistance = tvDistance;
    this.tvFansNum = tvFansNum;
    this.tvFollows = tvFollows;
    this.tvLastTime = tvLastTime;
    this.tvModifyNikename = tvModifyNikename;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvSuper = tvSuper;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. Attaching is forced off here, so the view
    // is added at most once, by the branch below.
    View root = inflater.inflate(R.layout.item_profile_header, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Lookups run top to bottom, and each one assigns id before searching, which keeps id equal to
    // the view currently being checked.
    missingId: {
      id = R.id.fl_logo;
      FrameLayout flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      id = R.id.fl_online;
      FrameLayout flOnline = ViewBindings.findChildViewById(rootView, id);
      if (flOnline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_follows;
      AppCompatImageView ivFollows = ViewBindings.findChildViewById(rootView, id);
      if (ivFollows == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.recycler_tag;
      RecyclerView recyclerTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTag == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follows;
      TextView tvFollows = ViewBindings.findChildViewById(rootView, id);
      if (tvFollows == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_modify_nikename;
      TextView tvModifyNikename = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyNikename == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_super;
      AppCompatImageView tvSuper = ViewBindings.findChildViewById(rootView, id);
      if (tvSuper == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemProfileHeaderBinding((ConstraintLayout) rootView, flLogo, flOnline, ivBack,
          ivFollows, ivLogo, ivMore, ivSex, llFollow, recyclerTag, tvDistance, tvFansNum, tvFollows,
          tvLastTime, tvModifyNikename, tvOnlineStatus, tvSuper, tvTitle);
    }
    // id still holds the first lookup that came back null. For example, if fl_logo and fl_online
    // exist but iv_back does not, the message ends with the package:id/iv_back name that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
