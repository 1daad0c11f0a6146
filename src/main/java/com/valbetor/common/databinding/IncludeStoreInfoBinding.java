/*
 * Gives typed access to the views in the include_store_info layout, whose root must be a
 * ConstraintLayout. Both inflate overloads create the layout detached, optionally add it to a
 * parent, then hand the root to bind. bind resolves seven child views by id and either returns a
 * complete binding or throws naming the first missing one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;

public final class IncludeStoreInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is set by casting the root, not by searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout fopStore;

  @NonNull
  public final TextView fopStoreAddress;

  @NonNull
  public final ImageView fopStoreCover;

  @NonNull
  public final TextView fopStoreDistance;

  @NonNull
  public final Guideline fopStoreGuideEnd;

  @NonNull
  public final TextView fopStoreName;

  @NonNull
  public final AppCompatRatingBar fopStoreRating;

  @NonNull
  public final TextView fopStoreScore;

  private IncludeStoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fopStore, @NonNull TextView fopStoreAddress,
      @NonNull ImageView fopStoreCover, @NonNull TextView fopStoreDistance,
      @NonNull Guideline fopStoreGuideEnd, @NonNull TextView fopStoreName,
      @NonNull AppCompatRatingBar fopStoreRating, @NonNull TextView fopStoreScore) {
    this.rootView = rootView;
    this.fopStore = fopStore;
    this.fopStoreAddress = fopStoreAddress;
    this.fopStoreCover = fopStoreCover;
    this.fopStoreDistance = fopStoreDistance;
    this.fopStoreGuideEnd = fopStoreGuideEnd;
    this.fopStoreName = fopStoreName;
    this.fopStoreRating = fopStoreRating;
    this.fopStoreScore = fopStoreScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout parameters declared on the root in XML are not applied and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters; attachment is done by hand so the
    // returned root is always the inflated layout. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_store_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStoreInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fails with ClassCastException, not the missing-view error, when the root is some other
      // view type; that check comes before any lookup.
      ConstraintLayout fopStore = (ConstraintLayout) rootView;

      // id is updated before each search so that, on a break, it identifies the failed lookup; if
      // fop_store_cover is absent, the checks stop there and fop_store_distance is never searched.
      id = R.id.fop_store_address;
      TextView fopStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (fopStoreAddress == null) {
        break missingId;
      }

      id = R.id.fop_store_cover;
      ImageView fopStoreCover = ViewBindings.findChildViewById(rootView, id);
      if (fopStoreCover == null) {
        break missingId;
      }

      id = R.id.fop_store_distance;
      TextView fopStoreDistance = ViewBindings.findChildViewById(rootView, id);
      if (fopStoreDistance == null) {
        break missingId;
      }

      id = R.id.fop_store_guide_end;
      Guideline fopStoreGuideEnd = ViewBindings.findChildViewById(rootView, id);
      if (fopStoreGuideEnd == null) {
        break missingId;
      }

      id = R.id.fop_store_name;
      TextView fopStoreName = ViewBindings.findChildViewById(rootView, id);
      if (fopStoreName == null) {
        break missingId;
      }

      id = R.id.fop_store_rating;
      AppCompatRatingBar fopStoreRating = ViewBindings.findChildViewById(rootView, id);
      if (fopStoreRating == null) {
        break missingId;
      }

      id = R.id.fop_store_score;
      TextView fopStoreScore = ViewBindings.findChildViewById(rootView, id);
      if (fopStoreScore == null) {
        break missingId;
      }

      return new IncludeStoreInfoBinding((ConstraintLayout) rootView, fopStore, fopStoreAddress,
          fopStoreCover, fopStoreDistance, fopStoreGuideEnd, fopStoreName, fopStoreRating,
          fopStoreScore);
    }
    // Translates the remembered id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
