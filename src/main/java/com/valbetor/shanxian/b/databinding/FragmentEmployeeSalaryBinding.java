/*
 * Binds the salary screen layout to a tab strip, title bar and pager. inflate creates the view
 * tree and bind looks each one up, then builds the binding or throws naming the first missing id.
 * The LinearLayout root is kept private and returned by getRoot, and all fields are final.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentEmployeeSalaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout fesTab;

  @NonNull
  public final TitleBar fesTitle;

  @NonNull
  public final ViewPager2 fesVp;

  private FragmentEmployeeSalaryBinding(@NonNull LinearLayout rootView, @NonNull TabLayout fesTab,
      @NonNull TitleBar fesTitle, @NonNull ViewPager2 fesVp) {
    this.rootView = rootView;
    this.fesTab = fesTab;
    this.fesTitle = fesTitle;
    this.fesVp = fesVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeSalaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeSalaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_employee_salary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeSalaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run tab, title, pager; if both fes_tab and fes_vp are missing, only fes_tab is
      // reported.
      id = R.id.fes_tab;
      TabLayout fesTab = ViewBindings.findChildViewById(rootView, id);
      if (fesTab == null) {
        break missingId;
      }

      id = R.id.fes_title;
      TitleBar fesTitle = ViewBindings.findChildViewById(rootView, id);
      if (fesTitle == null) {
        break missingId;
      }

      id = R.id.fes_vp;
      ViewPager2 fesVp = ViewBindings.findChildViewById(rootView, id);
      if (fesVp == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentEmployeeSalaryBinding((LinearLayout) rootView, fesTab, fesTitle, fesVp);
    }
    // Example: tab and title found but fes_vp absent leaves id at R.id.fes_vp, whose name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
