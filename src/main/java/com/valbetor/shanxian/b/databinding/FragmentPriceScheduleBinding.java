/*
 * Binds the fragment_price_schedule layout, rooted at a CoordinatorLayout, to an image, an app
 * bar, a ViewPager2, a TabLayout and a linear title container. Field names follow their ids as
 * written. bind checks the ids in order from back to fs_title and throws on the first one absent,
 * and both inflate overloads end in that same bind call.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.valbetor.shanxian.b.R;

public final class FragmentPriceScheduleBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final AppBarLayout fpsAppBar;

  @NonNull
  public final ViewPager2 fpsVp;

  /**
   * bind only finds the TabLayout and the ViewPager2 and does not link them; any connection
   * between tabs and pages is made by the caller.
   */
  @NonNull
  public final TabLayout fsSwitch;

  @NonNull
  public final LinearLayout fsTitle;

  private FragmentPriceScheduleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView back, @NonNull AppBarLayout fpsAppBar, @NonNull ViewPager2 fpsVp,
      @NonNull TabLayout fsSwitch, @NonNull LinearLayout fsTitle) {
    this.rootView = rootView;
    this.back = back;
    this.fpsAppBar = fpsAppBar;
    this.fpsVp = fpsVp;
    this.fsSwitch = fsSwitch;
    this.fsTitle = fsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_price_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // back is looked up first, so when it is absent the exception names back, whatever other ids
      // are also missing.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fps_app_bar;
      AppBarLayout fpsAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fpsAppBar == null) {
        break missingId;
      }

      id = R.id.fps_vp;
      ViewPager2 fpsVp = ViewBindings.findChildViewById(rootView, id);
      if (fpsVp == null) {
        break missingId;
      }

      id = R.id.fs_switch;
      TabLayout fsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fsSwitch == null) {
        break missingId;
      }

      id = R.id.fs_title;
      LinearLayout fsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsTitle == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout for this cast, and the five views found go to the
      // constructor in its parameter order.
      return new FragmentPriceScheduleBinding((CoordinatorLayout) rootView, back, fpsAppBar, fpsVp,
          fsSwitch, fsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and bind declares none, so a caller that wants to survive a
    // missing view has to catch NullPointerException itself.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
