/*
 * Gives typed access to the views of the fragment_employee_setting layout, whose ConstraintLayout
 * root holds two Guidelines, two plain Views, four TextViews, a RecyclerView and a TitleBar. The
 * inflate overloads create the tree and delegate to bind. bind resolves all ten ids in field order
 * and builds the instance only when every one is found; otherwise it throws, naming the first id
 * that was absent.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

/**
 * Holds only view references and keeps no other state, so one instance stays tied to the single
 * view tree it was bound to.
 */
public final class FragmentEmployeeSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline fesGuideLeft;

  @NonNull
  public final Guideline fesGuideRight;

  @NonNull
  public final View fesLine;

  @NonNull
  public final View fesLine1;

  @NonNull
  public final TextView fesName;

  @NonNull
  public final TextView fesNameText;

  @NonNull
  public final TextView fesPermissionText;

  @NonNull
  public final RecyclerView fesRv;

  @NonNull
  public final TextView fesSubmit;

  @NonNull
  public final TitleBar fesTitle;

  private FragmentEmployeeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline fesGuideLeft, @NonNull Guideline fesGuideRight, @NonNull View fesLine,
      @NonNull View fesLine1, @NonNull TextView fesName, @NonNull TextView fesNameText,
      @NonNull TextView fesPermissionText, @NonNull RecyclerView fesRv,
      @NonNull TextView fesSubmit, @NonNull TitleBar fesTitle) {
    this.rootView = rootView;
    this.fesGuideLeft = fesGuideLeft;
    this.fesGuideRight = fesGuideRight;
    this.fesLine = fesLine;
    this.fesLine1 = fesLine1;
    this.fesName = fesName;
    this.fesNameText = fesNameText;
    this.fesPermissionText = fesPermissionText;
    this.fesRv = fesRv;
    this.fesSubmit = fesSubmit;
    this.fesTitle = fesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment forced to false keeps the returned View equal to the layout root,
    // which bind needs, while still using parent for layout params.
    View root = inflater.inflate(R.layout.fragment_employee_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each result is cast to its declared type on assignment; a
   * view of the wrong class under an id, such as a non-RecyclerView under fes_rv, throws
   * ClassCastException instead of reaching the missing-view path.
   */
  @NonNull
  public static FragmentEmployeeSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups search the views below rootView, not rootView itself, so an id placed on the root
      // would count as missing.
      id = R.id.fes_guide_left;
      Guideline fesGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (fesGuideLeft == null) {
        break missingId;
      }

      id = R.id.fes_guide_right;
      Guideline fesGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (fesGuideRight == null) {
        break missingId;
      }

      // fesLine and fesLine1 are typed as plain View, so any widget with these ids satisfies the
      // lookup; only absence fails.
      id = R.id.fes_line;
      View fesLine = ViewBindings.findChildViewById(rootView, id);
      if (fesLine == null) {
        break missingId;
      }

      id = R.id.fes_line1;
      View fesLine1 = ViewBindings.findChildViewById(rootView, id);
      if (fesLine1 == null) {
        break missingId;
      }

      id = R.id.fes_name;
      TextView fesName = ViewBindings.findChildViewById(rootView, id);
      if (fesName == null) {
        break missingId;
      }

      id = R.id.fes_name_text;
      TextView fesNameText = ViewBindings.findChildViewById(rootView, id);
      if (fesNameText == null) {
        break missingId;
      }

      id = R.id.fes_permission_text;
      TextView fesPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (fesPermissionText == null) {
        break missingId;
      }

      id = R.id.fes_rv;
      RecyclerView fesRv = ViewBindings.findChildViewById(rootView, id);
      if (fesRv == null) {
        break missingId;
      }

      id = R.id.fes_submit;
      TextView fesSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fesSubmit == null) {
        break missingId;
      }

      id = R.id.fes_title;
      TitleBar fesTitle = ViewBindings.findChildViewById(rootView, id);
      if (fesTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is unchecked; binding a tree with another root type fails with
      // ClassCastException.
      return new FragmentEmployeeSettingBinding((ConstraintLayout) rootView, fesGuideLeft,
          fesGuideRight, fesLine, fesLine1, fesName, fesNameText, fesPermissionText, fesRv,
          fesSubmit, fesTitle);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName
    // converts it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
