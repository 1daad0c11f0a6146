/*
 * Wraps the inflated activity_puzzle_easy_photos layout and exposes its twenty named child views
 * as final typed fields, so callers read views from fields instead of repeated id lookups. Control
 * runs one way: either inflate overload ends in bind, bind looks up each required id under the
 * root, and only when every lookup succeeds does it call the private constructor. A binding holds
 * no state beyond these references, and none of them change after construction. getRoot returns
 * the top view of the tree that the fields point into.
 */
package com.valbetor.shanxian.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valbetor.shanxian.album.R;
import com.valbetor.shanxian.album.models.puzzle.DegreeSeekBar;
import com.valbetor.shanxian.album.models.puzzle.PuzzleView;
import com.valbetor.shanxian.album.ui.widget.PressedTextView;

public final class ActivityPuzzleEasyPhotosBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed only through getRoot, whose return type
   * narrows it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DegreeSeekBar degreeSeekBar;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView ivCorner;

  @NonNull
  public final ImageView ivFlip;

  @NonNull
  public final ImageView ivMirror;

  @NonNull
  public final ImageView ivPadding;

  @NonNull
  public final ImageView ivReplace;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RelativeLayout mBottomLayout;

  /**
   * Held separately from rootView: it is whatever view bind finds under id m_root_view, whereas
   * getRoot returns the view that was passed to bind.
   */
  @NonNull
  public final RelativeLayout mRootView;

  @NonNull
  public final RelativeLayout mTopBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final PuzzleView puzzleView;

  @NonNull
  public final RecyclerView rvPuzzleTemplate;

  @NonNull
  public final PressedTextView tvBack;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTextSticker;

  /**
   * Private, so instances come only from bind, after every view has been found; each argument is
   * stored unchanged in the matching final field.
   */
  private ActivityPuzzleEasyPhotosBinding(@NonNull RelativeLayout rootView,
      @NonNull DegreeSeekBar degreeSeekBar, @NonNull FloatingActionButton fab,
      @NonNull ImageView ivCorner, @NonNull ImageView ivFlip, @NonNull ImageView ivMirror,
      @NonNull ImageView ivPadding, @NonNull ImageView ivReplace, @NonNull ImageView ivRotate,
      @NonNull LinearLayout llMenu, @NonNull RelativeLayout mBottomLayout,
      @NonNull RelativeLayout mRootView, @NonNull RelativeLayout mTopBar,
      @NonNull ProgressBar progress, @NonNull FrameLayout progressFrame,
      @NonNull PuzzleView puzzleView, @NonNull RecyclerView rvPuzzleTemplate,
      @NonNull PressedTextView tvBack, @NonNull TextView tvDone, @NonNull TextView tvTemplate,
      @NonNull TextView tvTextSticker) {
    this.rootView = rootView;
    this.degreeSeekBar = degreeSeekBar;
    this.fab = fab;
    this.ivCorner = ivCorner;
    this.ivFlip = ivFlip;
    this.ivMirror = ivMirror;
    this.ivPadding = ivPadding;
    this.ivReplace = ivReplace;
    this.ivRotate = ivRotate;
    this.llMenu = llMenu;
    this.mBottomLayout = mBottomLayout;
    this.mRootView = mRootView;
    this.mTopBar = mTopBar;
    this.progress = progress;
    this.progressFrame = progressFrame;
    this.puzzleView = puzzleView;
    this.rvPuzzleTemplate = rvPuzzleTemplate;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
    this.tvTemplate = tvTemplate;
    this.tvTextSticker = tvTextSticker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach true would return parent rather than
    // the inflated layout, and bind must receive the layout's own root; passing parent still lets
    // the inflater build layout parameters from it.
    View root = inflater.inflate(R.layout.activity_puzzle_easy_photos, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleEasyPhotosBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if several views are absent the exception names only
      // the first in this sequence; for example, with both fab and tv_done missing, the message
      // names fab.
      id = R.id.degree_seek_bar;
      // findChildViewById is generic, so the declared type here decides the cast; a view of
      // another class under degree_seek_bar makes this assignment throw ClassCastException instead
      // of taking the missing-view path.
      DegreeSeekBar degreeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (degreeSeekBar == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.iv_corner;
      ImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.iv_flip;
      ImageView ivFlip = ViewBindings.findChildViewById(rootView, id);
      if (ivFlip == null) {
        break missingId;
      }

      id = R.id.iv_mirror;
      ImageView ivMirror = ViewBindings.findChildViewById(rootView, id);
      if (ivMirror == null) {
        break missingId;
      }

      id = R.id.iv_padding;
      ImageView ivPadding = ViewBindings.findChildViewById(rootView, id);
      if (ivPadding == null) {
        break missingId;
      }

      id = R.id.iv_replace;
      ImageView ivReplace = ViewBindings.findChildViewById(rootView, id);
      if (ivReplace == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.m_bottom_layout;
      RelativeLayout mBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBottomLayout == null) {
        break missingId;
      }

      id = R.id.m_root_view;
      RelativeLayout mRootView = ViewBindings.findChildViewById(rootView, id);
      if (mRootView == null) {
        break missingId;
      }

      id = R.id.m_top_bar;
      RelativeLayout mTopBar = ViewBindings.findChildViewById(rootView, id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_frame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.puzzle_view;
      PuzzleView puzzleView = ViewBindings.findChildViewById(rootView, id);
      if (puzzleView == null) {
        break missingId;
      }

      id = R.id.rv_puzzle_template;
      RecyclerView rvPuzzleTemplate = ViewBindings.findChildViewById(rootView, id);
      if (rvPuzzleTemplate == null) {
        break missingId;
      }

      id = R.id.tv_back;
      PressedTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_template;
      TextView tvTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tv_text_sticker;
      TextView tvTextSticker = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSticker == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the cast also requires the
      // layout's top view to be a RelativeLayout, otherwise ClassCastException.
      return new ActivityPuzzleEasyPhotosBinding((RelativeLayout) rootView, degreeSeekBar, fab,
          ivCorner, ivFlip, ivMirror, ivPadding, ivReplace, ivRotate, llMenu, mBottomLayout, mRootView,
          mTopBar, progress, progressFrame, puzzleView, rvPuzzleTemplate, tvBack, tvDone,
          tvTemplate, tvTextSticker);
    }
    // id still holds the id of the lookup that failed; getResourceName turns it into text of the
    // form package:id/entry, such as one ending in :id/fab, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any of these ids always ends here, so code that must tolerate such a layout
    // has to catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
