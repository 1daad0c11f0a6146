/*
 * Binds the fragment_schedule_week_setting layout, whose root is a LinearLayout, to seven required
 * children: five TextViews and two ChipGroups. inflate builds the view tree and passes its root to
 * bind. bind resolves each child in declaration order and calls the private constructor only once
 * all seven are found. Callers read the children from the final public fields and the root from
 * getRoot, and a missing child results in an exception rather than a holder.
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

import com.google.android.material.chip.ChipGroup;
import com.valbetor.shanxian.b.R;

public final class FragmentScheduleWeekSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fswBoxModify;

  @NonNull
  public final TextView fswBoxName;

  @NonNull
  public final TextView fswRemarks;

  @NonNull
  public final TextView fswSave;

  @NonNull
  public final TextView fswStart;

  @NonNull
  public final ChipGroup fswTimeChips;

  @NonNull
  public final ChipGroup fswWeekChips;

  /**
   * Private, so a holder can only come from bind with every child already checked for null.
   */
  private FragmentScheduleWeekSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fswBoxModify, @NonNull TextView fswBoxName, @NonNull TextView fswRemarks,
      @NonNull TextView fswSave, @NonNull TextView fswStart, @NonNull ChipGroup fswTimeChips,
      @NonNull ChipGroup fswWeekChips) {
    this.rootView = rootView;
    this.fswBoxModify = fswBoxModify;
    this.fswBoxName = fswBoxName;
    this.fswRemarks = fswRemarks;
    this.fswSave = fswSave;
    this.fswStart = fswStart;
    this.fswTimeChips = fswTimeChips;
    this.fswWeekChips = fswWeekChips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleWeekSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleWeekSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is added to parent here,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_schedule_week_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleWeekSettingBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups share one exit: each null result breaks out with id set to the ID that failed.
    // If the five TextViews are found but fsw_time_chips is missing, the message names
    // fsw_time_chips and fsw_week_chips is never looked up.
    missingId: {
      id = R.id.fsw_box_modify;
      TextView fswBoxModify = ViewBindings.findChildViewById(rootView, id);
      if (fswBoxModify == null) {
        break missingId;
      }

      id = R.id.fsw_box_name;
      TextView fswBoxName = ViewBindings.findChildViewById(rootView, id);
      if (fswBoxName == null) {
        break missingId;
      }

      id = R.id.fsw_remarks;
      TextView fswRemarks = ViewBindings.findChildViewById(rootView, id);
      if (fswRemarks == null) {
        break missingId;
      }

      id = R.id.fsw_save;
      TextView fswSave = ViewBindings.findChildViewById(rootView, id);
      if (fswSave == null) {
        break missingId;
      }

      id = R.id.fsw_start;
      TextView fswStart = ViewBindings.findChildViewById(rootView, id);
      if (fswStart == null) {
        break missingId;
      }

      id = R.id.fsw_time_chips;
      // The two ChipGroups are looked up last, so they are reported only when all five TextViews
      // exist.
      ChipGroup fswTimeChips = ViewBindings.findChildViewById(rootView, id);
      if (fswTimeChips == null) {
        break missingId;
      }

      id = R.id.fsw_week_chips;
      ChipGroup fswWeekChips = ViewBindings.findChildViewById(rootView, id);
      if (fswWeekChips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new FragmentScheduleWeekSettingBinding((LinearLayout) rootView, fswBoxModify,
          fswBoxName, fswRemarks, fswSave, fswStart, fswTimeChips, fswWeekChips);
    }
    // Reports only the first missing ID in check order, using its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
