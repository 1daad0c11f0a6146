/*
 * Binds the fragment_price_schedule_item layout to typed fields. Both inflate overloads turn the
 * layout into a view tree and pass its root to bind, which looks up each required child by ID and
 * only then builds the holder. Callers reach the TextView, TabLayout, LinearLayout and ViewPager2
 * through the public final fields, and the RelativeLayout root through getRoot.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valbetor.shanxian.b.R;

public final class FragmentPriceScheduleItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fsiFav;

  @NonNull
  public final TabLayout fsiTab;

  @NonNull
  public final LinearLayout fsiTopBar;

  @NonNull
  public final ViewPager2 fsiVp;

  /**
   * Only bind calls this, and only after all four lookups have returned non-null views.
   */
  private FragmentPriceScheduleItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView fsiFav,
      @NonNull TabLayout fsiTab, @NonNull LinearLayout fsiTopBar, @NonNull ViewPager2 fsiVp) {
    this.rootView = rootView;
    this.fsiFav = fsiFav;
    this.fsiTab = fsiTab;
    this.fsiTopBar = fsiTopBar;
    this.fsiVp = fsiVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand; passing attachToParent true
    // therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_price_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceScheduleItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the constructor while id still holds the ID being tried. If
    // fsi_fav and fsi_tab are found but fsi_top_bar is not, the error names fsi_top_bar.
    missingId: {
      id = R.id.fsi_fav;
      TextView fsiFav = ViewBindings.findChildViewById(rootView, id);
      if (fsiFav == null) {
        break missingId;
      }

      id = R.id.fsi_tab;
      TabLayout fsiTab = ViewBindings.findChildViewById(rootView, id);
      if (fsiTab == null) {
        break missingId;
      }

      id = R.id.fsi_top_bar;
      LinearLayout fsiTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fsiTopBar == null) {
        break missingId;
      }

      id = R.id.fsi_vp;
      ViewPager2 fsiVp = ViewBindings.findChildViewById(rootView, id);
      if (fsiVp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPriceScheduleItemBinding((RelativeLayout) rootView, fsiFav, fsiTab,
          fsiTopBar, fsiVp);
    }
    // Only the first missing ID in check order is reported, even when later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
