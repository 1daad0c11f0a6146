/*
 * Binds the activity_address_location layout to typed view references. inflate builds the view
 * tree from that resource and passes its root to bind. bind finds four required child views by id
 * and keeps them, with the root, in final fields. If the layout lacks any of those ids, bind
 * throws a NullPointerException that names the id, so no field is ever null on a built instance.
 */
package com.valbetor.shanxian.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.map.R;

public final class ActivityAddressLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aalCancel;

  @NonNull
  public final RecyclerView aalRv;

  @NonNull
  public final ImageView aalSearchClear;

  @NonNull
  public final EditText aalSearchInput;

  private ActivityAddressLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aalCancel, @NonNull RecyclerView aalRv,
      @NonNull ImageView aalSearchClear, @NonNull EditText aalSearchInput) {
    this.rootView = rootView;
    this.aalCancel = aalCancel;
    this.aalRv = aalRv;
    this.aalSearchClear = aalSearchClear;
    this.aalSearchInput = aalSearchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no parent layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityAddressLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here. The parent only supplies layout params, and the
    // root is added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressLocationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view in this order.
    // For example, with aal_cancel and aal_rv found but aal_search_clear absent, the message names
    // aal_search_clear.
    missingId: {
      id = R.id.aal_cancel;
      TextView aalCancel = ViewBindings.findChildViewById(rootView, id);
      if (aalCancel == null) {
        break missingId;
      }

      id = R.id.aal_rv;
      RecyclerView aalRv = ViewBindings.findChildViewById(rootView, id);
      if (aalRv == null) {
        break missingId;
      }

      id = R.id.aal_search_clear;
      ImageView aalSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (aalSearchClear == null) {
        break missingId;
      }

      id = R.id.aal_search_input;
      EditText aalSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (aalSearchInput == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddressLocationBinding((ConstraintLayout) rootView, aalCancel, aalRv,
          aalSearchClear, aalSearchInput);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
