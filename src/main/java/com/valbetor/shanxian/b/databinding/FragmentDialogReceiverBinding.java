/*
 * Maps the receiver dialog layout to typed fields: confirm and reset text views, a centre
 * guideline, a recycler list and a title. The inflate overloads inflate fragment_dialog_receiver
 * and delegate to bind, which resolves all five views or throws. The guideline is held as a
 * required field like the rest, so a layout without it fails binding even though it is only a
 * positioning helper. Instances are immutable and tied to one inflated tree.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class FragmentDialogReceiverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fdrConfirm;

  @NonNull
  public final Guideline fdrGuideCenter;

  @NonNull
  public final TextView fdrReset;

  @NonNull
  public final RecyclerView fdrRv;

  @NonNull
  public final TextView fdrTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every argument has been found non-null.
   */
  private FragmentDialogReceiverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fdrConfirm, @NonNull Guideline fdrGuideCenter, @NonNull TextView fdrReset,
      @NonNull RecyclerView fdrRv, @NonNull TextView fdrTitle) {
    this.rootView = rootView;
    this.fdrConfirm = fdrConfirm;
    this.fdrGuideCenter = fdrGuideCenter;
    this.fdrReset = fdrReset;
    this.fdrRv = fdrRv;
    this.fdrTitle = fdrTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true a null parent makes addView throw, so callers attaching must
    // pass a container.
    View root = inflater.inflate(R.layout.fragment_dialog_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, so when several views are missing only the first in
      // that order, here fdr_confirm, gets reported.
      id = R.id.fdr_confirm;
      TextView fdrConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fdrConfirm == null) {
        break missingId;
      }

      id = R.id.fdr_guide_center;
      // findChildViewById is generic, so a view of another type under this id would fail with
      // ClassCastException at this assignment rather than with the missing-view message.
      Guideline fdrGuideCenter = ViewBindings.findChildViewById(rootView, id);
      if (fdrGuideCenter == null) {
        break missingId;
      }

      id = R.id.fdr_reset;
      TextView fdrReset = ViewBindings.findChildViewById(rootView, id);
      if (fdrReset == null) {
        break missingId;
      }

      id = R.id.fdr_rv;
      RecyclerView fdrRv = ViewBindings.findChildViewById(rootView, id);
      if (fdrRv == null) {
        break missingId;
      }

      id = R.id.fdr_title;
      TextView fdrTitle = ViewBindings.findChildViewById(rootView, id);
      if (fdrTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentDialogReceiverBinding((ConstraintLayout) rootView, fdrConfirm,
          fdrGuideCenter, fdrReset, fdrRv, fdrTitle);
    }
    // Example: confirm, guideline and reset found but fdr_rv missing leaves id at R.id.fdr_rv, and
    // the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
