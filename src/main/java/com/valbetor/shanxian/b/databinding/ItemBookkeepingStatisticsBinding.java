/*
 * Binds the eleven required views of item_bookkeeping_statistics to typed fields under a
 * ConstraintLayout root. The views include two guidelines, two plain-View indicators, a RadioGroup
 * and two RadioButtons. inflate builds the layout detached, optionally adds it to a parent, and
 * hands the layout's own root to bind. bind resolves every id from that root in a fixed order, and
 * the first one missing stops construction with a NullPointerException naming it. No state is
 * shared beyond the final references the constructor stores.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class ItemBookkeepingStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ibsAmountIncome;

  @NonNull
  public final TextView ibsExpend;

  /**
   * Declared as plain View, so the view with this id can be of any class; the same holds for
   * ibsIncomeIndicator.
   */
  @NonNull
  public final View ibsExpendIndicator;

  @NonNull
  public final DrawableTextView ibsFilterDate;

  /**
   * Guidelines are part of the view tree, so they must be present and are found by id like any
   * other child.
   */
  @NonNull
  public final Guideline ibsGuideLeft;

  @NonNull
  public final Guideline ibsGuideRight;

  @NonNull
  public final View ibsIncomeIndicator;

  @NonNull
  public final TextView ibsOnlyWeek;

  @NonNull
  public final RadioGroup ibsRadio;

  /**
   * Looked up from the root, not from inside ibsRadio, so the button is found wherever it sits in
   * the tree; ibsRadioIncome is found the same way.
   */
  @NonNull
  public final RadioButton ibsRadioExpend;

  @NonNull
  public final RadioButton ibsRadioIncome;

  private ItemBookkeepingStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ibsAmountIncome, @NonNull TextView ibsExpend,
      @NonNull View ibsExpendIndicator, @NonNull DrawableTextView ibsFilterDate,
      @NonNull Guideline ibsGuideLeft, @NonNull Guideline ibsGuideRight,
      @NonNull View ibsIncomeIndicator, @NonNull TextView ibsOnlyWeek, @NonNull RadioGroup ibsRadio,
      @NonNull RadioButton ibsRadioExpend, @NonNull RadioButton ibsRadioIncome) {
    this.rootView = rootView;
    this.ibsAmountIncome = ibsAmountIncome;
    this.ibsExpend = ibsExpend;
    this.ibsExpendIndicator = ibsExpendIndicator;
    this.ibsFilterDate = ibsFilterDate;
    this.ibsGuideLeft = ibsGuideLeft;
    this.ibsGuideRight = ibsGuideRight;
    this.ibsIncomeIndicator = ibsIncomeIndicator;
    this.ibsOnlyWeek = ibsOnlyWeek;
    this.ibsRadio = ibsRadio;
    this.ibsRadioExpend = ibsRadioExpend;
    this.ibsRadioIncome = ibsRadioIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookkeepingStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookkeepingStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own ConstraintLayout, so bind can cast it;
    // attachment is done manually below.
    View root = inflater.inflate(R.layout.item_bookkeeping_statistics, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookkeepingStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each result is cast to its declared local type, so an id on a view of another class fails
    // with ClassCastException at that assignment instead of going to the missing-id path.
    missingId: {
      id = R.id.ibs_amount_income;
      TextView ibsAmountIncome = ViewBindings.findChildViewById(rootView, id);
      if (ibsAmountIncome == null) {
        break missingId;
      }

      id = R.id.ibs_expend;
      TextView ibsExpend = ViewBindings.findChildViewById(rootView, id);
      if (ibsExpend == null) {
        break missingId;
      }

      id = R.id.ibs_expend_indicator;
      View ibsExpendIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ibsExpendIndicator == null) {
        break missingId;
      }

      id = R.id.ibs_filter_date;
      DrawableTextView ibsFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (ibsFilterDate == null) {
        break missingId;
      }

      id = R.id.ibs_guide_left;
      // ibs_guide_left and ibs_guide_right are checked in that order, so a layout lacking both
      // reports ibs_guide_left.
      Guideline ibsGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibsGuideLeft == null) {
        break missingId;
      }

      id = R.id.ibs_guide_right;
      Guideline ibsGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (ibsGuideRight == null) {
        break missingId;
      }

      id = R.id.ibs_income_indicator;
      View ibsIncomeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ibsIncomeIndicator == null) {
        break missingId;
      }

      id = R.id.ibs_only_week;
      TextView ibsOnlyWeek = ViewBindings.findChildViewById(rootView, id);
      if (ibsOnlyWeek == null) {
        break missingId;
      }

      id = R.id.ibs_radio;
      // The RadioGroup is checked before its buttons, so a layout lacking ibs_radio and
      // ibs_radio_income reports ibs_radio.
      RadioGroup ibsRadio = ViewBindings.findChildViewById(rootView, id);
      if (ibsRadio == null) {
        break missingId;
      }

      id = R.id.ibs_radio_expend;
      RadioButton ibsRadioExpend = ViewBindings.findChildViewById(rootView, id);
      if (ibsRadioExpend == null) {
        break missingId;
      }

      id = R.id.ibs_radio_income;
      RadioButton ibsRadioIncome = ViewBindings.findChildViewById(rootView, id);
      if (ibsRadioIncome == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass; the cast then requires the root to be a
      // ConstraintLayout.
      return new ItemBookkeepingStatisticsBinding((ConstraintLayout) rootView, ibsAmountIncome,
          ibsExpend, ibsExpendIndicator, ibsFilterDate, ibsGuideLeft, ibsGuideRight,
          ibsIncomeIndicator, ibsOnlyWeek, ibsRadio, ibsRadioExpend, ibsRadioIncome);
    }
    // id holds the first missing view in the order above. For example, if everything up to
    // ibs_only_week is found but ibs_radio is not, the message names ibs_radio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
