/*
 * Binds the views of the activity_organize_detail layout to typed fields, so callers can reach
 * them without their own id lookups. Each inflate overload builds the view tree and hands it to
 * bind. bind finds each required child by id and constructs the holder only when all eight are
 * present. A missing view ends in a NullPointerException naming its resource. getRoot returns the
 * inflated top-level FrameLayout, while aodRoot is a separate CoordinatorLayout found beneath it.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valbetor.common.R;
import com.valbetor.core.widget.TitleBar;

public final class ActivityOrganizeDetailBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts the passed view to FrameLayout, so a root of
   * any other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout aodAbl;

  @NonNull
  public final FloatingActionButton aodComment;

  @NonNull
  public final CoordinatorLayout aodRoot;

  @NonNull
  public final LinearLayout aodScrollRoot;

  @NonNull
  public final FloatingActionButton aodShare;

  @NonNull
  public final NestedScrollView aodSv;

  @NonNull
  public final ConstraintLayout aodTimePrice;

  @NonNull
  public final TitleBar aodTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself performs no checks.
   */
  private ActivityOrganizeDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout aodAbl, @NonNull FloatingActionButton aodComment,
      @NonNull CoordinatorLayout aodRoot, @NonNull LinearLayout aodScrollRoot,
      @NonNull FloatingActionButton aodShare, @NonNull NestedScrollView aodSv,
      @NonNull ConstraintLayout aodTimePrice, @NonNull TitleBar aodTitle) {
    this.rootView = rootView;
    this.aodAbl = aodAbl;
    this.aodComment = aodComment;
    this.aodRoot = aodRoot;
    this.aodScrollRoot = aodScrollRoot;
    this.aodShare = aodShare;
    this.aodSv = aodSv;
    this.aodTimePrice = aodTimePrice;
    this.aodTitle = aodTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrganizeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are generated and the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrganizeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root rather than the
    // parent. Passing parent only lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_organize_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrganizeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order, so when several views are absent the error names the
    // earliest. For example, if aod_abl is found but aod_comment and aod_share are both missing,
    // id still holds R.id.aod_comment when the break happens.
    missingId: {
      id = R.id.aod_abl;
      AppBarLayout aodAbl = ViewBindings.findChildViewById(rootView, id);
      if (aodAbl == null) {
        break missingId;
      }

      id = R.id.aod_comment;
      FloatingActionButton aodComment = ViewBindings.findChildViewById(rootView, id);
      if (aodComment == null) {
        break missingId;
      }

      id = R.id.aod_root;
      CoordinatorLayout aodRoot = ViewBindings.findChildViewById(rootView, id);
      if (aodRoot == null) {
        break missingId;
      }

      id = R.id.aod_scroll_root;
      LinearLayout aodScrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (aodScrollRoot == null) {
        break missingId;
      }

      id = R.id.aod_share;
      FloatingActionButton aodShare = ViewBindings.findChildViewById(rootView, id);
      if (aodShare == null) {
        break missingId;
      }

      id = R.id.aod_sv;
      NestedScrollView aodSv = ViewBindings.findChildViewById(rootView, id);
      if (aodSv == null) {
        break missingId;
      }

      id = R.id.aod_time_price;
      ConstraintLayout aodTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (aodTimePrice == null) {
        break missingId;
      }

      id = R.id.aod_title;
      TitleBar aodTitle = ViewBindings.findChildViewById(rootView, id);
      if (aodTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ActivityOrganizeDetailBinding((FrameLayout) rootView, aodAbl, aodComment, aodRoot,
          aodScrollRoot, aodShare, aodSv, aodTimePrice, aodTitle);
    }
    // Converts the numeric id into its full resource name, so the message shows the layout id
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
