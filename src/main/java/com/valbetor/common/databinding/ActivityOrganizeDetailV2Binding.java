/*
 * Binds the thirteen required children of the activity_organize_detail_v2 layout, whose root is a
 * CoordinatorLayout, to public final fields. The inflate overloads build the tree and pass it to
 * bind. bind looks up each child by id in a fixed order and builds the holder only when every
 * lookup succeeds. Otherwise it throws a NullPointerException carrying the resource name of the
 * first absent view. Fields are assigned once in the private constructor, so a binding refers to
 * the same views for its lifetime.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class ActivityOrganizeDetailV2Binding implements ViewBinding {
  /**
   * Root view of the layout. bind casts the incoming view to CoordinatorLayout, so passing a view
   * of another type throws a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
   * A Guideline is still a View in the hierarchy, so it must be present like every other field or
   * bind fails.
   */
  @NonNull
  public final Guideline aodHeadGuidRight;

  /**
   * Typed as a plain View, so this field gives callers no widget-specific methods.
   */
  @NonNull
  public final View aodHeadLine;

  @NonNull
  public final DrawableTextView aodLevel;

  @NonNull
  public final TextView aodName;

  @NonNull
  public final TextView aodScore;

  @NonNull
  public final RecyclerView aodTabs;

  @NonNull
  public final TextView aodTag;

  @NonNull
  public final TitleBar aodTitle;

  /**
   * Takes views already verified non-null by bind; the constructor itself performs no checks.
   */
  private ActivityOrganizeDetailV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull DrawableTextView aodCount, @NonNull ImageView aodCover, @NonNull TextView aodDfp,
      @NonNull AppCompatRatingBar aodDiffProgress, @NonNull DrawableTextView aodDuration,
      @NonNull Guideline aodHeadGuidRight, @NonNull View aodHeadLine,
      @NonNull DrawableTextView aodLevel, @NonNull TextView aodName, @NonNull TextView aodScore,
      @NonNull RecyclerView aodTabs, @NonNull TextView aodTag, @NonNull TitleBar aodTitle) {
    this.rootView = rootView;
    this.aodCount = aodCount;
    this.aodCover = aodCover;
    this.aodDfp = aodDfp;
    this.aodDiffProgress = aodDiffProgress;
    this.aodDuration = aodDuration;
    this.aodHeadGuidRight = aodHeadGuidRight;
    this.aodHeadLine = aodHeadLine;
    this.aodLevel = aodLevel;
    this.aodName = aodName;
    this.aodScore = aodScore;
    this.aodTabs = aodTabs;
    this.aodTag = aodTag;
    this.aodTitle = aodTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizeDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving layout params to be set when the
    // caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizeDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's own root. A parent, if
    // given, is used only to generate layout params.
    View root = inflater.inflate(R.layout.activity_organize_detail_v2, parent, false);
    // Requires a non-null parent in this case; a null parent with attachToParent true fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizeDetailV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Suppose a layout lacks both aod_level and aod_tag. The error reports aod_level, because it
    // is checked eighth, ahead of aod_tag, and the break leaves id at that value.
    missingId: {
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

      id = R.id.aod_name;
      TextView aodName = ViewBindings.findChildViewById(rootView, id);
      if (aodName == null) {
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

      id = R.id.aod_title;
      TitleBar aodTitle = ViewBindings.findChildViewById(rootView, id);
      if (aodTitle == null) {
        break missingId;
      }

      // Reachable only after all thirteen lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityOrganizeDetailV2Binding((CoordinatorLayout) rootView, aodCount, aodCover,
          aodDfp, aodDiffProgress, aodDuration, aodHeadGuidRight, aodHeadLine, aodLevel, aodName,
          aodScore, aodTabs, aodTag, aodTitle);
    }
    // getResourceName yields the package-qualified name of id, giving a readable message instead
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
