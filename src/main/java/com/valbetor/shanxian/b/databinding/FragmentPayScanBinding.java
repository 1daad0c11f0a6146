/*
 * Holds typed references to the views of the fragment_pay_scan layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each required child id
 * in a fixed order and passes every view it finds to the private constructor. Every view field is
 * final and set once, so a binding never changes after bind returns. If any id is absent, no
 * binding is built and a NullPointerException names the first id that was not found.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;
import com.valbetor.shanxian.resource.LimitEditText;

public final class FragmentPayScanBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed only through getRoot; bind casts the
   * passed view to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child that bind found under the matching R.id. None is null
   * once a binding exists, because bind throws instead of constructing with a missing view.
   */
  @NonNull
  public final LinearLayout fpsActions;

  @NonNull
  public final EditText fpsAmount;

  @NonNull
  public final TextView fpsAmountText;

  @NonNull
  public final TextView fpsAmountUnit;

  @NonNull
  public final DrawableTextView fpsBeverageFood;

  @NonNull
  public final DrawableTextView fpsClothing;

  /**
   * Typed as Guideline, so the view found under fps_guide_left or fps_guide_right must be of that
   * class; a view of another class under these ids fails the assignment in bind with a
   * ClassCastException.
   */
  @NonNull
  public final Guideline fpsGuideLeft;

  @NonNull
  public final Guideline fpsGuideRight;

  @NonNull
  public final DrawableTextView fpsIncome;

  @NonNull
  public final View fpsLine1;

  @NonNull
  public final View fpsLine2;

  @NonNull
  public final View fpsLine3;

  @NonNull
  public final View fpsLine4;

  @NonNull
  public final EditText fpsOrganize;

  @NonNull
  public final LinearLayout fpsOrganizeLayout;

  @NonNull
  public final MaterialButton fpsPayment;

  @NonNull
  public final DrawableTextView fpsRecharge;

  @NonNull
  public final LimitEditText fpsRemarks;

  @NonNull
  public final TextView fpsRemarksText;

  @NonNull
  public final ImageView fpsStoreCover;

  @NonNull
  public final TextView fpsStoreName;

  @NonNull
  public final DrawableTextView fpsTickets;

  @NonNull
  public final TextView fpsTime;

  @NonNull
  public final TextView fpsTimeText;

  @NonNull
  public final TitleBar fpsTitle;

  @NonNull
  public final View fpsTriangle;

  /**
   * Private, so instances come only from bind. It copies each argument into its field without
   * checks of its own and relies on bind having confirmed that every view exists.
   */
  private FragmentPayScanBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fpsActions, @NonNull EditText fpsAmount,
      @NonNull TextView fpsAmountText, @NonNull TextView fpsAmountUnit,
      @NonNull DrawableTextView fpsBeverageFood, @NonNull DrawableTextView fpsClothing,
      @NonNull Guideline fpsGuideLeft, @NonNull Guideline fpsGuideRight,
      @NonNull DrawableTextView fpsIncome, @NonNull View fpsLine1, @NonNull View fpsLine2,
      @NonNull View fpsLine3, @NonNull View fpsLine4, @NonNull EditText fpsOrganize,
      @NonNull LinearLayout fpsOrganizeLayout, @NonNull MaterialButton fpsPayment,
      @NonNull DrawableTextView fpsRecharge, @NonNull LimitEditText fpsRemarks,
      @NonNull TextView fpsRemarksText, @NonNull ImageView fpsStoreCover,
      @NonNull TextView fpsStoreName, @NonNull DrawableTextView fpsTickets,
      @NonNull TextView fpsTime, @NonNull TextView fpsTimeText, @NonNull TitleBar fpsTitle,
      @NonNull View fpsTriangle) {
    this.rootView = rootView;
    this.fpsActions = fpsActions;
    this.fpsAmount = fpsAmount;
    this.fpsAmountText = fpsAmountText;
    this.fpsAmountUnit = fpsAmountUnit;
    this.fpsBeverageFood = fpsBeverageFood;
    this.fpsClothing = fpsClothing;
    this.fpsGuideLeft = fpsGuideLeft;
    this.fpsGuideRight = fpsGuideRight;
    this.fpsIncome = fpsIncome;
    this.fpsLine1 = fpsLine1;
    this.fpsLine2 = fpsLine2;
    this.fpsLine3 = fpsLine3;
    this.fpsLine4 = fpsLine4;
    this.fpsOrganize = fpsOrganize;
    this.fpsOrganizeLayout = fpsOrganizeLayout;
    this.fpsPayment = fpsPayment;
    this.fpsRecharge = fpsRecharge;
    this.fpsRemarks = fpsRemarks;
    this.fpsRemarksText = fpsRemarksText;
    this.fpsStoreCover = fpsStoreCover;
    this.fpsStoreName = fpsStoreName;
    this.fpsTickets = fpsTickets;
    this.fpsTime = fpsTime;
    this.fpsTimeText = fpsTimeText;
    this.fpsTitle = fpsTitle;
    this.fpsTriangle = fpsTriangle;
  }

  /**
   * Returns the view bind received, typed as LinearLayout, so callers can add it to a container or
   * return it from a fragment without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent to build layout params for the root and
   * does not attach it; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentPayScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root that suit that parent's
   * type. The false argument on the inflate call stops the inflater from attaching, so
   * attachToParent alone decides whether the root is added.
   */
  @NonNull
  public static FragmentPayScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pay_scan, parent, false);
    // parent is dereferenced here when attachToParent is true, so a null parent must be paired
    // with false. The root is added before bind runs, so it is already attached when bind checks
    // its ids.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives root rather than parent, so the lookups search only this layout even when
    // parent holds other views.
    return bind(root);
  }

  /**
   * Works on any root that already holds this layout's views, for example one a fragment inflated
   * itself. The root must be a LinearLayout, because it is cast before the constructor is called.
   */
  @NonNull
  public static FragmentPayScanBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, id still holds the id whose
    // lookup just failed. The message below turns that id into a readable name.
    int id;
    // Each failed lookup breaks out of this block. Getting through every check means all views
    // were found, and the method returns from inside the block.
    missingId: {
      id = R.id.fps_actions;
      // The result is assigned to the declared type, so a view of another class under this id
      // throws ClassCastException here instead of reaching the null check.
      LinearLayout fpsActions = ViewBindings.findChildViewById(rootView, id);
      if (fpsActions == null) {
        break missingId;
      }

      // Lookups stop at the first absence. If both fps_amount and fps_remarks were absent, the
      // break here fires with id set to fps_amount, so the exception names fps_amount and
      // fps_remarks is never checked.
      id = R.id.fps_amount;
      EditText fpsAmount = ViewBindings.findChildViewById(rootView, id);
      if (fpsAmount == null) {
        break missingId;
      }

      id = R.id.fps_amount_text;
      TextView fpsAmountText = ViewBindings.findChildViewById(rootView, id);
      if (fpsAmountText == null) {
        break missingId;
      }

      id = R.id.fps_amount_unit;
      TextView fpsAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (fpsAmountUnit == null) {
        break missingId;
      }

      id = R.id.fps_beverage_food;
      DrawableTextView fpsBeverageFood = ViewBindings.findChildViewById(rootView, id);
      if (fpsBeverageFood == null) {
        break missingId;
      }

      id = R.id.fps_clothing;
      DrawableTextView fpsClothing = ViewBindings.findChildViewById(rootView, id);
      if (fpsClothing == null) {
        break missingId;
      }

      id = R.id.fps_guide_left;
      Guideline fpsGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (fpsGuideLeft == null) {
        break missingId;
      }

      id = R.id.fps_guide_right;
      Guideline fpsGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (fpsGuideRight == null) {
        break missingId;
      }

      id = R.id.fps_income;
      DrawableTextView fpsIncome = ViewBindings.findChildViewById(rootView, id);
      if (fpsIncome == null) {
        break missingId;
      }

      id = R.id.fps_line1;
      View fpsLine1 = ViewBindings.findChildViewById(rootView, id);
      if (fpsLine1 == null) {
        break missingId;
      }

      id = R.id.fps_line2;
      View fpsLine2 = ViewBindings.findChildViewById(rootView, id);
      if (fpsLine2 == null) {
        break missingId;
      }

      id = R.id.fps_line3;
      View fpsLine3 = ViewBindings.findChildViewById(rootView, id);
      if (fpsLine3 == null) {
        break missingId;
      }

      id = R.id.fps_line4;
      View fpsLine4 = ViewBindings.findChildViewById(rootView, id);
      if (fpsLine4 == null) {
        break missingId;
      }

      id = R.id.fps_organize;
      EditText fpsOrganize = ViewBindings.findChildViewById(rootView, id);
      if (fpsOrganize == null) {
        break missingId;
      }

      id = R.id.fps_organize_layout;
      LinearLayout fpsOrganizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fpsOrganizeLayout == null) {
        break missingId;
      }

      id = R.id.fps_payment;
      MaterialButton fpsPayment = ViewBindings.findChildViewById(rootView, id);
      if (fpsPayment == null) {
        break missingId;
      }

      id = R.id.fps_recharge;
      DrawableTextView fpsRecharge = ViewBindings.findChildViewById(rootView, id);
      if (fpsRecharge == null) {
        break missingId;
      }

      id = R.id.fps_remarks;
      // fps_remarks is bound as LimitEditText, so the layout must declare that class or a subclass
      // of it for the assignment to succeed.
      LimitEditText fpsRemarks = ViewBindings.findChildViewById(rootView, id);
      if (fpsRemarks == null) {
        break missingId;
      }

      id = R.id.fps_remarks_text;
      TextView fpsRemarksText = ViewBindings.findChildViewById(rootView, id);
      if (fpsRemarksText == null) {
        break missingId;
      }

      id = R.id.fps_store_cover;
      ImageView fpsStoreCover = ViewBindings.findChildViewById(rootView, id);
      if (fpsStoreCover == null) {
        break missingId;
      }

      id = R.id.fps_store_name;
      TextView fpsStoreName = ViewBindings.findChildViewById(rootView, id);
      if (fpsStoreName == null) {
        break missingId;
      }

      id = R.id.fps_tickets;
      DrawableTextView fpsTickets = ViewBindings.findChildViewById(rootView, id);
      if (fpsTickets == null) {
        break missingId;
      }

      id = R.id.fps_time;
      TextView fpsTime = ViewBindings.findChildViewById(rootView, id);
      if (fpsTime == null) {
        break missingId;
      }

      id = R.id.fps_time_text;
      TextView fpsTimeText = ViewBindings.findChildViewById(rootView, id);
      if (fpsTimeText == null) {
        break missingId;
      }

      id = R.id.fps_title;
      TitleBar fpsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpsTitle == null) {
        break missingId;
      }

      id = R.id.fps_triangle;
      View fpsTriangle = ViewBindings.findChildViewById(rootView, id);
      if (fpsTriangle == null) {
        break missingId;
      }

      // All lookups succeeded. The argument order must match the constructor's parameter order,
      // because several parameters share a type and a swap would still compile while binding the
      // wrong view to a field.
      return new FragmentPayScanBinding((LinearLayout) rootView, fpsActions, fpsAmount,
          fpsAmountText, fpsAmountUnit, fpsBeverageFood, fpsClothing, fpsGuideLeft, fpsGuideRight,
          fpsIncome, fpsLine1, fpsLine2, fpsLine3, fpsLine4, fpsOrganize, fpsOrganizeLayout,
          fpsPayment, fpsRecharge, fpsRemarks, fpsRemarksText, fpsStoreCover, fpsStoreName,
          fpsTickets, fpsTime, fpsTimeText, fpsTitle, fpsTriangle);
    }
    // Only reached through a break. getResourceName turns the integer id into a full resource name
    // of the form package:type/entry; with fps_time absent, for example, the name ends in
    // id/fps_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException with that name appended. A layout change
    // that drops or renames a required id therefore fails at bind time rather than at the first
    // use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
