/*
 * Binds the fragment_home layout: a ConstraintLayout root with two TextViews, a TabLayout and a
 * ViewPager2. The inflate overloads build the tree and call bind, which returns an instance
 * holding all four views or throws for the first id it cannot find.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valbetor.shanxian.b.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fhPublish;

  @NonNull
  public final TextView fhShare;

  @NonNull
  public final TabLayout fhTabs;

  @NonNull
  public final ViewPager2 fhVp;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fhPublish,
      @NonNull TextView fhShare, @NonNull TabLayout fhTabs, @NonNull ViewPager2 fhVp) {
    this.rootView = rootView;
    this.fhPublish = fhPublish;
    this.fhShare = fhShare;
    this.fhTabs = fhTabs;
    this.fhVp = fhVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so root is always the layout's own
    // ConstraintLayout, which bind casts below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in field order: fh_publish, fh_share, fh_tabs, fh_vp. The first null stops the
      // rest, so a later missing view goes unreported until the earlier one exists.
      id = R.id.fh_publish;
      TextView fhPublish = ViewBindings.findChildViewById(rootView, id);
      if (fhPublish == null) {
        break missingId;
      }

      id = R.id.fh_share;
      TextView fhShare = ViewBindings.findChildViewById(rootView, id);
      if (fhShare == null) {
        break missingId;
      }

      id = R.id.fh_tabs;
      TabLayout fhTabs = ViewBindings.findChildViewById(rootView, id);
      if (fhTabs == null) {
        break missingId;
      }

      id = R.id.fh_vp;
      ViewPager2 fhVp = ViewBindings.findChildViewById(rootView, id);
      if (fhVp == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast is unchecked.
      return new FragmentHomeBinding((ConstraintLayout) rootView, fhPublish, fhShare, fhTabs, fhVp);
    }
    // id still holds the value of the lookup that failed, which getResourceName converts to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
