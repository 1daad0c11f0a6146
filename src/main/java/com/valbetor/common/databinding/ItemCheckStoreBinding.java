/*
 * Wraps one inflated item_check_store layout, holding its ConstraintLayout root and seven named
 * children found by id. Both inflate overloads end in bind, which looks up each child in a fixed
 * order and either returns a fully populated instance or throws naming the first id it could not
 * find. Callers then read the public fields directly and reach the top-level view through getRoot.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;

/**
 * Instances come only from bind, so every public field is non-null once an instance exists.
 */
public final class ItemCheckStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icsAddress;

  @NonNull
  public final TextView icsChoose;

  @NonNull
  public final ImageView icsCover;

  @NonNull
  public final TextView icsName;

  @NonNull
  public final TextView icsPrice;

  @NonNull
  public final AppCompatRatingBar icsRating;

  @NonNull
  public final TextView icsScore;

  private ItemCheckStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView icsAddress,
      @NonNull TextView icsChoose, @NonNull ImageView icsCover, @NonNull TextView icsName,
      @NonNull TextView icsPrice, @NonNull AppCompatRatingBar icsRating,
      @NonNull TextView icsScore) {
    this.rootView = rootView;
    this.icsAddress = icsAddress;
    this.icsChoose = icsChoose;
    this.icsCover = icsCover;
    this.icsName = icsName;
    this.icsPrice = icsPrice;
    this.icsRating = icsRating;
    this.icsScore = icsScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params taken from a container; the caller adds
    // it somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater builds layout params of the
    // parent's type; attaching happens on the next line, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_check_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckStoreBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.ics_address;
      // Null here means no view below rootView carries this id, for example when the layout in use
      // lacks this child.
      TextView icsAddress = ViewBindings.findChildViewById(rootView, id);
      if (icsAddress == null) {
        break missingId;
      }

      id = R.id.ics_choose;
      TextView icsChoose = ViewBindings.findChildViewById(rootView, id);
      if (icsChoose == null) {
        break missingId;
      }

      id = R.id.ics_cover;
      ImageView icsCover = ViewBindings.findChildViewById(rootView, id);
      if (icsCover == null) {
        break missingId;
      }

      id = R.id.ics_name;
      TextView icsName = ViewBindings.findChildViewById(rootView, id);
      if (icsName == null) {
        break missingId;
      }

      id = R.id.ics_price;
      TextView icsPrice = ViewBindings.findChildViewById(rootView, id);
      if (icsPrice == null) {
        break missingId;
      }

      id = R.id.ics_rating;
      AppCompatRatingBar icsRating = ViewBindings.findChildViewById(rootView, id);
      if (icsRating == null) {
        break missingId;
      }

      id = R.id.ics_score;
      TextView icsScore = ViewBindings.findChildViewById(rootView, id);
      if (icsScore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all seven
      // children were found.
      return new ItemCheckStoreBinding((ConstraintLayout) rootView, icsAddress, icsChoose, icsCover,
          icsName, icsPrice, icsRating, icsScore);
    }
    // Only the first missing id in lookup order is reported, turned into its package:id/name
    // string so the message names the child instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
