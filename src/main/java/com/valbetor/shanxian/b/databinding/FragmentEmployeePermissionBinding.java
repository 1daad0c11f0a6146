/*
 * Binds the employee-permission screen to typed fields: a batch-setting text view, a floating text
 * button, a filter button, a search control, a tab strip, a title bar and a pager. Both inflate
 * overloads inflate fragment_employee_permission and pass the root to bind. bind resolves all
 * seven views in alphabetical id order, then builds the immutable binding through the private
 * constructor. If any view is absent, bind throws naming the first missing id, and no binding is
 * returned.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentEmployeePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fepBatchSetting;

  @NonNull
  public final TextView fepFab;

  @NonNull
  public final MaterialButton fepFilter;

  @NonNull
  public final DrawableTextView fepSearch;

  @NonNull
  public final TabLayout fepTab;

  @NonNull
  public final TitleBar fepTitle;

  @NonNull
  public final ViewPager2 fepVp;

  /**
   * Private so that every instance comes from bind, which guarantees each argument was found;
   * fepBatchSetting and fepFab share a type, so their positions must not be swapped.
   */
  private FragmentEmployeePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fepBatchSetting, @NonNull TextView fepFab,
      @NonNull MaterialButton fepFilter, @NonNull DrawableTextView fepSearch,
      @NonNull TabLayout fepTab, @NonNull TitleBar fepTitle, @NonNull ViewPager2 fepVp) {
    this.rootView = rootView;
    this.fepBatchSetting = fepBatchSetting;
    this.fepFab = fepFab;
    this.fepFilter = fepFilter;
    this.fepSearch = fepSearch;
    this.fepTab = fepTab;
    this.fepTitle = fepTitle;
    this.fepVp = fepVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while attaching stays
    // optional; attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_employee_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeePermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fep_batch_setting;
      TextView fepBatchSetting = ViewBindings.findChildViewById(rootView, id);
      if (fepBatchSetting == null) {
        break missingId;
      }

      id = R.id.fep_fab;
      TextView fepFab = ViewBindings.findChildViewById(rootView, id);
      if (fepFab == null) {
        break missingId;
      }

      id = R.id.fep_filter;
      // The assignment fixes the expected type, so a non-MaterialButton under fep_filter fails
      // here with ClassCastException.
      MaterialButton fepFilter = ViewBindings.findChildViewById(rootView, id);
      if (fepFilter == null) {
        break missingId;
      }

      id = R.id.fep_search;
      // A view under fep_search must likewise be a DrawableTextView, or this assignment throws
      // ClassCastException.
      DrawableTextView fepSearch = ViewBindings.findChildViewById(rootView, id);
      if (fepSearch == null) {
        break missingId;
      }

      id = R.id.fep_tab;
      TabLayout fepTab = ViewBindings.findChildViewById(rootView, id);
      if (fepTab == null) {
        break missingId;
      }

      id = R.id.fep_title;
      TitleBar fepTitle = ViewBindings.findChildViewById(rootView, id);
      if (fepTitle == null) {
        break missingId;
      }

      id = R.id.fep_vp;
      ViewPager2 fepVp = ViewBindings.findChildViewById(rootView, id);
      if (fepVp == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentEmployeePermissionBinding((LinearLayout) rootView, fepBatchSetting, fepFab,
          fepFilter, fepSearch, fepTab, fepTitle, fepVp);
    }
    // Example: first four views found but fep_tab missing leaves id at R.id.fep_tab, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
