/*
 * Binds the include_aod_info layout into a caller's container and keeps typed references to
 * sixteen of its views. These range from text and image views to a rating bar, a Guideline, a
 * plain View, a RelativeLayout, a RecyclerView and a ConstraintLayout. inflate attaches the
 * layout's views directly to the given parent and binds that parent, which then serves as the
 * root. bind looks the sixteen ids up in a fixed order and only constructs the object once each
 * has been found, so the public fields are all non-null for the life of a built instance.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.shanxian.resource.DrawableTextView;

import java.util.Objects;

public final class IncludeAodInfoBinding implements ViewBinding {
  /**
   * Set to the view bind received, which after inflate is the caller's parent; hence it is typed
   * as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aodClothing;

  @NonNull
  public final DrawableTextView aodCount;

  @NonNull
  public final ImageView aodCover;

  @NonNull
  public final TextView aodDfp;

  @NonNull
  public final AppCompatRatingBar aodDiffProgress;

  @NonNull
  public final DrawableTextView aodDuration;

  /**
   * A Guideline only positions ConstraintLayout children and draws nothing, yet its lookup is
   * required like every other field's.
   */
  @NonNull
  public final Guideline aodHeadGuidRight;

  /**
   * Typed as plain View, so only base View members are reachable through it without a cast.
   */
  @NonNull
  public final View aodHeadLine;

  @NonNull
  public final DrawableTextView aodLevel;

  @NonNull
  public final TextView aodLimit;

  @NonNull
  public final TextView aodName;

  @NonNull
  public final RelativeLayout aodNameLayout;

  @NonNull
  public final TextView aodScore;

  @NonNull
  public final RecyclerView aodTabs;

  @NonNull
  public final TextView aodTag;

  /**
   * Found among rootView's descendants, so it is a different view from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout iaiRoot;

  private IncludeAodInfoBinding(@NonNull View rootView, @NonNull TextView aodClothing,
      @NonNull DrawableTextView aodCount, @NonNull ImageView aodCover, @NonNull TextView aodDfp,
      @NonNull AppCompatRatingBar aodDiffProgress, @NonNull DrawableTextView aodDuration,
      @NonNull Guideline aodHeadGuidRight, @NonNull View aodHeadLine,
      @NonNull DrawableTextView aodLevel, @NonNull TextView aodLimit, @NonNull TextView aodName,
      @NonNull RelativeLayout aodNameLayout, @NonNull TextView aodScore,
      @NonNull RecyclerView aodTabs, @NonNull TextView aodTag,
      @NonNull ConstraintLayout iaiRoot) {
    this.rootView = rootView;
    this.aodClothing = aodClothing;
    this.aodCount = aodCount;
    this.aodCover = aodCover;
    this.aodDfp = aodDfp;
    this.aodDiffProgress = aodDiffProgress;
    this.aodDuration = aodDuration;
    this.aodHeadGuidRight = aodHeadGuidRight;
    this.aodHeadLine = aodHeadLine;
    this.aodLevel = aodLevel;
    this.aodLimit = aodLimit;
    this.aodName = aodName;
    this.aodNameLayout = aodNameLayout;
    this.aodScore = aodScore;
    this.aodTabs = aodTabs;
    this.aodTag = aodTag;
    this.iaiRoot = iaiRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating with a NullPointerException reading "parent",
    // since the two-argument inflate attaches to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_aod_info, parent);
    // The parent now contains the inflated views, so binding it finds them; getRoot will return
    // this same parent.
    return bind(parent);
  }

  @NonNull
  public static IncludeAodInfoBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.aod_clothing;
      // Each lookup's result is cast to the declared local type, so a view with the right id but
      // another class throws ClassCastException rather than breaking out.
      TextView aodClothing = ViewBindings.findChildViewById(rootView, id);
      if (aodClothing == null) {
        break missingId;
      }

      id = R.id.aod_count;
      DrawableTextView aodCount = ViewBindings.findChildViewById(rootView, id);
      if (aodCount == null) {
        break missingId;
      }

      id = R.id.aod_cover;
      ImageView aodCover = ViewBindings.findChildViewById(rootView, id);
      if (aodCover == null) {
        break missingId;
      }

      id = R.id.aod_dfp;
      TextView aodDfp = ViewBindings.findChildViewById(rootView, id);
      if (aodDfp == null) {
        break missingId;
      }

      id = R.id.aod_diff_progress;
      // A view carrying aod_diff_progress must be an AppCompatRatingBar or a subclass of it for
      // this assignment to succeed.
      AppCompatRatingBar aodDiffProgress = ViewBindings.findChildViewById(rootView, id);
      if (aodDiffProgress == null) {
        break missingId;
      }

      id = R.id.aod_duration;
      DrawableTextView aodDuration = ViewBindings.findChildViewById(rootView, id);
      if (aodDuration == null) {
        break missingId;
      }

      id = R.id.aod_head_guid_right;
      Guideline aodHeadGuidRight = ViewBindings.findChildViewById(rootView, id);
      if (aodHeadGuidRight == null) {
        break missingId;
      }

      id = R.id.aod_head_line;
      View aodHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (aodHeadLine == null) {
        break missingId;
      }

      id = R.id.aod_level;
      DrawableTextView aodLevel = ViewBindings.findChildViewById(rootView, id);
      if (aodLevel == null) {
        break missingId;
      }

      id = R.id.aod_limit;
      TextView aodLimit = ViewBindings.findChildViewById(rootView, id);
      if (aodLimit == null) {
        break missingId;
      }

      id = R.id.aod_name;
      TextView aodName = ViewBindings.findChildViewById(rootView, id);
      if (aodName == null) {
        break missingId;
      }

      id = R.id.aod_name_layout;
      RelativeLayout aodNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (aodNameLayout == null) {
        break missingId;
      }

      id = R.id.aod_score;
      TextView aodScore = ViewBindings.findChildViewById(rootView, id);
      if (aodScore == null) {
        break missingId;
      }

      id = R.id.aod_tabs;
      RecyclerView aodTabs = ViewBindings.findChildViewById(rootView, id);
      if (aodTabs == null) {
        break missingId;
      }

      id = R.id.aod_tag;
      TextView aodTag = ViewBindings.findChildViewById(rootView, id);
      if (aodTag == null) {
        break missingId;
      }

      id = R.id.iai_root;
      ConstraintLayout iaiRoot = ViewBindings.findChildViewById(rootView, id);
      if (iaiRoot == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the arguments follow the
      // constructor's order, which matches the field order.
      return new IncludeAodInfoBinding(rootView, aodClothing, aodCount, aodCover, aodDfp,
          aodDiffProgress, aodDuration, aodHeadGuidRight, aodHeadLine, aodLevel, aodLimit, aodName,
          aodNameLayout, aodScore, aodTabs, aodTag, iaiRoot);
    }
    // Example: with every view present except aod_name, eleven lookups run and id is left as
    // R.id.aod_name, so the message ends with that id's resource name; aod_name_layout through
    // iai_root are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
