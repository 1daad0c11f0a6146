/*
 * Binds the fragment_script_detail layout, a ConstraintLayout root with a TitleBar, a bottom menu
 * LinearLayout, two TextViews and an included refreshable list. inflate builds the tree, and bind
 * resolves five ids in a fixed order. The included list is wrapped in LayoutRefreshRvBinding as
 * soon as it is found, before the remaining ids are resolved. The holder is built only once every
 * id is found.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;

public final class FragmentScriptDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fsdBottomMenu;

  @NonNull
  public final TextView fsdEvaluation;

  /**
   * Nested binding over the view found at fsd_lv, so its inner views are reached through fsdLv
   * rather than through this class.
   */
  @NonNull
  public final LayoutRefreshRvBinding fsdLv;

  @NonNull
  public final TextView fsdOrganize;

  @NonNull
  public final TitleBar fsdTitle;

  private FragmentScriptDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fsdBottomMenu, @NonNull TextView fsdEvaluation,
      @NonNull LayoutRefreshRvBinding fsdLv, @NonNull TextView fsdOrganize,
      @NonNull TitleBar fsdTitle) {
    this.rootView = rootView;
    this.fsdBottomMenu = fsdBottomMenu;
    this.fsdEvaluation = fsdEvaluation;
    this.fsdLv = fsdLv;
    this.fsdOrganize = fsdOrganize;
    this.fsdTitle = fsdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the explicit addView below does that, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_script_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fsd_bottom_menu;
      LinearLayout fsdBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (fsdBottomMenu == null) {
        break missingId;
      }

      id = R.id.fsd_evaluation;
      TextView fsdEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (fsdEvaluation == null) {
        break missingId;
      }

      id = R.id.fsd_lv;
      View fsdLv = ViewBindings.findChildViewById(rootView, id);
      if (fsdLv == null) {
        break missingId;
      }
      // Bound straight after its null check; the later ids fsd_organize and fsd_title are still
      // required afterwards.
      LayoutRefreshRvBinding binding_fsdLv = LayoutRefreshRvBinding.bind(fsdLv);

      id = R.id.fsd_organize;
      TextView fsdOrganize = ViewBindings.findChildViewById(rootView, id);
      if (fsdOrganize == null) {
        break missingId;
      }

      id = R.id.fsd_title;
      TitleBar fsdTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsdTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, matching the return type of getRoot.
      return new FragmentScriptDetailBinding((ConstraintLayout) rootView, fsdBottomMenu,
          fsdEvaluation, binding_fsdLv, fsdOrganize, fsdTitle);
    }
    // id is the failing one; e.g. a layout lacking fsd_organize reports fsd_organize even if
    // fsd_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
