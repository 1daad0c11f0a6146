/*
 * Wraps an item_script_lib_check layout: a ConstraintLayout root with a cover image, a rating bar,
 * several TextViews, three DrawableTextViews, a TagView and a HorizontalScrollView. The inflate
 * overloads produce the view tree and pass it to bind, which resolves all twelve children by id in
 * alphabetical order and returns a populated instance, or throws with the first missing id's
 * resource name. Callers hold the instance and update its public final views.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.shanxian.resource.DrawableTextView;
import com.valbetor.shanxian.resource.TagView;

public final class ItemScriptLibCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView islCheck;

  @NonNull
  public final TextView islCityLimit;

  /**
   * DrawableTextView and TagView come from the com.valbetor.shanxian.resource package; a layout
   * that declares a plain TextView under these ids makes bind throw ClassCastException instead of
   * reporting a missing id.
   */
  @NonNull
  public final DrawableTextView islCount;

  @NonNull
  public final ImageView islCover;

  @NonNull
  public final DrawableTextView islDiff;

  @NonNull
  public final DrawableTextView islDuration;

  @NonNull
  public final TextView islName;

  @NonNull
  public final TextView islPrice;

  @NonNull
  public final AppCompatRatingBar islRating;

  @NonNull
  public final TextView islScore;

  @NonNull
  public final TagView islTags;

  /**
   * islTags and islTagsLayout are bound independently, each by its own id, so both must be present
   * somewhere below the root; bind does not check how they are nested.
   */
  @NonNull
  public final HorizontalScrollView islTagsLayout;

  private ItemScriptLibCheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView islCheck,
      @NonNull TextView islCityLimit, @NonNull DrawableTextView islCount,
      @NonNull ImageView islCover, @NonNull DrawableTextView islDiff,
      @NonNull DrawableTextView islDuration, @NonNull TextView islName, @NonNull TextView islPrice,
      @NonNull AppCompatRatingBar islRating, @NonNull TextView islScore, @NonNull TagView islTags,
      @NonNull HorizontalScrollView islTagsLayout) {
    this.rootView = rootView;
    this.islCheck = islCheck;
    this.islCityLimit = islCityLimit;
    this.islCount = islCount;
    this.islCover = islCover;
    this.islDiff = islDiff;
    this.islDuration = islDuration;
    this.islName = islName;
    this.islPrice = islPrice;
    this.islRating = islRating;
    this.islScore = islScore;
    this.islTags = islTags;
    this.islTagsLayout = islTagsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptLibCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptLibCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater pick layout params suited to parent; the
    // explicit addView below then attaches, and it fails if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.item_script_lib_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptLibCheckBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.isl_check;
      TextView islCheck = ViewBindings.findChildViewById(rootView, id);
      if (islCheck == null) {
        break missingId;
      }

      id = R.id.isl_city_limit;
      TextView islCityLimit = ViewBindings.findChildViewById(rootView, id);
      if (islCityLimit == null) {
        break missingId;
      }

      id = R.id.isl_count;
      DrawableTextView islCount = ViewBindings.findChildViewById(rootView, id);
      if (islCount == null) {
        break missingId;
      }

      id = R.id.isl_cover;
      ImageView islCover = ViewBindings.findChildViewById(rootView, id);
      if (islCover == null) {
        break missingId;
      }

      id = R.id.isl_diff;
      DrawableTextView islDiff = ViewBindings.findChildViewById(rootView, id);
      if (islDiff == null) {
        break missingId;
      }

      id = R.id.isl_duration;
      DrawableTextView islDuration = ViewBindings.findChildViewById(rootView, id);
      if (islDuration == null) {
        break missingId;
      }

      id = R.id.isl_name;
      TextView islName = ViewBindings.findChildViewById(rootView, id);
      if (islName == null) {
        break missingId;
      }

      id = R.id.isl_price;
      TextView islPrice = ViewBindings.findChildViewById(rootView, id);
      if (islPrice == null) {
        break missingId;
      }

      id = R.id.isl_rating;
      AppCompatRatingBar islRating = ViewBindings.findChildViewById(rootView, id);
      if (islRating == null) {
        break missingId;
      }

      id = R.id.isl_score;
      TextView islScore = ViewBindings.findChildViewById(rootView, id);
      if (islScore == null) {
        break missingId;
      }

      id = R.id.isl_tags;
      TagView islTags = ViewBindings.findChildViewById(rootView, id);
      if (islTags == null) {
        break missingId;
      }

      id = R.id.isl_tags_layout;
      HorizontalScrollView islTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (islTagsLayout == null) {
        break missingId;
      }

      // The constructor stores the twelve views in the same order they were looked up; the root
      // must be a ConstraintLayout or the cast throws.
      return new ItemScriptLibCheckBinding((ConstraintLayout) rootView, islCheck, islCityLimit,
          islCount, islCover, islDiff, islDuration, islName, islPrice, islRating, islScore, islTags,
          islTagsLayout);
    }
    // Example: a layout missing both isl_price and isl_tags reports only isl_price, since it comes
    // earlier in the lookup sequence; the message carries the full package:id/name string from the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
