/*
 * Binds the app-bar, tab, title and pager views of layout_title_tab_vp under a CoordinatorLayout
 * root. inflate builds the tree without attaching, adds it to parent on request, and calls bind.
 * bind checks each id in turn, so a binding is created only when all the views are present.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valbetor.core.R;
import com.valbetor.core.widget.TitleBar;

public final class LayoutTitleTabVpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ttrAppBar;

  @NonNull
  public final TabLayout ttrTab;

  @NonNull
  public final TitleBar ttrTitle;

  @NonNull
  public final ViewPager2 ttrVp;

  private LayoutTitleTabVpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ttrAppBar, @NonNull TabLayout ttrTab, @NonNull TitleBar ttrTitle,
      @NonNull ViewPager2 ttrVp) {
    this.rootView = rootView;
    this.ttrAppBar = ttrAppBar;
    this.ttrTab = ttrTab;
    this.ttrTitle = ttrTitle;
    this.ttrVp = ttrVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleTabVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleTabVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_tab_vp, parent, false);
    // attachToParent true with a null parent fails at addView. Callers that pass null must pass
    // false, as the one-argument overload does.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleTabVpBinding bind(@NonNull View rootView) {
    int id;
    // ids are checked as ttr_app_bar, ttr_tab, ttr_title, ttr_vp. The first one not found ends the
    // block with id still set to it, and the code after the block turns that id into the exception
    // message.
    missingId: {
      id = R.id.ttr_app_bar;
      AppBarLayout ttrAppBar = ViewBindings.findChildViewById(rootView, id);
      if (ttrAppBar == null) {
        break missingId;
      }

      id = R.id.ttr_tab;
      TabLayout ttrTab = ViewBindings.findChildViewById(rootView, id);
      if (ttrTab == null) {
        break missingId;
      }

      id = R.id.ttr_title;
      TitleBar ttrTitle = ViewBindings.findChildViewById(rootView, id);
      if (ttrTitle == null) {
        break missingId;
      }

      id = R.id.ttr_vp;
      ViewPager2 ttrVp = ViewBindings.findChildViewById(rootView, id);
      if (ttrVp == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens last, after all four lookups succeed, so a missing view
      // is reported before a wrong root type.
      return new LayoutTitleTabVpBinding((CoordinatorLayout) rootView, ttrAppBar, ttrTab, ttrTitle,
          ttrVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
