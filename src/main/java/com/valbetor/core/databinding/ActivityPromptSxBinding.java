/*
 * Gives typed access to the activity_prompt_sx layout: a ConstraintLayout root holding three
 * TextViews, for confirm, tips and title. The inflate overloads inflate detached, attach only on
 * request and pass the root to bind. bind builds the binding only when every child is found.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;

public final class ActivityPromptSxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apsConfirm;

  @NonNull
  public final TextView apsTips;

  @NonNull
  public final TextView apsTitle;

  private ActivityPromptSxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView apsConfirm,
      @NonNull TextView apsTips, @NonNull TextView apsTitle) {
    this.rootView = rootView;
    this.apsConfirm = apsConfirm;
    this.apsTips = apsTips;
    this.apsTitle = apsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromptSxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromptSxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation stays detached so the parent only supplies layout params; parent must be
      // non-null if attachToParent is true.
      View root = inflater.inflate(R.layout.activity_prompt_sx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromptSxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      // Lookups run in the order confirm, tips, title, and a break leaves id on the failed one; if
      // aps_confirm is absent, the other two are never searched and the message names aps_confirm.
      missingId: {
        id = R.id.aps_confirm;
        TextView apsConfirm = ViewBindings.findChildViewById(rootView, id);
        if (apsConfirm == null) {
          break missingId;
        }

        id = R.id.aps_tips;
        TextView apsTips = ViewBindings.findChildViewById(rootView, id);
        if (apsTips == null) {
          break missingId;
        }

        id = R.id.aps_title;
        TextView apsTitle = ViewBindings.findChildViewById(rootView, id);
        if (apsTitle == null) {
          break missingId;
        }

        // A root that is not a ConstraintLayout fails with ClassCastException.
        return new ActivityPromptSxBinding((ConstraintLayout) rootView, apsConfirm, apsTips,
            apsTitle);
      }
      // The numeric id becomes a readable resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
