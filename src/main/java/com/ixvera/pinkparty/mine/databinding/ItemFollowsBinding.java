/*
 * Binds the item_follows layout, a ConstraintLayout root with eight required child views: image
 * views, a LinearLayout, a RecyclerView and two text views. Both inflate overloads inflate the
 * layout and hand its root to bind. bind checks the ids one by one in a fixed order and builds the
 * binding only when all are found. On the first missing id it throws with that id's resource name.
 * The fields are set once in the private constructor and never change.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.base.widget.CircleImageView;
import com.ixvera.pinkparty.mine.R;

public final class ItemFollowsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; the ConstraintLayout cast in bind happens only
   * after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFollows;

  /**
   * Typed as the shared CircleImageView widget from the base module, so the view under iv_header
   * must be of that class or a subclass for the typed lookup to hold.
   */
  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final LinearLayout llFollows;

  @NonNull
  public final RecyclerView recyclerTag;

  @NonNull
  public final TextView tvFollows;

  /**
   * Typed as an AppCompatImageView even though its name begins with tv; the field keeps the type
   * of the view found under tv_super.
   */
  @NonNull
  public final AppCompatImageView tvSuper;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after all eight views have passed a null check.
   */
  private ItemFollowsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFollows, @NonNull CircleImageView ivHeader,
      @NonNull AppCompatImageView ivSex, @NonNull LinearLayout llFollows,
      @NonNull RecyclerView recyclerTag, @NonNull TextView tvFollows,
      @NonNull AppCompatImageView tvSuper, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivFollows = ivFollows;
    this.ivHeader = ivHeader;
    this.ivSex = ivSex;
    this.llFollows = llFollows;
    this.recyclerTag = recyclerTag;
    this.tvFollows = tvFollows;
    this.tvSuper = tvSuper;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while returning the layout root, which bind needs; the attach happens next through addView.
    View root = inflater.inflate(R.layout.item_follows, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Set before each lookup so that after a break id still holds the failing id; if iv_follows
      // and iv_header are found but iv_sex is not, id is R.id.iv_sex.
      id = R.id.iv_follows;
      AppCompatImageView ivFollows = ViewBindings.findChildViewById(rootView, id);
      if (ivFollows == null) {
        break missingId;
      }

      id = R.id.iv_header;
      CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      AppCompatImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.ll_follows;
      LinearLayout llFollows = ViewBindings.findChildViewById(rootView, id);
      if (llFollows == null) {
        break missingId;
      }

      id = R.id.recycler_tag;
      RecyclerView recyclerTag = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTag == null) {
        break missingId;
      }

      id = R.id.tv_follows;
      TextView tvFollows = ViewBindings.findChildViewById(rootView, id);
      if (tvFollows == null) {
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

      // Reached only when all eight lookups returned non-null.
      return new ItemFollowsBinding((ConstraintLayout) rootView, ivFollows, ivHeader, ivSex,
          llFollows, recyclerTag, tvFollows, tvSuper, tvTitle);
    }
    // Runs only after a break; the name is in the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // With iv_sex missing, the message is "Missing required view with ID: " followed by the full
    // resource name of iv_sex.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
