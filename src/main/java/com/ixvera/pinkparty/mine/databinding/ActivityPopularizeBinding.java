/*
 * Holds typed references to the activity_popularize layout, whose root is a LinearLayout,
 * including a SlidingTabLayout and a ViewPager. Callers build it through the inflate methods or
 * through bind. bind resolves twelve child views by id and throws on the first missing one, so
 * every public field is non-null on any instance. No part of this layout is exposed as a nested
 * binding, so each field is a direct widget reference.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.pinkparty.mine.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityPopularizeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is a LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDr;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final RelativeLayout rlEarnings;

  /**
   * Typed as the flyco SlidingTabLayout. The field only holds the reference, and pairing it with
   * vpContent is left to callers.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTodayEarnings;

  @NonNull
  public final TextView tvTotalEarnings;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Reached only from bind, after all twelve lookups succeed.
   */
  private ActivityPopularizeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView civImg,
      @NonNull ImageView ivBack, @NonNull ImageView ivDr, @NonNull RelativeLayout rlBar,
      @NonNull RelativeLayout rlEarnings, @NonNull SlidingTabLayout tabLayout,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvRule,
      @NonNull TextView tvTodayEarnings, @NonNull TextView tvTotalEarnings,
      @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.civImg = civImg;
    this.ivBack = ivBack;
    this.ivDr = ivDr;
    this.rlBar = rlBar;
    this.rlEarnings = rlEarnings;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRule = tvRule;
    this.tvTodayEarnings = tvTodayEarnings;
    this.tvTotalEarnings = tvTotalEarnings;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityPopularizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from the parent without adding
    // it; attaching happens just below, and only on request.
    View root = inflater.inflate(R.layout.activity_popularize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularizeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.civ_img;
      CircleImageView civImg = ViewBindings.findChildViewById(rootView, id);
      if (civImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dr;
      ImageView ivDr = ViewBindings.findChildViewById(rootView, id);
      if (ivDr == null) {
        break missingId;
      }

      id = R.id.rl_bar;
      RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.rl_earnings;
      RelativeLayout rlEarnings = ViewBindings.findChildViewById(rootView, id);
      if (rlEarnings == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake-case ids around it, so R.id.tabLayout
      // must match the layout's id exactly as spelled.
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // tv_todayEarnings and tv_totalEarnings mix cases in the id name; the field names drop the
      // underscore.
      id = R.id.tv_todayEarnings;
      TextView tvTodayEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayEarnings == null) {
        break missingId;
      }

      id = R.id.tv_totalEarnings;
      TextView tvTotalEarnings = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEarnings == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all
      // lookups pass.
      return new ActivityPopularizeBinding((LinearLayout) rootView, civImg, ivBack, ivDr, rlBar,
          rlEarnings, tabLayout, tvName, tvNumber, tvRule, tvTodayEarnings, tvTotalEarnings,
          vpContent);
    }
    // Example: if iv_dr is absent, civ_img and iv_back pass and id is left as R.id.iv_dr. Its
    // resource name is then thrown in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
