/*
 * Binds the fragment_mine layout, whose root is a FrameLayout, to thirty-one typed fields. The
 * fields cover a wallet block, a VIP group and images, a logo and sex image, a tag RecyclerView, a
 * SmartRefreshLayout and many TextViews, several in label and Value pairs. inflate builds the tree
 * from the layout and hands its root to bind, which looks up every id in declaration order. bind
 * returns a binding only when all thirty-one children are found; the first missing one ends the
 * search with a NullPointerException carrying its resource name. The fields are final and set once
 * in the private constructor, so a binding instance never changes which views it points to.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.pinkparty.mine.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings, this root is a FrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clWallet;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references.
   * Setting this field's visibility changes all members at once, not just one view.
   */
  @NonNull
  public final Group groupVip;

  /**
   * Typed as the shared CircleImageView widget, so the layout must declare iv_logo with that class
   * for the lookup to succeed.
   */
  @NonNull
  public final CircleImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final AppCompatImageView ivVipBg;

  @NonNull
  public final AppCompatImageView ivVipTitle;

  @NonNull
  public final RecyclerView recyclerTag;

  /**
   * The refresh container is found by id like any other child, so it must sit below the
   * FrameLayout root; the root itself is not checked under this id.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvAbout;

  /**
   * Despite its tv prefix this field is an ImageView, so only ImageView methods such as
   * setImageResource are available on it, not setText.
   */
  @NonNull
  public final ImageView tvCreateVip;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansValue;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvLikeValue;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOpenLock;

  @NonNull
  public final TextView tvOpenLockValue;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvPhotoUpload;

  @NonNull
  public final TextView tvSee;

  @NonNull
  public final TextView tvSeeValue;

  @NonNull
  public final TextView tvSetting;

  /**
   * Also an image view despite the tv prefix; it is typed AppCompatImageView, matching the lookup
   * in bind.
   */
  @NonNull
  public final AppCompatImageView tvSuper;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipDes;

  @NonNull
  public final TextView tvWalletTitle;

  @NonNull
  public final TextView tvWalletValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clWallet,
      @NonNull Group groupVip, @NonNull CircleImageView ivLogo, @NonNull AppCompatImageView ivSex,
      @NonNull AppCompatImageView ivVipBg, @NonNull AppCompatImageView ivVipTitle,
      @NonNull RecyclerView recyclerTag, @NonNull SmartRefreshLayout srlRefresh,
      @NonNull TextView tvAbout, @NonNull ImageView tvCreateVip, @NonNull TextView tvDynamic,
      @NonNull TextView tvFans, @NonNull TextView tvFansValue, @NonNull TextView tvFeedback,
      @NonNull TextView tvInvite, @NonNull TextView tvLike, @NonNull TextView tvLikeValue,
      @NonNull TextView tvModify, @NonNull TextView tvMoney, @NonNull TextView tvOpenLock,
      @NonNull TextView tvOpenLockValue, @NonNull TextView tvPhoto,
      @NonNull TextView tvPhotoUpload, @NonNull TextView tvSee, @NonNull TextView tvSeeValue,
      @NonNull TextView tvSetting, @NonNull AppCompatImageView tvSuper, @NonNull TextView tvTitle,
      @NonNull TextView tvVipDes, @NonNull TextView tvWalletTitle,
      @NonNull TextView tvWalletValue) {
    this.rootView = rootView;
    this.clWallet = clWallet;
    this.groupVip = groupVip;
    this.ivLogo = ivLogo;
    this.ivSex = ivSex;
    this.ivVipBg = ivVipBg;
    this.ivVipTitle = ivVipTitle;
    this.recyclerTag = recyclerTag;
    this.srlRefresh = srlRefresh;
    this.tvAbout = tvAbout;
    this.tvCreateVip = tvCreateVip;
    this.tvDynamic = tvDynamic;
    this.tvFans = tvFans;
    this.tvFansValue = tvFansValue;
    this.tvFeedback = tvFeedback;
    this.tvInvite = tvInvite;
    this.tvLike = tvLike;
    this.tvLikeValue = tvLikeValue;
    this.tvModify = tvModify;
    this.tvMoney = tvMoney;
    this.tvOpenLock = tvOpenLock;
    this.tvOpenLockValue = tvOpenLockValue;
    this.tvPhoto = tvPhoto;
    this.tvPhotoUpload = tvPhotoUpload;
    this.tvSee = tvSee;
    this.tvSeeValue = tvSeeValue;
    this.tvSetting = tvSetting;
    this.tvSuper = tvSuper;
    this.tvTitle = tvTitle;
    this.tvVipDes = tvVipDes;
    this.tvWalletTitle = tvWalletTitle;
    this.tvWalletValue = tvWalletValue;
  }

  /**
   * Returns the FrameLayout given to bind, which is also the view a fragment would hand back as
   * its content.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params are not taken from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id, so after a break id identifies the failing child. If
    // cl_wallet exists but group_vip does not, id becomes R.id.group_vip, and the twenty-nine
    // later ids are never searched.
    missingId: {
      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.group_vip;
      Group groupVip = ViewBindings.findChildViewById(rootView, id);
      if (groupVip == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      CircleImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      AppCompatImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_title;
      AppCompatImageView ivVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTitle == null) {
        break missingId;
      }

      id = R.id.recycler_tag;
      RecyclerView recyclerTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTag == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      // This lookup yields an ImageView; if the layout puts a plain TextView under tv_create_vip,
      // the assignment throws a ClassCastException rather than returning null.
      id = R.id.tv_create_vip;
      ImageView tvCreateVip = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateVip == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_value;
      TextView tvFansValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFansValue == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_like_value;
      TextView tvLikeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeValue == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_open_lock;
      TextView tvOpenLock = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLock == null) {
        break missingId;
      }

      id = R.id.tv_open_lock_value;
      TextView tvOpenLockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenLockValue == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_photo_upload;
      TextView tvPhotoUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoUpload == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_see_value;
      TextView tvSeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeValue == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // The lookup for tv_super expects an AppCompatImageView; the check that follows catches only
      // absence, not a wrong class.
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

      id = R.id.tv_vip_des;
      TextView tvVipDes = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDes == null) {
        break missingId;
      }

      id = R.id.tv_wallet_title;
      TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_value;
      TextView tvWalletValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletValue == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The view given to bind must be a
      // FrameLayout, or this cast throws before any binding exists.
      return new FragmentMineBinding((FrameLayout) rootView, clWallet, groupVip, ivLogo, ivSex,
          ivVipBg, ivVipTitle, recyclerTag, srlRefresh, tvAbout, tvCreateVip, tvDynamic, tvFans,
          tvFansValue, tvFeedback, tvInvite, tvLike, tvLikeValue, tvModify, tvMoney, tvOpenLock,
          tvOpenLockValue, tvPhoto, tvPhotoUpload, tvSee, tvSeeValue, tvSetting, tvSuper, tvTitle,
          tvVipDes, tvWalletTitle, tvWalletValue);
    }
    // Resolves the remembered int id to its package:type/entry name, so the exception reads, for
    // example, as an id/tv_wallet_value entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
