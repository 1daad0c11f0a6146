/*
 * Binds the fragment_bookkeeping layout: a CoordinatorLayout root holding a floating action
 * button, a TabLayout, a TitleBar and a ViewPager2, each found by id. Both inflate overloads end
 * in bind. bind either returns a binding with all four views set or throws naming the first id it
 * could not find.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentBookkeepingBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so a layout with another top-level class fails with
   * ClassCastException after all four lookups pass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fbFab;

  @NonNull
  public final TabLayout fbTab;

  @NonNull
  public final TitleBar fbTitle;

  @NonNull
  public final ViewPager2 fbVp;

  private FragmentBookkeepingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fbFab, @NonNull TabLayout fbTab, @NonNull TitleBar fbTitle,
      @NonNull ViewPager2 fbVp) {
    this.rootView = rootView;
    this.fbFab = fbFab;
    this.fbTab = fbTab;
    this.fbTitle = fbTitle;
    this.fbVp = fbVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookkeepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookkeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. Attaching, when asked for, is done by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bookkeeping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookkeepingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookup order is fb_fab, fb_tab, fb_title, fb_vp. If both fb_tab and fb_vp are missing, the
      // break happens at fb_tab and only that name appears in the message.
      id = R.id.fb_fab;
      FloatingActionButton fbFab = ViewBindings.findChildViewById(rootView, id);
      if (fbFab == null) {
        break missingId;
      }

      id = R.id.fb_tab;
      TabLayout fbTab = ViewBindings.findChildViewById(rootView, id);
      if (fbTab == null) {
        break missingId;
      }

      id = R.id.fb_title;
      TitleBar fbTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbTitle == null) {
        break missingId;
      }

      id = R.id.fb_vp;
      ViewPager2 fbVp = ViewBindings.findChildViewById(rootView, id);
      if (fbVp == null) {
        break missingId;
      }

      return new FragmentBookkeepingBinding((CoordinatorLayout) rootView, fbFab, fbTab, fbTitle,
          fbVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
