/*
 * Wraps the holder_item layout, whose root is a LinearLayout that holds a FilterCheckedTextView
 * with id tv_item, and exposes both as typed references. Both inflate overloads create the views
 * and pass the root to bind, which does the lookup; bind can also be called on a view that already
 * exists.
 */
package com.valbetor.shanxian.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.resource.R;
import com.valbetor.shanxian.resource.filter.FilterCheckedTextView;

public final class HolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterCheckedTextView tvItem;

  private HolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull FilterCheckedTextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no LayoutParams for the root, so the root's layout
    // attributes from the XML are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets LayoutParams of the right type. Attaching is
    // done in the next step instead, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_item;
      FilterCheckedTextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout, even when
      // tv_item was found.
      return new HolderItemBinding((LinearLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
