/*
 * Gives typed access to the views of the fragment_employee_salary_item layout: a LinearLayout root
 * holding six EditText fields and one TextView. Either inflate overload builds the tree from that
 * layout and passes its root to bind. bind finds each child by id and either returns a filled
 * instance or throws, after which callers use the public fields and getRoot.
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

import com.valbetor.shanxian.b.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and each view field is
 * final and set once there.
 */
public final class FragmentEmployeeSalaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText fsiBasicMoney;

  @NonNull
  public final EditText fsiBonus;

  @NonNull
  public final EditText fsiPeople;

  @NonNull
  public final EditText fsiPeopleCommission;

  @NonNull
  public final EditText fsiSession;

  @NonNull
  public final EditText fsiSessionCommission;

  @NonNull
  public final TextView fsiTotal;

  private FragmentEmployeeSalaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText fsiBasicMoney, @NonNull EditText fsiBonus, @NonNull EditText fsiPeople,
      @NonNull EditText fsiPeopleCommission, @NonNull EditText fsiSession,
      @NonNull EditText fsiSessionCommission, @NonNull TextView fsiTotal) {
    this.rootView = rootView;
    this.fsiBasicMoney = fsiBasicMoney;
    this.fsiBonus = fsiBonus;
    this.fsiPeople = fsiPeople;
    this.fsiPeopleCommission = fsiPeopleCommission;
    this.fsiSession = fsiSession;
    this.fsiSessionCommission = fsiSessionCommission;
    this.fsiTotal = fsiTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeSalaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeSalaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params while attachment is left to the addView
    // below, so bind always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_employee_salary_item, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeSalaryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, at whichever check breaks out, it names the
      // view that was not found.
      id = R.id.fsi_basic_money;
      EditText fsiBasicMoney = ViewBindings.findChildViewById(rootView, id);
      if (fsiBasicMoney == null) {
        break missingId;
      }

      id = R.id.fsi_bonus;
      EditText fsiBonus = ViewBindings.findChildViewById(rootView, id);
      if (fsiBonus == null) {
        break missingId;
      }

      id = R.id.fsi_people;
      EditText fsiPeople = ViewBindings.findChildViewById(rootView, id);
      if (fsiPeople == null) {
        break missingId;
      }

      id = R.id.fsi_people_commission;
      EditText fsiPeopleCommission = ViewBindings.findChildViewById(rootView, id);
      if (fsiPeopleCommission == null) {
        break missingId;
      }

      id = R.id.fsi_session;
      EditText fsiSession = ViewBindings.findChildViewById(rootView, id);
      if (fsiSession == null) {
        break missingId;
      }

      id = R.id.fsi_session_commission;
      EditText fsiSessionCommission = ViewBindings.findChildViewById(rootView, id);
      if (fsiSessionCommission == null) {
        break missingId;
      }

      id = R.id.fsi_total;
      TextView fsiTotal = ViewBindings.findChildViewById(rootView, id);
      if (fsiTotal == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout fails here with
      // ClassCastException rather than the missing-view error.
      return new FragmentEmployeeSalaryItemBinding((LinearLayout) rootView, fsiBasicMoney, fsiBonus,
          fsiPeople, fsiPeopleCommission, fsiSession, fsiSessionCommission, fsiTotal);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing fsi_total
    // gives a message ending in id/fsi_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
