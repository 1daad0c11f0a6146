/*
 * Turns the coupon-manage layout into one object holding typed references to its tab strip, title
 * bar, pager and floating text button. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each required view and builds the instance through the private
 * constructor. Every field is final and set once, so a binding always describes the single view
 * tree it was built from.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentCouponManageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView fcmFab;

  @NonNull
  public final TabLayout fcmTab;

  @NonNull
  public final TitleBar fcmTitle;

  @NonNull
  public final ViewPager2 fcmVp;

  private FragmentCouponManageBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView fcmFab,
      @NonNull TabLayout fcmTab, @NonNull TitleBar fcmTitle, @NonNull ViewPager2 fcmVp) {
    this.rootView = rootView;
    this.fcmFab = fcmFab;
    this.fcmTab = fcmTab;
    this.fcmTitle = fcmTitle;
    this.fcmVp = fcmVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflated root gets no layout params from a container until some caller
   * adds it to one.
   */
  @NonNull
  public static FragmentCouponManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the real parent but attach false lets the parent supply layout params while
    // this method decides whether to add; when attachToParent is true the parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_coupon_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fcm_fab;
      TextView fcmFab = ViewBindings.findChildViewById(rootView, id);
      if (fcmFab == null) {
        break missingId;
      }

      id = R.id.fcm_tab;
      TabLayout fcmTab = ViewBindings.findChildViewById(rootView, id);
      if (fcmTab == null) {
        break missingId;
      }

      id = R.id.fcm_title;
      TitleBar fcmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcmTitle == null) {
        break missingId;
      }

      id = R.id.fcm_vp;
      ViewPager2 fcmVp = ViewBindings.findChildViewById(rootView, id);
      if (fcmVp == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a CoordinatorLayout; any other root type
      // fails here with ClassCastException instead of the missing-view error.
      return new FragmentCouponManageBinding((CoordinatorLayout) rootView, fcmFab, fcmTab,
          fcmTitle, fcmVp);
    }
    // Example: if fcm_fab and fcm_tab are found but fcm_title is absent, id still holds
    // R.id.fcm_title, so the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
