/*
 * Binds the four required views of include_lib_script_head under a ConstraintLayout root. Both
 * inflate overloads build the tree detached from any parent, optionally add it to a parent, and
 * then pass the layout's own root to bind. bind resolves each id in a fixed order and throws a
 * NullPointerException with the resource name of the first one not found.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.b.widget.VpRecyclerView;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class IncludeLibScriptHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTextView fsDiff;

  @NonNull
  public final DrawableTextView fsPeopleNum;

  @NonNull
  public final TextView fsSearch;

  @NonNull
  public final VpRecyclerView fsTags;

  private IncludeLibScriptHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTextView fsDiff, @NonNull DrawableTextView fsPeopleNum,
      @NonNull TextView fsSearch, @NonNull VpRecyclerView fsTags) {
    this.rootView = rootView;
    this.fsDiff = fsDiff;
    this.fsPeopleNum = fsPeopleNum;
    this.fsSearch = fsSearch;
    this.fsTags = fsTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLibScriptHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLibScriptHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout itself instead of parent, which bind needs for
    // its cast; when attaching is requested, it is done manually on the next line.
    View root = inflater.inflate(R.layout.include_lib_script_head, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLibScriptHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // fs_diff is checked first and fs_tags last, so if several views are absent the exception
    // names the earliest in this order.
    missingId: {
      id = R.id.fs_diff;
      DrawableTextView fsDiff = ViewBindings.findChildViewById(rootView, id);
      if (fsDiff == null) {
        break missingId;
      }

      id = R.id.fs_people_num;
      DrawableTextView fsPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (fsPeopleNum == null) {
        break missingId;
      }

      id = R.id.fs_search;
      TextView fsSearch = ViewBindings.findChildViewById(rootView, id);
      if (fsSearch == null) {
        break missingId;
      }

      id = R.id.fs_tags;
      VpRecyclerView fsTags = ViewBindings.findChildViewById(rootView, id);
      if (fsTags == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout and runs only after all four
      // lookups succeed.
      return new IncludeLibScriptHeadBinding((ConstraintLayout) rootView, fsDiff, fsPeopleNum,
          fsSearch, fsTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
