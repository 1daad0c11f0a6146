/*
 * Connects the fragment_coupon_add layout to code: its LinearLayout root plus thirty-eight child
 * views, among them EditText inputs, SwitchCompat toggles, a RadioGroup with two RadioButtons, two
 * Guidelines and six plain View lines. inflate creates the tree and bind resolves each id in a
 * fixed order. bind either passes every view to the private constructor or throws for the first id
 * it cannot find. No field can be null and none is reassigned, so callers may read any of them
 * without checks for the binding's whole life.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentCouponAddBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, so bind succeeds only when the bound view is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fcdCouponName;

  @NonNull
  public final TextView fcdCouponNameText;

  @NonNull
  public final EditText fcdDayCount;

  @NonNull
  public final LinearLayout fcdDayCountLayout;

  @NonNull
  public final LinearLayout fcdDiscount;

  @NonNull
  public final SwitchCompat fcdDiscountSwitch;

  @NonNull
  public final TextView fcdDiscountText;

  @NonNull
  public final TextView fcdEndReceiveTime;

  @NonNull
  public final TextView fcdEndReceiveTimeTxt;

  @NonNull
  public final TextView fcdEndTime;

  @NonNull
  public final TextView fcdEndTimeText;

  @NonNull
  public final SwitchCompat fcdFree;

  /**
   * Guideline is a View subclass that needs a ConstraintLayout parent to take effect. It is bound
   * like any other view and must be present, or bind throws.
   */
  @NonNull
  public final Guideline fcdGuideLeft;

  @NonNull
  public final Guideline fcdGuideRight;

  @NonNull
  public final EditText fcdLimitReceive;

  @NonNull
  public final TextView fcdLimitReceiveText;

  /**
   * The six line fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View fcdLine;

  @NonNull
  public final View fcdLine1;

  @NonNull
  public final View fcdLine2;

  @NonNull
  public final View fcdLine3;

  @NonNull
  public final View fcdLine4;

  @NonNull
  public final View fcdLine5;

  @NonNull
  public final EditText fcdPay;

  @NonNull
  public final EditText fcdRule;

  @NonNull
  public final TextView fcdRuleSwitch;

  @NonNull
  public final TextView fcdRuleText;

  @NonNull
  public final TextView fcdStartTime;

  @NonNull
  public final TextView fcdStartTimeText;

  @NonNull
  public final TextView fcdSubmit;

  @NonNull
  public final TitleBar fcdTitle;

  @NonNull
  public final EditText fcdTotalNumber;

  @NonNull
  public final TextView fcdTotalNumberText;

  /**
   * The group and its two buttons are separate fields found by separate lookups. Reading the
   * checked button goes through fcdValidRadio, while the buttons can be styled or toggled
   * directly.
   */
  @NonNull
  public final RadioGroup fcdValidRadio;

  @NonNull
  public final RadioButton fcdValidSchedule;

  @NonNull
  public final RadioButton fcdValidStore;

  @NonNull
  public final TextView fcdValidText;

  @NonNull
  public final SwitchCompat fcdWorkSwitch;

  @NonNull
  public final EditText fcdWorthy;

  /**
   * Takes the views in the same order bind finds them; bind is the only caller, and it never
   * passes null.
   */
  private FragmentCouponAddBinding(@NonNull LinearLayout rootView, @NonNull EditText fcdCouponName,
      @NonNull TextView fcdCouponNameText, @NonNull EditText fcdDayCount,
      @NonNull LinearLayout fcdDayCountLayout, @NonNull LinearLayout fcdDiscount,
      @NonNull SwitchCompat fcdDiscountSwitch, @NonNull TextView fcdDiscountText,
      @NonNull TextView fcdEndReceiveTime, @NonNull TextView fcdEndReceiveTimeTxt,
      @NonNull TextView fcdEndTime, @NonNull TextView fcdEndTimeText, @NonNull SwitchCompat fcdFree,
      @NonNull Guideline fcdGuideLeft, @NonNull Guideline fcdGuideRight,
      @NonNull EditText fcdLimitReceive, @NonNull TextView fcdLimitReceiveText,
      @NonNull View fcdLine, @NonNull View fcdLine1, @NonNull View fcdLine2, @NonNull View fcdLine3,
      @NonNull View fcdLine4, @NonNull View fcdLine5, @NonNull EditText fcdPay,
      @NonNull EditText fcdRule, @NonNull TextView fcdRuleSwitch, @NonNull TextView fcdRuleText,
      @NonNull TextView fcdStartTime, @NonNull TextView fcdStartTimeText,
      @NonNull TextView fcdSubmit, @NonNull TitleBar fcdTitle, @NonNull EditText fcdTotalNumber,
      @NonNull TextView fcdTotalNumberText, @NonNull RadioGroup fcdValidRadio,
      @NonNull RadioButton fcdValidSchedule, @NonNull RadioButton fcdValidStore,
      @NonNull TextView fcdValidText, @NonNull SwitchCompat fcdWorkSwitch,
      @NonNull EditText fcdWorthy) {
    // Each assignment copies one reference. The binding holds the same view objects that live in
    // the hierarchy, so changes through a field show on screen.
    this.rootView = rootView;
    this.fcdCouponName = fcdCouponName;
    this.fcdCouponNameText = fcdCouponNameText;
    this.fcdDayCount = fcdDayCount;
    this.fcdDayCountLayout = fcdDayCountLayout;
    this.fcdDiscount = fcdDiscount;
    this.fcdDiscountSwitch = fcdDiscountSwitch;
    this.fcdDiscountText = fcdDiscountText;
    this.fcdEndReceiveTime = fcdEndReceiveTime;
    this.fcdEndReceiveTimeTxt = fcdEndReceiveTimeTxt;
    this.fcdEndTime = fcdEndTime;
    this.fcdEndTimeText = fcdEndTimeText;
    this.fcdFree = fcdFree;
    this.fcdGuideLeft = fcdGuideLeft;
    this.fcdGuideRight = fcdGuideRight;
    this.fcdLimitReceive = fcdLimitReceive;
    this.fcdLimitReceiveText = fcdLimitReceiveText;
    this.fcdLine = fcdLine;
    this.fcdLine1 = fcdLine1;
    this.fcdLine2 = fcdLine2;
    this.fcdLine3 = fcdLine3;
    this.fcdLine4 = fcdLine4;
    this.fcdLine5 = fcdLine5;
    this.fcdPay = fcdPay;
    this.fcdRule = fcdRule;
    this.fcdRuleSwitch = fcdRuleSwitch;
    this.fcdRuleText = fcdRuleText;
    this.fcdStartTime = fcdStartTime;
    this.fcdStartTimeText = fcdStartTimeText;
    this.fcdSubmit = fcdSubmit;
    this.fcdTitle = fcdTitle;
    this.fcdTotalNumber = fcdTotalNumber;
    this.fcdTotalNumberText = fcdTotalNumberText;
    this.fcdValidRadio = fcdValidRadio;
    this.fcdValidSchedule = fcdValidSchedule;
    this.fcdValidStore = fcdValidStore;
    this.fcdValidText = fcdValidText;
    this.fcdWorkSwitch = fcdWorkSwitch;
    this.fcdWorthy = fcdWorthy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout exactly as given to bind, so callers get the subclass without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentCouponAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent layout params, for callers that will add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params, while the
    // return value stays the inflated root. Passing true would return parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_coupon_add, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent fails here with
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every lookup stores its id first. Any break below therefore leaves id equal to the one
      // view that was not found, and the code after the block relies on that.
      id = R.id.fcd_coupon_name;
      // ViewBindings.findChildViewById checks the root's children and their subtrees in child
      // order. With duplicate ids, the first view found in that walk is the one bound.
      EditText fcdCouponName = ViewBindings.findChildViewById(rootView, id);
      if (fcdCouponName == null) {
        break missingId;
      }

      id = R.id.fcd_coupon_name_text;
      TextView fcdCouponNameText = ViewBindings.findChildViewById(rootView, id);
      if (fcdCouponNameText == null) {
        break missingId;
      }

      id = R.id.fcd_day_count;
      EditText fcdDayCount = ViewBindings.findChildViewById(rootView, id);
      if (fcdDayCount == null) {
        break missingId;
      }

      id = R.id.fcd_day_count_layout;
      // A LinearLayout field, so a view under this id of any other class throws ClassCastException
      // here rather than a missing-view error.
      LinearLayout fcdDayCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (fcdDayCountLayout == null) {
        break missingId;
      }

      id = R.id.fcd_discount;
      LinearLayout fcdDiscount = ViewBindings.findChildViewById(rootView, id);
      if (fcdDiscount == null) {
        break missingId;
      }

      id = R.id.fcd_discount_switch;
      SwitchCompat fcdDiscountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fcdDiscountSwitch == null) {
        break missingId;
      }

      id = R.id.fcd_discount_text;
      TextView fcdDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (fcdDiscountText == null) {
        break missingId;
      }

      id = R.id.fcd_end_receive_time;
      TextView fcdEndReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (fcdEndReceiveTime == null) {
        break missingId;
      }

      id = R.id.fcd_end_receive_time_txt;
      TextView fcdEndReceiveTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (fcdEndReceiveTimeTxt == null) {
        break missingId;
      }

      id = R.id.fcd_end_time;
      TextView fcdEndTime = ViewBindings.findChildViewById(rootView, id);
      if (fcdEndTime == null) {
        break missingId;
      }

      id = R.id.fcd_end_time_text;
      TextView fcdEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (fcdEndTimeText == null) {
        break missingId;
      }

      id = R.id.fcd_free;
      // Looked up by id like the other switches; bind reads no checked state, so the switch states
      // are whatever the layout set.
      SwitchCompat fcdFree = ViewBindings.findChildViewById(rootView, id);
      if (fcdFree == null) {
        break missingId;
      }

      id = R.id.fcd_guide_left;
      // The Guidelines are checked like visible views; removing one from the layout makes every
      // bind of this class throw.
      Guideline fcdGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (fcdGuideLeft == null) {
        break missingId;
      }

      id = R.id.fcd_guide_right;
      Guideline fcdGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (fcdGuideRight == null) {
        break missingId;
      }

      id = R.id.fcd_limit_receive;
      EditText fcdLimitReceive = ViewBindings.findChildViewById(rootView, id);
      if (fcdLimitReceive == null) {
        break missingId;
      }

      id = R.id.fcd_limit_receive_text;
      TextView fcdLimitReceiveText = ViewBindings.findChildViewById(rootView, id);
      if (fcdLimitReceiveText == null) {
        break missingId;
      }

      id = R.id.fcd_line;
      // The six line lookups differ only in id; each is typed View, so any view class under these
      // ids is accepted.
      View fcdLine = ViewBindings.findChildViewById(rootView, id);
      if (fcdLine == null) {
        break missingId;
      }

      id = R.id.fcd_line1;
      View fcdLine1 = ViewBindings.findChildViewById(rootView, id);
      if (fcdLine1 == null) {
        break missingId;
      }

      id = R.id.fcd_line2;
      View fcdLine2 = ViewBindings.findChildViewById(rootView, id);
      if (fcdLine2 == null) {
        break missingId;
      }

      id = R.id.fcd_line3;
      View fcdLine3 = ViewBindings.findChildViewById(rootView, id);
      if (fcdLine3 == null) {
        break missingId;
      }

      id = R.id.fcd_line4;
      View fcdLine4 = ViewBindings.findChildViewById(rootView, id);
      if (fcdLine4 == null) {
        break missingId;
      }

      id = R.id.fcd_line5;
      View fcdLine5 = ViewBindings.findChildViewById(rootView, id);
      if (fcdLine5 == null) {
        break missingId;
      }

      id = R.id.fcd_pay;
      EditText fcdPay = ViewBindings.findChildViewById(rootView, id);
      if (fcdPay == null) {
        break missingId;
      }

      id = R.id.fcd_rule;
      EditText fcdRule = ViewBindings.findChildViewById(rootView, id);
      if (fcdRule == null) {
        break missingId;
      }

      id = R.id.fcd_rule_switch;
      // Declared as TextView despite the name, so an id pointing at a SwitchCompat still binds,
      // because SwitchCompat extends TextView through its button superclasses.
      TextView fcdRuleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fcdRuleSwitch == null) {
        break missingId;
      }

      id = R.id.fcd_rule_text;
      TextView fcdRuleText = ViewBindings.findChildViewById(rootView, id);
      if (fcdRuleText == null) {
        break missingId;
      }

      id = R.id.fcd_start_time;
      TextView fcdStartTime = ViewBindings.findChildViewById(rootView, id);
      if (fcdStartTime == null) {
        break missingId;
      }

      id = R.id.fcd_start_time_text;
      TextView fcdStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (fcdStartTimeText == null) {
        break missingId;
      }

      id = R.id.fcd_submit;
      TextView fcdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fcdSubmit == null) {
        break missingId;
      }

      id = R.id.fcd_title;
      TitleBar fcdTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcdTitle == null) {
        break missingId;
      }

      id = R.id.fcd_total_number;
      EditText fcdTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (fcdTotalNumber == null) {
        break missingId;
      }

      id = R.id.fcd_total_number_text;
      TextView fcdTotalNumberText = ViewBindings.findChildViewById(rootView, id);
      if (fcdTotalNumberText == null) {
        break missingId;
      }

      id = R.id.fcd_valid_radio;
      RadioGroup fcdValidRadio = ViewBindings.findChildViewById(rootView, id);
      if (fcdValidRadio == null) {
        break missingId;
      }

      id = R.id.fcd_valid_schedule;
      // Found from the root rather than from fcdValidRadio. A nested button is still reached
      // because each child's subtree is searched.
      RadioButton fcdValidSchedule = ViewBindings.findChildViewById(rootView, id);
      if (fcdValidSchedule == null) {
        break missingId;
      }

      id = R.id.fcd_valid_store;
      RadioButton fcdValidStore = ViewBindings.findChildViewById(rootView, id);
      if (fcdValidStore == null) {
        break missingId;
      }

      id = R.id.fcd_valid_text;
      TextView fcdValidText = ViewBindings.findChildViewById(rootView, id);
      if (fcdValidText == null) {
        break missingId;
      }

      id = R.id.fcd_work_switch;
      SwitchCompat fcdWorkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fcdWorkSwitch == null) {
        break missingId;
      }

      id = R.id.fcd_worthy;
      EditText fcdWorthy = ViewBindings.findChildViewById(rootView, id);
      if (fcdWorthy == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if the bound
      // view is not a LinearLayout, even though every child was found.
      return new FragmentCouponAddBinding((LinearLayout) rootView, fcdCouponName, fcdCouponNameText,
          fcdDayCount, fcdDayCountLayout, fcdDiscount, fcdDiscountSwitch, fcdDiscountText,
          fcdEndReceiveTime, fcdEndReceiveTimeTxt, fcdEndTime, fcdEndTimeText, fcdFree,
          fcdGuideLeft, fcdGuideRight, fcdLimitReceive, fcdLimitReceiveText, fcdLine, fcdLine1,
          fcdLine2, fcdLine3, fcdLine4, fcdLine5, fcdPay, fcdRule, fcdRuleSwitch, fcdRuleText,
          fcdStartTime, fcdStartTimeText, fcdSubmit, fcdTitle, fcdTotalNumber, fcdTotalNumberText,
          fcdValidRadio, fcdValidSchedule, fcdValidStore, fcdValidText, fcdWorkSwitch, fcdWorthy);
    }
    // Lookup order decides the message. If fcd_pay and fcd_rule are both missing, the break at
    // fcd_pay skips the fcd_rule lookup, so only fcd_pay is named, in the package:id/fcd_pay form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
