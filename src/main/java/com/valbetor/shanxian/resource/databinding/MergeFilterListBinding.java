/*
 * Binds a merged layout of three list views to typed fields. inflate adds the layout's views
 * straight into the given parent, then bind finds each list view under that parent by id. It
 * returns the binding only when all three are found, and otherwise throws an exception that names
 * the first missing id.
 */
package com.valbetor.shanxian.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.resource.R;

import java.util.Objects;

public final class MergeFilterListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ListView lvLeft;

  @NonNull
  public final ListView lvRight;

  @NonNull
  public final ListView lvThird;

  private MergeFilterListBinding(@NonNull View rootView, @NonNull ListView lvLeft,
      @NonNull ListView lvRight, @NonNull ListView lvThird) {
    this.rootView = rootView;
    this.lvLeft = lvLeft;
    this.lvRight = lvRight;
    this.lvThird = lvThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root view of its own, so a parent is required: its views attach to the
    // parent, and the parent becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.merge_filter_list, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeFilterListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the constructor runs only
    // when all three views exist.
    missingId: {
      id = R.id.lv_left;
      ListView lvLeft = ViewBindings.findChildViewById(rootView, id);
      if (lvLeft == null) {
        break missingId;
      }

      id = R.id.lv_right;
      ListView lvRight = ViewBindings.findChildViewById(rootView, id);
      if (lvRight == null) {
        break missingId;
      }

      id = R.id.lv_third;
      ListView lvThird = ViewBindings.findChildViewById(rootView, id);
      if (lvThird == null) {
        break missingId;
      }

      return new MergeFilterListBinding(rootView, lvLeft, lvRight, lvThird);
    }
    // id still holds the failed lookup's id. For example, if lv_right is missing, id equals
    // R.id.lv_right, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
