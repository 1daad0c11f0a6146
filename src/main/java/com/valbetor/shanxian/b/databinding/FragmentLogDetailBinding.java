/*
 * Binds the fragment_log_detail layout: a LinearLayoutCompat root holding nine TextViews and a
 * TitleBar. Callers inflate through either overload or bind an existing tree. bind confirms that
 * all ten ids exist, in a fixed order, before building the instance; otherwise it throws with the
 * name of the first one absent.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

/**
 * Every view field is public and final and set once by the private constructor, so an instance
 * exists only when all ten views were found.
 */
public final class FragmentLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView fldAmount;

  @NonNull
  public final TextView fldBalance;

  @NonNull
  public final TextView fldCategory;

  @NonNull
  public final TextView fldNick;

  @NonNull
  public final TextView fldNumber;

  @NonNull
  public final TextView fldOperator;

  @NonNull
  public final TextView fldPhone;

  @NonNull
  public final TextView fldRemarks;

  @NonNull
  public final TextView fldTime;

  @NonNull
  public final TitleBar fldTitle;

  private FragmentLogDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView fldAmount, @NonNull TextView fldBalance,
      @NonNull TextView fldCategory, @NonNull TextView fldNick, @NonNull TextView fldNumber,
      @NonNull TextView fldOperator, @NonNull TextView fldPhone, @NonNull TextView fldRemarks,
      @NonNull TextView fldTime, @NonNull TitleBar fldTitle) {
    this.rootView = rootView;
    this.fldAmount = fldAmount;
    this.fldBalance = fldBalance;
    this.fldCategory = fldCategory;
    this.fldNick = fldNick;
    this.fldNumber = fldNumber;
    this.fldOperator = fldOperator;
    this.fldPhone = fldPhone;
    this.fldRemarks = fldRemarks;
    this.fldTime = fldTime;
    this.fldTitle = fldTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the returned view is the layout root even when a parent
    // is supplied; here the parent only informs layout params.
    View root = inflater.inflate(R.layout.fragment_log_detail, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so a later missing-view exception leaves root already
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Ten sequential checks run from fld_amount to fld_title; each sets id first so the code
      // after the block can name the failure.
      id = R.id.fld_amount;
      TextView fldAmount = ViewBindings.findChildViewById(rootView, id);
      if (fldAmount == null) {
        break missingId;
      }

      id = R.id.fld_balance;
      TextView fldBalance = ViewBindings.findChildViewById(rootView, id);
      if (fldBalance == null) {
        break missingId;
      }

      id = R.id.fld_category;
      TextView fldCategory = ViewBindings.findChildViewById(rootView, id);
      if (fldCategory == null) {
        break missingId;
      }

      id = R.id.fld_nick;
      TextView fldNick = ViewBindings.findChildViewById(rootView, id);
      if (fldNick == null) {
        break missingId;
      }

      id = R.id.fld_number;
      TextView fldNumber = ViewBindings.findChildViewById(rootView, id);
      if (fldNumber == null) {
        break missingId;
      }

      id = R.id.fld_operator;
      TextView fldOperator = ViewBindings.findChildViewById(rootView, id);
      if (fldOperator == null) {
        break missingId;
      }

      id = R.id.fld_phone;
      TextView fldPhone = ViewBindings.findChildViewById(rootView, id);
      if (fldPhone == null) {
        break missingId;
      }

      id = R.id.fld_remarks;
      TextView fldRemarks = ViewBindings.findChildViewById(rootView, id);
      if (fldRemarks == null) {
        break missingId;
      }

      id = R.id.fld_time;
      TextView fldTime = ViewBindings.findChildViewById(rootView, id);
      if (fldTime == null) {
        break missingId;
      }

      id = R.id.fld_title;
      // TitleBar comes from com.valbetor.core.widget and is matched by id the same way as the
      // TextViews above.
      TitleBar fldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fldTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat without a check, so a tree with another root class
      // fails here with ClassCastException.
      return new FragmentLogDetailBinding((LinearLayoutCompat) rootView, fldAmount, fldBalance,
          fldCategory, fldNick, fldNumber, fldOperator, fldPhone, fldRemarks, fldTime, fldTitle);
    }
    // Example: if fld_phone is absent, the first six checks pass, the seventh breaks with id equal
    // to R.id.fld_phone, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
