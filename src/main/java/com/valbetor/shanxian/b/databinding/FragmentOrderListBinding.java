/*
 * Gives typed access to the fragment_order_list layout, whose CoordinatorLayout root holds two
 * DrawableTextViews, four TextViews, a TitleBar and the fol_lv include. Inflating and binding both
 * finish in bind, which resolves the eight children in field order, wraps the include in a
 * LayoutRefreshRvBinding, and throws naming the first missing id. The resulting instance only
 * holds references and sets no text or listeners on any view.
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

public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DrawableTextView folCategory;

  @NonNull
  public final TextView folDateEnd;

  @NonNull
  public final TextView folDateStart;

  @NonNull
  public final DrawableTextView folFilter;

  @NonNull
  public final TextView folGrandTotal;

  /**
   * Unlike the other fields, this is a nested binding wrapping the view found under fol_lv, not a
   * View itself.
   */
  @NonNull
  public final LayoutRefreshRvBinding folLv;

  @NonNull
  public final TextView folSearch;

  @NonNull
  public final TitleBar folTitle;

  private FragmentOrderListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DrawableTextView folCategory, @NonNull TextView folDateEnd,
      @NonNull TextView folDateStart, @NonNull DrawableTextView folFilter,
      @NonNull TextView folGrandTotal, @NonNull LayoutRefreshRvBinding folLv,
      @NonNull TextView folSearch, @NonNull TitleBar folTitle) {
    this.rootView = rootView;
    this.folCategory = folCategory;
    this.folDateEnd = folDateEnd;
    this.folDateStart = folDateStart;
    this.folFilter = folFilter;
    this.folGrandTotal = folGrandTotal;
    this.folLv = folLv;
    this.folSearch = folSearch;
    this.folTitle = folTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout parameters, and attaching, when requested, is the
    // separate addView call, so bind always receives the CoordinatorLayout root.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fol_category;
      DrawableTextView folCategory = ViewBindings.findChildViewById(rootView, id);
      if (folCategory == null) {
        break missingId;
      }

      // fol_date_end is looked up before fol_date_start, following the field order rather than the
      // order of the dates, so if both are absent the end date's id is the one reported.
      id = R.id.fol_date_end;
      TextView folDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (folDateEnd == null) {
        break missingId;
      }

      id = R.id.fol_date_start;
      TextView folDateStart = ViewBindings.findChildViewById(rootView, id);
      if (folDateStart == null) {
        break missingId;
      }

      id = R.id.fol_filter;
      DrawableTextView folFilter = ViewBindings.findChildViewById(rootView, id);
      if (folFilter == null) {
        break missingId;
      }

      id = R.id.fol_grand_total;
      TextView folGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (folGrandTotal == null) {
        break missingId;
      }

      id = R.id.fol_lv;
      // Fetched as a plain View because it is only passed on to the nested binding's bind.
      View folLv = ViewBindings.findChildViewById(rootView, id);
      if (folLv == null) {
        break missingId;
      }
      LayoutRefreshRvBinding binding_folLv = LayoutRefreshRvBinding.bind(folLv);

      id = R.id.fol_search;
      TextView folSearch = ViewBindings.findChildViewById(rootView, id);
      if (folSearch == null) {
        break missingId;
      }

      id = R.id.fol_title;
      TitleBar folTitle = ViewBindings.findChildViewById(rootView, id);
      if (folTitle == null) {
        break missingId;
      }

      return new FragmentOrderListBinding((CoordinatorLayout) rootView, folCategory, folDateEnd,
          folDateStart, folFilter, folGrandTotal, binding_folLv, folSearch, folTitle);
    }
    // For a missing fol_grand_total, the ids checked earlier have all resolved, id holds
    // R.id.fol_grand_total, and the thrown NullPointerException carries its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
