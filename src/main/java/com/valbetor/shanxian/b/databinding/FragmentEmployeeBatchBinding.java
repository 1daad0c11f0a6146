/*
 * Binds the batch-settings layout to fifteen typed fields. There are five numbered inputs, money,
 * salary, people-commission and session-commission inputs, three switches, an employees text view,
 * a save text button and a title bar. inflate creates the tree and bind looks up every view in
 * alphabetical id order, returning a binding only when all are present. The constructor takes
 * sixteen positional arguments, ten of them EditText, so its parameter order and the call in bind
 * must stay aligned with the field names.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentEmployeeBatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView febEmployees;

  @NonNull
  public final EditText febInput1;

  @NonNull
  public final EditText febInput2;

  @NonNull
  public final EditText febInput3;

  @NonNull
  public final EditText febInput4;

  @NonNull
  public final EditText febInput5;

  @NonNull
  public final EditText febMoney;

  @NonNull
  public final SwitchCompat febOpenPeople;

  @NonNull
  public final SwitchCompat febOpenSession;

  @NonNull
  public final SwitchCompat febOpenSm;

  @NonNull
  public final EditText febPeopleCommission;

  @NonNull
  public final EditText febSalary;

  @NonNull
  public final TextView febSave;

  @NonNull
  public final EditText febSessionCommission;

  @NonNull
  public final TitleBar febTitle;

  /**
   * Ten parameters share the EditText type and three share SwitchCompat, so a reordered argument
   * compiles without error and wires the wrong widget to a field; keep the order matched with the
   * call at the end of bind.
   */
  private FragmentEmployeeBatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView febEmployees, @NonNull EditText febInput1, @NonNull EditText febInput2,
      @NonNull EditText febInput3, @NonNull EditText febInput4, @NonNull EditText febInput5,
      @NonNull EditText febMoney, @NonNull SwitchCompat febOpenPeople,
      @NonNull SwitchCompat febOpenSession, @NonNull SwitchCompat febOpenSm,
      @NonNull EditText febPeopleCommission, @NonNull EditText febSalary, @NonNull TextView febSave,
      @NonNull EditText febSessionCommission, @NonNull TitleBar febTitle) {
    this.rootView = rootView;
    this.febEmployees = febEmployees;
    this.febInput1 = febInput1;
    this.febInput2 = febInput2;
    this.febInput3 = febInput3;
    this.febInput4 = febInput4;
    this.febInput5 = febInput5;
    this.febMoney = febMoney;
    this.febOpenPeople = febOpenPeople;
    this.febOpenSession = febOpenSession;
    this.febOpenSm = febOpenSm;
    this.febPeopleCommission = febPeopleCommission;
    this.febSalary = febSalary;
    this.febSave = febSave;
    this.febSessionCommission = febSessionCommission;
    this.febTitle = febTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_employee_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeBatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.feb_employees;
      TextView febEmployees = ViewBindings.findChildViewById(rootView, id);
      if (febEmployees == null) {
        break missingId;
      }

      // The five numbered inputs are checked one by one in order; if feb_input3 is missing, the
      // inputs already found are dropped and the message names feb_input3.
      id = R.id.feb_input1;
      EditText febInput1 = ViewBindings.findChildViewById(rootView, id);
      if (febInput1 == null) {
        break missingId;
      }

      id = R.id.feb_input2;
      EditText febInput2 = ViewBindings.findChildViewById(rootView, id);
      if (febInput2 == null) {
        break missingId;
      }

      id = R.id.feb_input3;
      EditText febInput3 = ViewBindings.findChildViewById(rootView, id);
      if (febInput3 == null) {
        break missingId;
      }

      id = R.id.feb_input4;
      EditText febInput4 = ViewBindings.findChildViewById(rootView, id);
      if (febInput4 == null) {
        break missingId;
      }

      id = R.id.feb_input5;
      EditText febInput5 = ViewBindings.findChildViewById(rootView, id);
      if (febInput5 == null) {
        break missingId;
      }

      id = R.id.feb_money;
      EditText febMoney = ViewBindings.findChildViewById(rootView, id);
      if (febMoney == null) {
        break missingId;
      }

      id = R.id.feb_open_people;
      // findChildViewById is generic, so a view under feb_open_people that is not a SwitchCompat
      // raises ClassCastException at this assignment, not the missing-view error.
      SwitchCompat febOpenPeople = ViewBindings.findChildViewById(rootView, id);
      if (febOpenPeople == null) {
        break missingId;
      }

      id = R.id.feb_open_session;
      SwitchCompat febOpenSession = ViewBindings.findChildViewById(rootView, id);
      if (febOpenSession == null) {
        break missingId;
      }

      id = R.id.feb_open_sm;
      SwitchCompat febOpenSm = ViewBindings.findChildViewById(rootView, id);
      if (febOpenSm == null) {
        break missingId;
      }

      id = R.id.feb_people_commission;
      EditText febPeopleCommission = ViewBindings.findChildViewById(rootView, id);
      if (febPeopleCommission == null) {
        break missingId;
      }

      id = R.id.feb_salary;
      EditText febSalary = ViewBindings.findChildViewById(rootView, id);
      if (febSalary == null) {
        break missingId;
      }

      id = R.id.feb_save;
      TextView febSave = ViewBindings.findChildViewById(rootView, id);
      if (febSave == null) {
        break missingId;
      }

      id = R.id.feb_session_commission;
      EditText febSessionCommission = ViewBindings.findChildViewById(rootView, id);
      if (febSessionCommission == null) {
        break missingId;
      }

      id = R.id.feb_title;
      TitleBar febTitle = ViewBindings.findChildViewById(rootView, id);
      if (febTitle == null) {
        break missingId;
      }

      // Every argument is non-null by now, since any null lookup has already left the block; the
      // root must also be a LinearLayout for the cast.
      return new FragmentEmployeeBatchBinding((LinearLayout) rootView, febEmployees, febInput1,
          febInput2, febInput3, febInput4, febInput5, febMoney, febOpenPeople, febOpenSession,
          febOpenSm, febPeopleCommission, febSalary, febSave, febSessionCommission, febTitle);
    }
    // id holds the first missing id in lookup order, for example R.id.feb_save when all earlier
    // views exist, and getResourceName turns it into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
