/*
 * Binds the fragment_box_manage layout: a CoordinatorLayout root, a floating action button, a
 * plain divider view, a TitleBar and an included layout wrapped in a LayoutRefreshRvBinding. bind
 * finds each child by id in order and throws naming the first id it cannot find; otherwise it
 * builds the binding. Both inflate overloads end in bind.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentBoxManageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fbmFab;

  @NonNull
  public final View fbmLine;

  /**
   * A nested binding rather than a view; the included layout's children are reached through it.
   */
  @NonNull
  public final LayoutRefreshRvBinding fbmLv;

  @NonNull
  public final TitleBar fbmTitle;

  private FragmentBoxManageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fbmFab, @NonNull View fbmLine,
      @NonNull LayoutRefreshRvBinding fbmLv, @NonNull TitleBar fbmTitle) {
    this.rootView = rootView;
    this.fbmFab = fbmFab;
    this.fbmLine = fbmLine;
    this.fbmLv = fbmLv;
    this.fbmTitle = fbmTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoxManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_box_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxManageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.fbm_fab;
      FloatingActionButton fbmFab = ViewBindings.findChildViewById(rootView, id);
      if (fbmFab == null) {
        break missingId;
      }

      id = R.id.fbm_line;
      View fbmLine = ViewBindings.findChildViewById(rootView, id);
      if (fbmLine == null) {
        break missingId;
      }

      id = R.id.fbm_lv;
      // Fetched as a plain View first, so an absent include is reported under fbm_lv before the
      // nested bind is tried.
      View fbmLv = ViewBindings.findChildViewById(rootView, id);
      if (fbmLv == null) {
        break missingId;
      }
      // Runs before fbm_title is looked up, so if this call throws, a missing fbm_title is never
      // reported.
      LayoutRefreshRvBinding binding_fbmLv = LayoutRefreshRvBinding.bind(fbmLv);

      id = R.id.fbm_title;
      TitleBar fbmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbmTitle == null) {
        break missingId;
      }

      // The CoordinatorLayout cast comes after all lookups, so a wrong root class gives
      // ClassCastException rather than a missing-id message.
      return new FragmentBoxManageBinding((CoordinatorLayout) rootView, fbmFab, fbmLine,
          binding_fbmLv, fbmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
