/*
 * Binds the activity_modify_suggest layout, whose LinearLayout root holds one required EditText.
 * inflate inflates the layout, adds it to the parent only when asked, and hands the root to bind.
 * bind looks up et_suggest; if it is absent, bind throws a NullPointerException naming it, and
 * otherwise wraps the root and the field.
 */
package com.ixvera.pinkparty.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvera.pinkparty.mine.R;

public final class ActivityModifySuggestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSuggest;

  private ActivityModifySuggestBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSuggest) {
    this.rootView = rootView;
    this.etSuggest = etSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifySuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifySuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_suggest, parent, false);
    // If attachToParent is true and the parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifySuggestBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.et_suggest;
      EditText etSuggest = ViewBindings.findChildViewById(rootView, id);
      if (etSuggest == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other class fails this cast with a
      // ClassCastException.
      return new ActivityModifySuggestBinding((LinearLayout) rootView, etSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
