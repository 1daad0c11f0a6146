/*
 * Gives typed access to the fragment_manage_vip layout, whose CoordinatorLayout root holds an
 * AppBarLayout, a TitleBar, four DrawableTextViews, a TextView and the fmv_lv include. inflate
 * builds the tree and calls bind, which resolves all eight children in field order, wraps the
 * include in its own binding, and throws naming the first missing id. The public fields are final
 * and set once in the private constructor.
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

import com.google.android.material.appbar.AppBarLayout;
import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentManageVipBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView fbmFab;

  @NonNull
  public final AppBarLayout fmvBar;

  @NonNull
  public final DrawableTextView fmvFilter;

  /**
   * Exposes the included refresh-list layout as its own binding, so its inner views are reached
   * through this nested object rather than through a raw View.
   */
  @NonNull
  public final LayoutRefreshRvBinding fmvLv;

  @NonNull
  public final DrawableTextView fmvSearch;

  @NonNull
  public final DrawableTextView fmvSortActive;

  @NonNull
  public final DrawableTextView fmvSortTime;

  @NonNull
  public final TitleBar fmvTitle;

  private FragmentManageVipBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView fbmFab,
      @NonNull AppBarLayout fmvBar, @NonNull DrawableTextView fmvFilter,
      @NonNull LayoutRefreshRvBinding fmvLv, @NonNull DrawableTextView fmvSearch,
      @NonNull DrawableTextView fmvSortActive, @NonNull DrawableTextView fmvSortTime,
      @NonNull TitleBar fmvTitle) {
    this.rootView = rootView;
    this.fbmFab = fbmFab;
    this.fmvBar = fmvBar;
    this.fmvFilter = fmvFilter;
    this.fmvLv = fmvLv;
    this.fmvSearch = fmvSearch;
    this.fmvSortActive = fmvSortActive;
    this.fmvSortTime = fmvSortTime;
    this.fmvTitle = fmvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters from parent
    // while the returned view stays the CoordinatorLayout root, which the cast in bind needs.
    View root = inflater.inflate(R.layout.fragment_manage_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fbm_fab;
      TextView fbmFab = ViewBindings.findChildViewById(rootView, id);
      if (fbmFab == null) {
        break missingId;
      }

      id = R.id.fmv_bar;
      AppBarLayout fmvBar = ViewBindings.findChildViewById(rootView, id);
      if (fmvBar == null) {
        break missingId;
      }

      id = R.id.fmv_filter;
      DrawableTextView fmvFilter = ViewBindings.findChildViewById(rootView, id);
      if (fmvFilter == null) {
        break missingId;
      }

      id = R.id.fmv_lv;
      // The include is fetched as a plain View because it is only handed on to the nested
      // binding's bind.
      View fmvLv = ViewBindings.findChildViewById(rootView, id);
      if (fmvLv == null) {
        break missingId;
      }
      // The nested bind runs before fmv_search and the later ids are checked, so the include is
      // already wrapped when a later lookup fails; that wrapper is then dropped along with the
      // exception.
      LayoutRefreshRvBinding binding_fmvLv = LayoutRefreshRvBinding.bind(fmvLv);

      id = R.id.fmv_search;
      DrawableTextView fmvSearch = ViewBindings.findChildViewById(rootView, id);
      if (fmvSearch == null) {
        break missingId;
      }

      id = R.id.fmv_sort_active;
      DrawableTextView fmvSortActive = ViewBindings.findChildViewById(rootView, id);
      if (fmvSortActive == null) {
        break missingId;
      }

      id = R.id.fmv_sort_time;
      DrawableTextView fmvSortTime = ViewBindings.findChildViewById(rootView, id);
      if (fmvSortTime == null) {
        break missingId;
      }

      id = R.id.fmv_title;
      TitleBar fmvTitle = ViewBindings.findChildViewById(rootView, id);
      if (fmvTitle == null) {
        break missingId;
      }

      return new FragmentManageVipBinding((CoordinatorLayout) rootView, fbmFab, fmvBar, fmvFilter,
          binding_fmvLv, fmvSearch, fmvSortActive, fmvSortTime, fmvTitle);
    }
    // For example, if every view except fmv_sort_time is present, id was last set to
    // R.id.fmv_sort_time and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
