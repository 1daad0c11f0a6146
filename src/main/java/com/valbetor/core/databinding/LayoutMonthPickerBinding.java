/*
 * Gives typed access to the layout_month_picker layout: a LinearLayout root with cancel, confirm
 * and title TextViews and a RecyclerView. Both inflate overloads inflate detached, attach on
 * request, then call bind. bind resolves every child by id and returns a binding only when all
 * four are found.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;

public final class LayoutMonthPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lmpCancel;

  @NonNull
  public final TextView lmpConfirm;

  @NonNull
  public final RecyclerView lmpRv;

  @NonNull
  public final TextView lmpTitle;

  private LayoutMonthPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView lmpCancel,
      @NonNull TextView lmpConfirm, @NonNull RecyclerView lmpRv, @NonNull TextView lmpTitle) {
    this.rootView = rootView;
    this.lmpCancel = lmpCancel;
    this.lmpConfirm = lmpConfirm;
    this.lmpRv = lmpRv;
    this.lmpTitle = lmpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Detached inflation lets the parent supply layout params; parent must be non-null when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.layout_month_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMonthPickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      // Lookups run cancel, confirm, the RecyclerView, then title, and a break leaves id on the
      // first one not found; with lmp_rv absent, lmp_title is never searched and the message names
      // lmp_rv.
      missingId: {
        id = R.id.lmp_cancel;
        TextView lmpCancel = ViewBindings.findChildViewById(rootView, id);
        if (lmpCancel == null) {
          break missingId;
        }

        id = R.id.lmp_confirm;
        TextView lmpConfirm = ViewBindings.findChildViewById(rootView, id);
        if (lmpConfirm == null) {
          break missingId;
        }

        id = R.id.lmp_rv;
        RecyclerView lmpRv = ViewBindings.findChildViewById(rootView, id);
        if (lmpRv == null) {
          break missingId;
        }

        id = R.id.lmp_title;
        TextView lmpTitle = ViewBindings.findChildViewById(rootView, id);
        if (lmpTitle == null) {
          break missingId;
        }

        // A root that is not a LinearLayout fails here with ClassCastException.
        return new LayoutMonthPickerBinding((LinearLayout) rootView, lmpCancel, lmpConfirm, lmpRv,
            lmpTitle);
      }
      // getResourceName converts the numeric id into a readable name for the exception.
      String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
