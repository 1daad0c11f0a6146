/*
 * Binds the fragment_price_script_list layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate builds the view tree and bind checks each required child in a fixed order before calling
 * the private constructor. The fps_lv child is not stored as a plain view: it is wrapped in a
 * LayoutRefreshRvBinding, so callers reach its inner views through fpsLv. Every field is final and
 * set once, so a holder only exists when every lookup has succeeded.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class FragmentPriceScriptListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout fpsAppBar;

  @NonNull
  public final CheckBox fpsCheckedAll;

  @NonNull
  public final LayoutRefreshRvBinding fpsLv;

  @NonNull
  public final TextView fpsNext;

  @NonNull
  public final TitleBar fpsTitle;

  private FragmentPriceScriptListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout fpsAppBar, @NonNull CheckBox fpsCheckedAll,
      @NonNull LayoutRefreshRvBinding fpsLv, @NonNull TextView fpsNext,
      @NonNull TitleBar fpsTitle) {
    this.rootView = rootView;
    this.fpsAppBar = fpsAppBar;
    this.fpsCheckedAll = fpsCheckedAll;
    this.fpsLv = fpsLv;
    this.fpsNext = fpsNext;
    this.fpsTitle = fpsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceScriptListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the root comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceScriptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true the root is added
    // explicitly, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_price_script_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceScriptListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: app bar, check box, list, next button, title. Each null result breaks
    // out with id still set to the ID that failed.
    missingId: {
      id = R.id.fps_app_bar;
      AppBarLayout fpsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fpsAppBar == null) {
        break missingId;
      }

      id = R.id.fps_checked_all;
      CheckBox fpsCheckedAll = ViewBindings.findChildViewById(rootView, id);
      if (fpsCheckedAll == null) {
        break missingId;
      }

      id = R.id.fps_lv;
      // Found as a plain View because it is the root of an included layout, not a single widget.
      View fpsLv = ViewBindings.findChildViewById(rootView, id);
      if (fpsLv == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; the nested
      // holder takes the place of the raw view.
      LayoutRefreshRvBinding binding_fpsLv = LayoutRefreshRvBinding.bind(fpsLv);

      id = R.id.fps_next;
      TextView fpsNext = ViewBindings.findChildViewById(rootView, id);
      if (fpsNext == null) {
        break missingId;
      }

      id = R.id.fps_title;
      TitleBar fpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpsTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout, otherwise ClassCastException
      // is thrown.
      return new FragmentPriceScriptListBinding((CoordinatorLayout) rootView, fpsAppBar,
          fpsCheckedAll, binding_fpsLv, fpsNext, fpsTitle);
    }
    // Converts the failing numeric ID into its resource name, so that the message can name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
