/*
 * Wraps an item_main_sx_st layout: a LinearLayout root holding three MaterialButtons, a TextView
 * and a RecyclerView. inflate builds the tree and passes it to bind, which resolves the five
 * children by id in declaration order, returning a complete binding or throwing with the first
 * missing id's name.
 */
package com.valbetor.common.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.valbetor.common.R;

public final class ItemMainSxStBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three buttons share a type and differ only by id; swapping ids in the layout would swap
   * which field a caller touches without any error.
   */
  @NonNull
  public final MaterialButton imsDiff;

  @NonNull
  public final TextView imsGuess;

  @NonNull
  public final MaterialButton imsLimit;

  @NonNull
  public final MaterialButton imsNumber;

  /**
   * Unlike the other fields, its id lacks the ims_ prefix; the lookup below uses item_tab_rv as
   * written.
   */
  @NonNull
  public final RecyclerView itemTabRv;

  private ItemMainSxStBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton imsDiff,
      @NonNull TextView imsGuess, @NonNull MaterialButton imsLimit,
      @NonNull MaterialButton imsNumber, @NonNull RecyclerView itemTabRv) {
    this.rootView = rootView;
    this.imsDiff = imsDiff;
    this.imsGuess = imsGuess;
    this.imsLimit = imsLimit;
    this.imsNumber = imsNumber;
    this.itemTabRv = itemTabRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSxStBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSxStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is deferred to addView, which requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_sx_st, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSxStBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.ims_diff;
      MaterialButton imsDiff = ViewBindings.findChildViewById(rootView, id);
      if (imsDiff == null) {
        break missingId;
      }

      id = R.id.ims_guess;
      TextView imsGuess = ViewBindings.findChildViewById(rootView, id);
      if (imsGuess == null) {
        break missingId;
      }

      id = R.id.ims_limit;
      MaterialButton imsLimit = ViewBindings.findChildViewById(rootView, id);
      if (imsLimit == null) {
        break missingId;
      }

      id = R.id.ims_number;
      MaterialButton imsNumber = ViewBindings.findChildViewById(rootView, id);
      if (imsNumber == null) {
        break missingId;
      }

      id = R.id.item_tab_rv;
      RecyclerView itemTabRv = ViewBindings.findChildViewById(rootView, id);
      if (itemTabRv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException even when all five
      // children were found.
      return new ItemMainSxStBinding((LinearLayout) rootView, imsDiff, imsGuess, imsLimit, imsNumber,
          itemTabRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
