/*
 * Binds the fragment_price_preview layout, rooted at a CoordinatorLayout. One of its children, an
 * included layout, is exposed through its own binding class instead of as a plain view. bind looks
 * up each id in order and wraps the fpp_lv view with LayoutRefreshRvBinding.bind as soon as it is
 * found. The binding is built only when every lookup succeeds; otherwise bind throws, naming the
 * first id it did not find.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class FragmentPricePreviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout fppAppBar;

  @NonNull
  public final LinearLayout fppListTitle;

  /**
   * Holds a nested binding, not a View. It is built from the view bind found under fpp_lv, and the
   * views of the included layout are reached through it.
   */
  @NonNull
  public final LayoutRefreshRvBinding fppLv;

  @NonNull
  public final TextView fppNameTime;

  @NonNull
  public final TitleBar fppTitle;

  private FragmentPricePreviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout fppAppBar, @NonNull LinearLayout fppListTitle,
      @NonNull LayoutRefreshRvBinding fppLv, @NonNull TextView fppNameTime,
      @NonNull TitleBar fppTitle) {
    this.rootView = rootView;
    this.fppAppBar = fppAppBar;
    this.fppListTitle = fppListTitle;
    this.fppLv = fppLv;
    this.fppNameTime = fppNameTime;
    this.fppTitle = fppTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPricePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPricePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_price_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPricePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fpp_app_bar;
      AppBarLayout fppAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fppAppBar == null) {
        break missingId;
      }

      id = R.id.fpp_list_title;
      LinearLayout fppListTitle = ViewBindings.findChildViewById(rootView, id);
      if (fppListTitle == null) {
        break missingId;
      }

      id = R.id.fpp_lv;
      // Typed as a plain View, because it is only passed to LayoutRefreshRvBinding.bind and never
      // stored directly.
      View fppLv = ViewBindings.findChildViewById(rootView, id);
      if (fppLv == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested bind happens even if fpp_name_time or
      // fpp_title turns out to be absent. Any exception it throws ends this method before those
      // ids are checked.
      LayoutRefreshRvBinding binding_fppLv = LayoutRefreshRvBinding.bind(fppLv);

      id = R.id.fpp_name_time;
      TextView fppNameTime = ViewBindings.findChildViewById(rootView, id);
      if (fppNameTime == null) {
        break missingId;
      }

      id = R.id.fpp_title;
      TitleBar fppTitle = ViewBindings.findChildViewById(rootView, id);
      if (fppTitle == null) {
        break missingId;
      }

      // The constructor receives the nested binding in place of the raw fpp_lv view, and the root
      // cast requires a CoordinatorLayout.
      return new FragmentPricePreviewBinding((CoordinatorLayout) rootView, fppAppBar, fppListTitle,
          binding_fppLv, fppNameTime, fppTitle);
    }
    // Reached only through a break, so id holds the failing lookup: fpp_app_bar, fpp_list_title,
    // fpp_lv, fpp_name_time or fpp_title, whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
