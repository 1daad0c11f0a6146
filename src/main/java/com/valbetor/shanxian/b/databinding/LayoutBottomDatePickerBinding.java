/*
 * Holds typed references to the views of R.layout.layout_bottom_date_picker: a ConstraintLayout
 * root, one TextView, one LinearLayout, a plain View and two RecyclerViews. The inflate overloads
 * build the view tree and pass its root to bind, which looks up every child by id before it
 * constructs the holder, so no instance is ever created with a view missing.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class LayoutBottomDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bdpConfirm;

  @NonNull
  public final LinearLayout bdpLayout;

  @NonNull
  public final View bdpLine;

  @NonNull
  public final RecyclerView bdpMonth;

  @NonNull
  public final RecyclerView bdpYear;

  private LayoutBottomDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bdpConfirm, @NonNull LinearLayout bdpLayout, @NonNull View bdpLine,
      @NonNull RecyclerView bdpMonth, @NonNull RecyclerView bdpYear) {
    this.rootView = rootView;
    this.bdpConfirm = bdpConfirm;
    this.bdpLayout = bdpLayout;
    this.bdpLine = bdpLine;
    this.bdpMonth = bdpMonth;
    this.bdpYear = bdpYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies LayoutParams for
    // the root; attaching happens by hand below, so attachToParent true with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_bottom_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomDatePickerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it names the first view not
    // found: if bdp_layout is absent the block exits there and the message names bdp_layout, even
    // when later ids are missing too.
    int id;
    missingId: {
      id = R.id.bdp_confirm;
      TextView bdpConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bdpConfirm == null) {
        break missingId;
      }

      id = R.id.bdp_layout;
      LinearLayout bdpLayout = ViewBindings.findChildViewById(rootView, id);
      if (bdpLayout == null) {
        break missingId;
      }

      id = R.id.bdp_line;
      View bdpLine = ViewBindings.findChildViewById(rootView, id);
      if (bdpLine == null) {
        break missingId;
      }

      id = R.id.bdp_month;
      RecyclerView bdpMonth = ViewBindings.findChildViewById(rootView, id);
      if (bdpMonth == null) {
        break missingId;
      }

      id = R.id.bdp_year;
      RecyclerView bdpYear = ViewBindings.findChildViewById(rootView, id);
      if (bdpYear == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new LayoutBottomDatePickerBinding((ConstraintLayout) rootView, bdpConfirm, bdpLayout,
          bdpLine, bdpMonth, bdpYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
