/*
 * Gives typed access to the views of the include_script_info_check layout, whose root must be a
 * ConstraintLayout. A caller either inflates the layout, optionally adding it to a parent, or
 * passes an existing root to bind. Both paths end in bind, which resolves fourteen children by id
 * and returns a binding only when every one is present. The root is exposed twice, through getRoot
 * and through fopScript, and both point at the same object.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.shanxian.resource.DrawableTextView;
import com.valbetor.shanxian.resource.TagView;

public final class IncludeScriptInfoCheckBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout fopScript;

  @NonNull
  public final DrawableTextView fopScriptBoarding;

  @NonNull
  public final DrawableTextView fopScriptCount;

  @NonNull
  public final ImageView fopScriptCover;

  @NonNull
  public final DrawableTextView fopScriptDiff;

  @NonNull
  public final DrawableTextView fopScriptDuration;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet it is bound like the others
   * and must exist for bind to succeed.
   */
  @NonNull
  public final Guideline fopScriptGuideEnd;

  @NonNull
  public final TextView fopScriptLimit;

  @NonNull
  public final TextView fopScriptName;

  @NonNull
  public final TextView fopScriptOrganizeCount;

  @NonNull
  public final RelativeLayout fopScriptOrganizeCountView;

  @NonNull
  public final AppCompatRatingBar fopScriptRating;

  @NonNull
  public final TextView fopScriptScore;

  @NonNull
  public final TagView fopScriptTags;

  @NonNull
  public final HorizontalScrollView fopScriptTagsLayout;

  private IncludeScriptInfoCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fopScript, @NonNull DrawableTextView fopScriptBoarding,
      @NonNull DrawableTextView fopScriptCount, @NonNull ImageView fopScriptCover,
      @NonNull DrawableTextView fopScriptDiff, @NonNull DrawableTextView fopScriptDuration,
      @NonNull Guideline fopScriptGuideEnd, @NonNull TextView fopScriptLimit,
      @NonNull TextView fopScriptName, @NonNull TextView fopScriptOrganizeCount,
      @NonNull RelativeLayout fopScriptOrganizeCountView,
      @NonNull AppCompatRatingBar fopScriptRating, @NonNull TextView fopScriptScore,
      @NonNull TagView fopScriptTags, @NonNull HorizontalScrollView fopScriptTagsLayout) {
    this.rootView = rootView;
    this.fopScript = fopScript;
    this.fopScriptBoarding = fopScriptBoarding;
    this.fopScriptCount = fopScriptCount;
    this.fopScriptCover = fopScriptCover;
    this.fopScriptDiff = fopScriptDiff;
    this.fopScriptDuration = fopScriptDuration;
    this.fopScriptGuideEnd = fopScriptGuideEnd;
    this.fopScriptLimit = fopScriptLimit;
    this.fopScriptName = fopScriptName;
    this.fopScriptOrganizeCount = fopScriptOrganizeCount;
    this.fopScriptOrganizeCountView = fopScriptOrganizeCountView;
    this.fopScriptRating = fopScriptRating;
    this.fopScriptScore = fopScriptScore;
    this.fopScriptTags = fopScriptTags;
    this.fopScriptTagsLayout = fopScriptTagsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static IncludeScriptInfoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeScriptInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout parameters for that parent
    // without adding the view; attaching happens in the next step so that bind always receives the
    // layout's own root. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.include_script_info_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeScriptInfoCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast, not a lookup: a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child is checked, and no id is reported.
      ConstraintLayout fopScript = (ConstraintLayout) rootView;

      // Each step records the id before searching, so a break leaves id naming the first missing
      // view in this order; with fop_script_limit and fop_script_tags both absent, the message
      // names fop_script_limit.
      id = R.id.fop_script_boarding;
      DrawableTextView fopScriptBoarding = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptBoarding == null) {
        break missingId;
      }

      id = R.id.fop_script_count;
      DrawableTextView fopScriptCount = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptCount == null) {
        break missingId;
      }

      id = R.id.fop_script_cover;
      ImageView fopScriptCover = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptCover == null) {
        break missingId;
      }

      id = R.id.fop_script_diff;
      DrawableTextView fopScriptDiff = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptDiff == null) {
        break missingId;
      }

      id = R.id.fop_script_duration;
      DrawableTextView fopScriptDuration = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptDuration == null) {
        break missingId;
      }

      id = R.id.fop_script_guide_end;
      Guideline fopScriptGuideEnd = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptGuideEnd == null) {
        break missingId;
      }

      id = R.id.fop_script_limit;
      TextView fopScriptLimit = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptLimit == null) {
        break missingId;
      }

      id = R.id.fop_script_name;
      TextView fopScriptName = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptName == null) {
        break missingId;
      }

      id = R.id.fop_script_organize_count;
      TextView fopScriptOrganizeCount = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptOrganizeCount == null) {
        break missingId;
      }

      id = R.id.fop_script_organize_count_view;
      RelativeLayout fopScriptOrganizeCountView = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptOrganizeCountView == null) {
        break missingId;
      }

      id = R.id.fop_script_rating;
      AppCompatRatingBar fopScriptRating = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptRating == null) {
        break missingId;
      }

      id = R.id.fop_script_score;
      TextView fopScriptScore = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptScore == null) {
        break missingId;
      }

      // TagView and its HorizontalScrollView are looked up independently by id; the binding does
      // not check that one sits inside the other.
      id = R.id.fop_script_tags;
      TagView fopScriptTags = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptTags == null) {
        break missingId;
      }

      id = R.id.fop_script_tags_layout;
      HorizontalScrollView fopScriptTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fopScriptTagsLayout == null) {
        break missingId;
      }

      // The root is cast again for the typed field; this cannot fail because the same cast already
      // succeeded above.
      return new IncludeScriptInfoCheckBinding((ConstraintLayout) rootView, fopScript,
          fopScriptBoarding, fopScriptCount, fopScriptCover, fopScriptDiff, fopScriptDuration,
          fopScriptGuideEnd, fopScriptLimit, fopScriptName, fopScriptOrganizeCount,
          fopScriptOrganizeCountView, fopScriptRating, fopScriptScore, fopScriptTags,
          fopScriptTagsLayout);
    }
    // Reached only by a break: the id is converted to its resource name for the message, and
    // NullPointerException is thrown as the missing-view signal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
