/*
 * Binds the include_store layout differently from the single-root layouts: inflate adds the
 * layout's views straight into the caller's parent, and that parent then becomes the binding's
 * root. bind looks up fourteen views by id in a fixed order: seven TextViews, a CheckBox, an
 * ImageView, three Guidelines, an AppCompatRatingBar and a TagView. It keeps them as public final
 * fields and fails on the first view that is missing. No instance is built unless all fourteen are
 * present.
 */
package com.valbetor.shanxian.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.resource.R;
import com.valbetor.shanxian.resource.TagView;

public final class IncludeStoreBinding implements ViewBinding {
  /**
   * This is declared as a plain View because it is whatever view was passed to bind. After
   * inflate, that is the caller's parent, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ihsAddress;

  @NonNull
  public final CheckBox ihsCollected;

  @NonNull
  public final ImageView ihsCover;

  @NonNull
  public final TextView ihsDistance;

  @NonNull
  public final Guideline ihsGuideLeft;

  @NonNull
  public final Guideline ihsGuideRight;

  @NonNull
  public final Guideline ihsGuideTop;

  @NonNull
  public final TextView ihsPrice;

  @NonNull
  public final AppCompatRatingBar ihsRating;

  @NonNull
  public final TextView ihsScore;

  @NonNull
  public final TextView ihsScoreCount;

  @NonNull
  public final TagView ihsTags;

  @NonNull
  public final TextView ihsTitle;

  @NonNull
  public final TextView ihsType;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a built
   * instance is null.
   */
  private IncludeStoreBinding(@NonNull View rootView, @NonNull TextView ihsAddress,
      @NonNull CheckBox ihsCollected, @NonNull ImageView ihsCover,
      @NonNull TextView ihsDistance, @NonNull Guideline ihsGuideLeft,
      @NonNull Guideline ihsGuideRight, @NonNull Guideline ihsGuideTop,
      @NonNull TextView ihsPrice, @NonNull AppCompatRatingBar ihsRating,
      @NonNull TextView ihsScore, @NonNull TextView ihsScoreCount, @NonNull TagView ihsTags,
      @NonNull TextView ihsTitle, @NonNull TextView ihsType) {
    this.rootView = rootView;
    this.ihsAddress = ihsAddress;
    this.ihsCollected = ihsCollected;
    this.ihsCover = ihsCover;
    this.ihsDistance = ihsDistance;
    this.ihsGuideLeft = ihsGuideLeft;
    this.ihsGuideRight = ihsGuideRight;
    this.ihsGuideTop = ihsGuideTop;
    this.ihsPrice = ihsPrice;
    this.ihsRating = ihsRating;
    this.ihsScore = ihsScore;
    this.ihsScoreCount = ihsScoreCount;
    this.ihsTags = ihsTags;
    this.ihsTitle = ihsTitle;
    this.ihsType = ihsType;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this returns the caller's parent, which may hold other views besides the ones
    // from include_store.
    return rootView;
  }

  @NonNull
  public static IncludeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no parentless overload, because the inflated views need a container to land in and
    // that container becomes the root. A null parent stops here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent straight away, so no addView
    // follows. bind then searches parent itself for the ids.
    inflater.inflate(R.layout.include_store, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeStoreBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // Worked case: if ihs_cover is absent, ihs_address and ihs_collected are found, then the block
    // exits with id set to R.id.ihs_cover. The error names ihs_cover, and the remaining eleven ids
    // are never looked up.
    missingId: {
      id = R.id.ihs_address;
      TextView ihsAddress = ViewBindings.findChildViewById(rootView, id);
      if (ihsAddress == null) {
        break missingId;
      }

      id = R.id.ihs_collected;
      CheckBox ihsCollected = ViewBindings.findChildViewById(rootView, id);
      if (ihsCollected == null) {
        break missingId;
      }

      id = R.id.ihs_cover;
      ImageView ihsCover = ViewBindings.findChildViewById(rootView, id);
      if (ihsCover == null) {
        break missingId;
      }

      id = R.id.ihs_distance;
      TextView ihsDistance = ViewBindings.findChildViewById(rootView, id);
      if (ihsDistance == null) {
        break missingId;
      }

      id = R.id.ihs_guide_left;
      // The Guidelines are required like the visible views, so a layout that lacks any of the
      // three guides fails the whole bind.
      Guideline ihsGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (ihsGuideLeft == null) {
        break missingId;
      }

      id = R.id.ihs_guide_right;
      Guideline ihsGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (ihsGuideRight == null) {
        break missingId;
      }

      id = R.id.ihs_guide_top;
      Guideline ihsGuideTop = ViewBindings.findChildViewById(rootView, id);
      if (ihsGuideTop == null) {
        break missingId;
      }

      id = R.id.ihs_price;
      TextView ihsPrice = ViewBindings.findChildViewById(rootView, id);
      if (ihsPrice == null) {
        break missingId;
      }

      id = R.id.ihs_rating;
      AppCompatRatingBar ihsRating = ViewBindings.findChildViewById(rootView, id);
      if (ihsRating == null) {
        break missingId;
      }

      id = R.id.ihs_score;
      TextView ihsScore = ViewBindings.findChildViewById(rootView, id);
      if (ihsScore == null) {
        break missingId;
      }

      id = R.id.ihs_score_count;
      TextView ihsScoreCount = ViewBindings.findChildViewById(rootView, id);
      if (ihsScoreCount == null) {
        break missingId;
      }

      id = R.id.ihs_tags;
      TagView ihsTags = ViewBindings.findChildViewById(rootView, id);
      if (ihsTags == null) {
        break missingId;
      }

      id = R.id.ihs_title;
      TextView ihsTitle = ViewBindings.findChildViewById(rootView, id);
      if (ihsTitle == null) {
        break missingId;
      }

      id = R.id.ihs_type;
      TextView ihsType = ViewBindings.findChildViewById(rootView, id);
      if (ihsType == null) {
        break missingId;
      }

      // Unlike the bindings with a typed root, rootView is passed without a cast. Any View that
      // contains all fourteen ids is accepted.
      return new IncludeStoreBinding(rootView, ihsAddress, ihsCollected, ihsCover, ihsDistance,
          ihsGuideLeft, ihsGuideRight, ihsGuideTop, ihsPrice, ihsRating, ihsScore, ihsScoreCount,
          ihsTags, ihsTitle, ihsType);
    }
    // getResourceName turns the numeric id into its full resource name so that the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
