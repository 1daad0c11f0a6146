/*
 * Inflates or wraps the fragment_collection_record layout and keeps typed references to its views:
 * five TextView or DrawableTextView children, a TitleBar, and a LayoutRefreshRvBinding for an
 * included layout. Both inflate methods finish in bind. bind looks up each id under the root in a
 * fixed order and throws on the first one it cannot find. So any binding it returns has every
 * field set, and the fields never change afterwards.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentCollectionRecordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView fcrDateEnd;

  @NonNull
  public final TextView fcrDateStart;

  @NonNull
  public final DrawableTextView fcrFilter;

  @NonNull
  public final TextView fcrGrandTotal;

  @NonNull
  public final LayoutRefreshRvBinding fcrLv;

  @NonNull
  public final TextView fcrSearch;

  @NonNull
  public final TitleBar fcrTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and rootView has already been cast.
   */
  private FragmentCollectionRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView fcrDateEnd, @NonNull TextView fcrDateStart,
      @NonNull DrawableTextView fcrFilter, @NonNull TextView fcrGrandTotal,
      @NonNull LayoutRefreshRvBinding fcrLv, @NonNull TextView fcrSearch,
      @NonNull TitleBar fcrTitle) {
    this.rootView = rootView;
    this.fcrDateEnd = fcrDateEnd;
    this.fcrDateStart = fcrDateStart;
    this.fcrFilter = fcrFilter;
    this.fcrGrandTotal = fcrGrandTotal;
    this.fcrLv = fcrLv;
    this.fcrSearch = fcrSearch;
    this.fcrTitle = fcrTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, and the
    // caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // which is the view bind must search. parent is still passed so the root gets layout params
    // from it.
    View root = inflater.inflate(R.layout.fragment_collection_record, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that when a break leaves the block, id still holds the id
      // that failed, for the message below.
      id = R.id.fcr_date_end;
      // ViewBindings.findChildViewById searches the children of rootView and their subtrees. A
      // view of another class under this id throws ClassCastException at this assignment.
      TextView fcrDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (fcrDateEnd == null) {
        break missingId;
      }

      id = R.id.fcr_date_start;
      TextView fcrDateStart = ViewBindings.findChildViewById(rootView, id);
      if (fcrDateStart == null) {
        break missingId;
      }

      id = R.id.fcr_filter;
      DrawableTextView fcrFilter = ViewBindings.findChildViewById(rootView, id);
      if (fcrFilter == null) {
        break missingId;
      }

      id = R.id.fcr_grand_total;
      TextView fcrGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (fcrGrandTotal == null) {
        break missingId;
      }

      id = R.id.fcr_lv;
      View fcrLv = ViewBindings.findChildViewById(rootView, id);
      if (fcrLv == null) {
        break missingId;
      }
      // The included layout is found as a plain View and handed to LayoutRefreshRvBinding.bind,
      // and the field keeps that nested binding rather than the View.
      LayoutRefreshRvBinding binding_fcrLv = LayoutRefreshRvBinding.bind(fcrLv);

      id = R.id.fcr_search;
      TextView fcrSearch = ViewBindings.findChildViewById(rootView, id);
      if (fcrSearch == null) {
        break missingId;
      }

      id = R.id.fcr_title;
      TitleBar fcrTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcrTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a CoordinatorLayout, for
      // example a view built from another layout.
      return new FragmentCollectionRecordBinding((CoordinatorLayout) rootView, fcrDateEnd,
          fcrDateStart, fcrFilter, fcrGrandTotal, binding_fcrLv, fcrSearch, fcrTitle);
    }
    // Reached only by a break. If fcr_date_end through fcr_lv are found but fcr_search is not, id
    // equals R.id.fcr_search, and getResourceName yields the package:id/fcr_search form used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
