/*
 * Exposes the add-employee form as typed fields: phone and verification-code inputs, a get-code
 * text button, an add text button and a title bar. The inflate overloads inflate
 * fragment_employee_add and hand the root to bind, which resolves the five views in a fixed order
 * or throws naming the first one missing. Each field is final and assigned once in the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentEmployeeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feaAdd;

  @NonNull
  public final TextView feaGetVerify;

  @NonNull
  public final EditText feaPhone;

  @NonNull
  public final TitleBar feaTitle;

  @NonNull
  public final EditText feaVerify;

  /**
   * Argument order matters: feaPhone and feaVerify are both EditText, so swapping them at the call
   * site would compile and silently cross the inputs.
   */
  private FragmentEmployeeAddBinding(@NonNull LinearLayout rootView, @NonNull TextView feaAdd,
      @NonNull TextView feaGetVerify, @NonNull EditText feaPhone, @NonNull TitleBar feaTitle,
      @NonNull EditText feaVerify) {
    this.rootView = rootView;
    this.feaAdd = feaAdd;
    this.feaGetVerify = feaGetVerify;
    this.feaPhone = feaPhone;
    this.feaTitle = feaTitle;
    this.feaVerify = feaVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching requires a non-null parent; with a null parent and attachToParent true, addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_employee_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fea_add;
      TextView feaAdd = ViewBindings.findChildViewById(rootView, id);
      if (feaAdd == null) {
        break missingId;
      }

      id = R.id.fea_get_verify;
      TextView feaGetVerify = ViewBindings.findChildViewById(rootView, id);
      if (feaGetVerify == null) {
        break missingId;
      }

      id = R.id.fea_phone;
      // findChildViewById returns whatever type the assignment expects, so a non-EditText under
      // fea_phone fails here with ClassCastException.
      EditText feaPhone = ViewBindings.findChildViewById(rootView, id);
      if (feaPhone == null) {
        break missingId;
      }

      id = R.id.fea_title;
      TitleBar feaTitle = ViewBindings.findChildViewById(rootView, id);
      if (feaTitle == null) {
        break missingId;
      }

      id = R.id.fea_verify;
      EditText feaVerify = ViewBindings.findChildViewById(rootView, id);
      if (feaVerify == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentEmployeeAddBinding((LinearLayout) rootView, feaAdd, feaGetVerify, feaPhone,
          feaTitle, feaVerify);
    }
    // Example: fea_add present but fea_get_verify missing stops at the second lookup, so the
    // message names fea_get_verify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
