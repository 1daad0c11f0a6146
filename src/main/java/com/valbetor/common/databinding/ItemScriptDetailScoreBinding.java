/*
 * Wraps an item_script_detail_score layout: a ConstraintLayout root with a rating bar, score and
 * evaluation text, two guidelines, two divider views, a LinearLayout and five ProgressBars. Both
 * inflate overloads end in bind, which resolves all thirteen children by id in alphabetical field
 * order and either returns an instance with every field set or throws naming the first absent id.
 * The fields are public and final, so callers change what the views show but cannot replace the
 * views.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.shanxian.resource.rating.AndRatingBar;

public final class ItemScriptDetailScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView issEvaluation;

  /**
   * Guidelines are looked up like any other child, so removing either guideline from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline issGuideLeft;

  @NonNull
  public final Guideline issGuideRight;

  @NonNull
  public final View issLine;

  @NonNull
  public final View issLine0;

  /**
   * A view of any other class under iss_rating makes bind throw ClassCastException at this lookup
   * instead of reporting a missing id.
   */
  @NonNull
  public final AndRatingBar issRating;

  @NonNull
  public final TextView issScore;

  /**
   * The five bars are separate fields, but bind visits them in alphabetical order of their ids
   * (five, four, one, three, two), which only affects which id an error reports.
   */
  @NonNull
  public final ProgressBar issScoreFive;

  @NonNull
  public final ProgressBar issScoreFour;

  @NonNull
  public final LinearLayout issScoreLayout;

  @NonNull
  public final ProgressBar issScoreOne;

  @NonNull
  public final ProgressBar issScoreThree;

  @NonNull
  public final ProgressBar issScoreTwo;

  private ItemScriptDetailScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView issEvaluation, @NonNull Guideline issGuideLeft,
      @NonNull Guideline issGuideRight, @NonNull View issLine, @NonNull View issLine0,
      @NonNull AndRatingBar issRating, @NonNull TextView issScore,
      @NonNull ProgressBar issScoreFive, @NonNull ProgressBar issScoreFour,
      @NonNull LinearLayout issScoreLayout, @NonNull ProgressBar issScoreOne,
      @NonNull ProgressBar issScoreThree, @NonNull ProgressBar issScoreTwo) {
    this.rootView = rootView;
    this.issEvaluation = issEvaluation;
    this.issGuideLeft = issGuideLeft;
    this.issGuideRight = issGuideRight;
    this.issLine = issLine;
    this.issLine0 = issLine0;
    this.issRating = issRating;
    this.issScore = issScore;
    this.issScoreFive = issScoreFive;
    this.issScoreFour = issScoreFour;
    this.issScoreLayout = issScoreLayout;
    this.issScoreOne = issScoreOne;
    this.issScoreThree = issScoreThree;
    this.issScoreTwo = issScoreTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptDetailScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptDetailScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching follows separately and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_script_detail_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptDetailScoreBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.iss_evaluation;
      // Each lookup below searches the views under rootView; one null ends the block at once, so
      // later ids are not checked.
      TextView issEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (issEvaluation == null) {
        break missingId;
      }

      id = R.id.iss_guide_left;
      Guideline issGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (issGuideLeft == null) {
        break missingId;
      }

      id = R.id.iss_guide_right;
      Guideline issGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (issGuideRight == null) {
        break missingId;
      }

      id = R.id.iss_line;
      View issLine = ViewBindings.findChildViewById(rootView, id);
      if (issLine == null) {
        break missingId;
      }

      id = R.id.iss_line0;
      View issLine0 = ViewBindings.findChildViewById(rootView, id);
      if (issLine0 == null) {
        break missingId;
      }

      id = R.id.iss_rating;
      AndRatingBar issRating = ViewBindings.findChildViewById(rootView, id);
      if (issRating == null) {
        break missingId;
      }

      id = R.id.iss_score;
      TextView issScore = ViewBindings.findChildViewById(rootView, id);
      if (issScore == null) {
        break missingId;
      }

      id = R.id.iss_score_five;
      ProgressBar issScoreFive = ViewBindings.findChildViewById(rootView, id);
      if (issScoreFive == null) {
        break missingId;
      }

      id = R.id.iss_score_four;
      ProgressBar issScoreFour = ViewBindings.findChildViewById(rootView, id);
      if (issScoreFour == null) {
        break missingId;
      }

      id = R.id.iss_score_layout;
      LinearLayout issScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (issScoreLayout == null) {
        break missingId;
      }

      id = R.id.iss_score_one;
      ProgressBar issScoreOne = ViewBindings.findChildViewById(rootView, id);
      if (issScoreOne == null) {
        break missingId;
      }

      id = R.id.iss_score_three;
      ProgressBar issScoreThree = ViewBindings.findChildViewById(rootView, id);
      if (issScoreThree == null) {
        break missingId;
      }

      id = R.id.iss_score_two;
      ProgressBar issScoreTwo = ViewBindings.findChildViewById(rootView, id);
      if (issScoreTwo == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; the constructor takes the thirteen children in
      // the same order they were resolved.
      return new ItemScriptDetailScoreBinding((ConstraintLayout) rootView, issEvaluation,
          issGuideLeft, issGuideRight, issLine, issLine0, issRating, issScore, issScoreFive,
          issScoreFour, issScoreLayout, issScoreOne, issScoreThree, issScoreTwo);
    }
    // Example: if iss_score_four and iss_score_two are both missing, iss_score_four is looked up
    // first, so only its name, in package:id/name form, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
