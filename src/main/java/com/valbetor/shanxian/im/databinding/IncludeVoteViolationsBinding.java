/*
 * Gives typed access to the include_vote_violations layout, a LinearLayout holding two
 * RadioButtons and a TextView. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each child by id and stores them in final fields, so a returned binding never
 * holds a null view.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.im.R;

public final class IncludeVoteViolationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton ivvJump;

  @NonNull
  public final RadioButton ivvLate;

  @NonNull
  public final TextView ivvName;

  private IncludeVoteViolationsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton ivvJump, @NonNull RadioButton ivvLate, @NonNull TextView ivvName) {
    this.rootView = rootView;
    this.ivvJump = ivvJump;
    this.ivvLate = ivvLate;
    this.ivvName = ivvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVoteViolationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVoteViolationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params; attaching happens
    // just below when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_vote_violations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVoteViolationsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found,
    // in the order jump, late, name.
    missingId: {
      id = R.id.ivv_jump;
      RadioButton ivvJump = ViewBindings.findChildViewById(rootView, id);
      if (ivvJump == null) {
        break missingId;
      }

      id = R.id.ivv_late;
      RadioButton ivvLate = ViewBindings.findChildViewById(rootView, id);
      if (ivvLate == null) {
        break missingId;
      }

      id = R.id.ivv_name;
      TextView ivvName = ViewBindings.findChildViewById(rootView, id);
      if (ivvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new IncludeVoteViolationsBinding((LinearLayout) rootView, ivvJump, ivvLate, ivvName);
    }
    // If ivv_jump is found but ivv_late is not, this yields ivv_late's resource name in
    // package:id/ivv_late form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
