/*
 * Turns the fragment_bookkeeping_add layout into one object that holds typed references to its
 * root LinearLayout and seventeen named child views. Both inflate overloads end in bind, and bind
 * can also be called on a view inflated elsewhere. bind looks up every required child by id in a
 * fixed order. It stops at the first child it cannot find and throws with that id's resource name,
 * and it calls the private constructor only when all are found. The fields are final, so a binding
 * keeps pointing at the same views for its whole life.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.LimitEditText;

public final class FragmentBookkeepingAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a layout whose top view is
   * another class fails with ClassCastException, but only after every child lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fbaAdd;

  @NonNull
  public final EditText fbaAmount;

  @NonNull
  public final TextView fbaAmountUnit;

  /**
   * bind requires both guidelines like any other child, so removing either one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline fbaGuideLeft;

  @NonNull
  public final Guideline fbaGuideRight;

  @NonNull
  public final TextView fbaInputAmountText;

  /**
   * fbaLine through fbaLine3 are typed as plain View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View fbaLine;

  @NonNull
  public final View fbaLine1;

  @NonNull
  public final View fbaLine2;

  @NonNull
  public final View fbaLine3;

  @NonNull
  public final LimitEditText fbaRemark;

  @NonNull
  public final TextView fbaRemarkText;

  @NonNull
  public final TextView fbaSelectTime;

  @NonNull
  public final TextView fbaSelectTimeText;

  @NonNull
  public final TabLayout fbaTab;

  @NonNull
  public final TitleBar fbaTitle;

  @NonNull
  public final ViewPager2 fbaVp;

  /**
   * Stores the views as bind found them and checks nothing itself; bind is its only caller and has
   * already rejected nulls.
   */
  private FragmentBookkeepingAddBinding(@NonNull LinearLayout rootView, @NonNull TextView fbaAdd,
      @NonNull EditText fbaAmount, @NonNull TextView fbaAmountUnit, @NonNull Guideline fbaGuideLeft,
      @NonNull Guideline fbaGuideRight, @NonNull TextView fbaInputAmountText,
      @NonNull View fbaLine, @NonNull View fbaLine1, @NonNull View fbaLine2, @NonNull View fbaLine3,
      @NonNull LimitEditText fbaRemark, @NonNull TextView fbaRemarkText,
      @NonNull TextView fbaSelectTime, @NonNull TextView fbaSelectTimeText,
      @NonNull TabLayout fbaTab, @NonNull TitleBar fbaTitle, @NonNull ViewPager2 fbaVp) {
    this.rootView = rootView;
    this.fbaAdd = fbaAdd;
    this.fbaAmount = fbaAmount;
    this.fbaAmountUnit = fbaAmountUnit;
    this.fbaGuideLeft = fbaGuideLeft;
    this.fbaGuideRight = fbaGuideRight;
    this.fbaInputAmountText = fbaInputAmountText;
    this.fbaLine = fbaLine;
    this.fbaLine1 = fbaLine1;
    this.fbaLine2 = fbaLine2;
    this.fbaLine3 = fbaLine3;
    this.fbaRemark = fbaRemark;
    this.fbaRemarkText = fbaRemarkText;
    this.fbaSelectTime = fbaSelectTime;
    this.fbaSelectTimeText = fbaSelectTimeText;
    this.fbaTab = fbaTab;
    this.fbaTitle = fbaTitle;
    this.fbaVp = fbaVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout's root-level layout_ attributes are not
   * turned into LayoutParams.
   */
  @NonNull
  public static FragmentBookkeepingAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is passed to the inflater only to build the root's LayoutParams, and
   * attaching happens separately. attachToParent true needs a non-null parent, since
   * parent.addView is then called on it.
   */
  @NonNull
  public static FragmentBookkeepingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own top view
    // rather than parent, and that is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_bookkeeping_add, parent, false);
    // Attaching happens before bind, so the view is already in parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookkeepingAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the missing view's id. The block's normal end is a return, so the throw runs only
    // after a break.
    missingId: {
      // Lookups stop at the first miss, so only one missing id is reported even when several are
      // absent. For example, if fba_add is found but fba_amount is not, id holds R.id.fba_amount
      // at the break and the message names that resource.
      id = R.id.fba_add;
      // findChildViewById searches the views beneath rootView, and its result is cast to the
      // local's type on assignment. A view of the wrong class under an id therefore throws
      // ClassCastException rather than reaching the null check.
      TextView fbaAdd = ViewBindings.findChildViewById(rootView, id);
      if (fbaAdd == null) {
        break missingId;
      }

      id = R.id.fba_amount;
      EditText fbaAmount = ViewBindings.findChildViewById(rootView, id);
      if (fbaAmount == null) {
        break missingId;
      }

      id = R.id.fba_amount_unit;
      TextView fbaAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (fbaAmountUnit == null) {
        break missingId;
      }

      id = R.id.fba_guide_left;
      Guideline fbaGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (fbaGuideLeft == null) {
        break missingId;
      }

      id = R.id.fba_guide_right;
      Guideline fbaGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (fbaGuideRight == null) {
        break missingId;
      }

      id = R.id.fba_input_amount_text;
      TextView fbaInputAmountText = ViewBindings.findChildViewById(rootView, id);
      if (fbaInputAmountText == null) {
        break missingId;
      }

      id = R.id.fba_line;
      View fbaLine = ViewBindings.findChildViewById(rootView, id);
      if (fbaLine == null) {
        break missingId;
      }

      id = R.id.fba_line1;
      View fbaLine1 = ViewBindings.findChildViewById(rootView, id);
      if (fbaLine1 == null) {
        break missingId;
      }

      id = R.id.fba_line2;
      View fbaLine2 = ViewBindings.findChildViewById(rootView, id);
      if (fbaLine2 == null) {
        break missingId;
      }

      id = R.id.fba_line3;
      View fbaLine3 = ViewBindings.findChildViewById(rootView, id);
      if (fbaLine3 == null) {
        break missingId;
      }

      id = R.id.fba_remark;
      LimitEditText fbaRemark = ViewBindings.findChildViewById(rootView, id);
      if (fbaRemark == null) {
        break missingId;
      }

      id = R.id.fba_remark_text;
      TextView fbaRemarkText = ViewBindings.findChildViewById(rootView, id);
      if (fbaRemarkText == null) {
        break missingId;
      }

      id = R.id.fba_select_time;
      TextView fbaSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (fbaSelectTime == null) {
        break missingId;
      }

      id = R.id.fba_select_time_text;
      TextView fbaSelectTimeText = ViewBindings.findChildViewById(rootView, id);
      if (fbaSelectTimeText == null) {
        break missingId;
      }

      id = R.id.fba_tab;
      TabLayout fbaTab = ViewBindings.findChildViewById(rootView, id);
      if (fbaTab == null) {
        break missingId;
      }

      id = R.id.fba_title;
      TitleBar fbaTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbaTitle == null) {
        break missingId;
      }

      id = R.id.fba_vp;
      ViewPager2 fbaVp = ViewBindings.findChildViewById(rootView, id);
      if (fbaVp == null) {
        break missingId;
      }

      return new FragmentBookkeepingAddBinding((LinearLayout) rootView, fbaAdd, fbaAmount,
          fbaAmountUnit, fbaGuideLeft, fbaGuideRight, fbaInputAmountText, fbaLine, fbaLine1,
          fbaLine2, fbaLine3, fbaRemark, fbaRemarkText, fbaSelectTime, fbaSelectTimeText, fbaTab,
          fbaTitle, fbaVp);
    }
    // Resolves the id left by the failed lookup into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
