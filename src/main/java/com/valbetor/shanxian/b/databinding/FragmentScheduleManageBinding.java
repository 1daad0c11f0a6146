/*
 * Binds the fragment_schedule_manage layout, whose root is a CoordinatorLayout, to a TextView, a
 * TabLayout, a TitleBar and a ViewPager2. inflate turns the resource into views and hands the root
 * to bind, which resolves each child by ID in a fixed order. The private constructor runs only
 * after all four children are found, so no field of a returned holder is null.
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

public final class FragmentScheduleManageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView fsmSave;

  @NonNull
  public final TabLayout fsmTab;

  @NonNull
  public final TitleBar fsmTitle;

  @NonNull
  public final ViewPager2 fsmVp;

  private FragmentScheduleManageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView fsmSave, @NonNull TabLayout fsmTab, @NonNull TitleBar fsmTitle,
      @NonNull ViewPager2 fsmVp) {
    this.rootView = rootView;
    this.fsmSave = fsmSave;
    this.fsmTab = fsmTab;
    this.fsmTitle = fsmTitle;
    this.fsmVp = fsmVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut: the root is inflated detached with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added here instead, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_schedule_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleManageBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is fsm_save, fsm_tab, fsm_title, fsm_vp. The first null result exits with id
    // pointing at that view; for example, a missing fsm_title is reported even if fsm_vp is also
    // absent.
    missingId: {
      id = R.id.fsm_save;
      TextView fsmSave = ViewBindings.findChildViewById(rootView, id);
      if (fsmSave == null) {
        break missingId;
      }

      id = R.id.fsm_tab;
      TabLayout fsmTab = ViewBindings.findChildViewById(rootView, id);
      if (fsmTab == null) {
        break missingId;
      }

      id = R.id.fsm_title;
      TitleBar fsmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsmTitle == null) {
        break missingId;
      }

      id = R.id.fsm_vp;
      ViewPager2 fsmVp = ViewBindings.findChildViewById(rootView, id);
      if (fsmVp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new FragmentScheduleManageBinding((CoordinatorLayout) rootView, fsmSave, fsmTab,
          fsmTitle, fsmVp);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
