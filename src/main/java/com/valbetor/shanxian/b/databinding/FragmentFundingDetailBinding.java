/*
 * Binds the fragment_funding_detail layout: a CoordinatorLayout root with a TabLayout, a TitleBar
 * and a ViewPager2, exposed as public final fields once bind finds all three by id.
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

import com.google.android.material.tabs.TabLayout;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentFundingDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout ffdTab;

  @NonNull
  public final TitleBar ffdTitle;

  @NonNull
  public final ViewPager2 ffdVp;

  private FragmentFundingDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout ffdTab, @NonNull TitleBar ffdTitle, @NonNull ViewPager2 ffdVp) {
    this.rootView = rootView;
    this.ffdTab = ffdTab;
    this.ffdTitle = ffdTitle;
    this.ffdVp = ffdVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself; attachment, when asked for,
    // happens through addView on a non-null parent.
    View root = inflater.inflate(R.layout.fragment_funding_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundingDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The checks run in the order tab, title, pager; if both the tab and the pager are absent,
      // only ffd_tab is reported because the first break ends the search.
      id = R.id.ffd_tab;
      TabLayout ffdTab = ViewBindings.findChildViewById(rootView, id);
      if (ffdTab == null) {
        break missingId;
      }

      id = R.id.ffd_title;
      TitleBar ffdTitle = ViewBindings.findChildViewById(rootView, id);
      if (ffdTitle == null) {
        break missingId;
      }

      id = R.id.ffd_vp;
      ViewPager2 ffdVp = ViewBindings.findChildViewById(rootView, id);
      if (ffdVp == null) {
        break missingId;
      }

      // The CoordinatorLayout cast is unchecked and throws ClassCastException for any other root
      // type.
      return new FragmentFundingDetailBinding((CoordinatorLayout) rootView, ffdTab, ffdTitle,
          ffdVp);
    }
    // getResourceName resolves the id of the failed lookup, so the message shows a name like
    // id/ffd_vp rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
