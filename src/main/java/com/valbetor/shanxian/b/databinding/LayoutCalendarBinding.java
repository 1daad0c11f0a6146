/*
 * Holds typed references to the views of R.layout.layout_calendar: a LinearLayout root, a
 * RecyclerView and a TitleBar. Both inflate overloads build the tree and hand it to bind, which
 * checks the two ids in order before it constructs the holder.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class LayoutCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lcRv;

  @NonNull
  public final TitleBar lcTitle;

  private LayoutCalendarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView lcRv,
      @NonNull TitleBar lcTitle) {
    this.rootView = rootView;
    this.lcRv = lcRv;
    this.lcTitle = lcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies LayoutParams; attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that the exception below names the missing view;
      // lc_rv is checked first, so if both views are absent only lc_rv is reported.
      id = R.id.lc_rv;
      RecyclerView lcRv = ViewBindings.findChildViewById(rootView, id);
      if (lcRv == null) {
        break missingId;
      }

      id = R.id.lc_title;
      TitleBar lcTitle = ViewBindings.findChildViewById(rootView, id);
      if (lcTitle == null) {
        break missingId;
      }

      return new LayoutCalendarBinding((LinearLayout) rootView, lcRv, lcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
