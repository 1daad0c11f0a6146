/*
 * Binds the item_script_check layout, a ConstraintLayout root with eleven children including a
 * rating bar and a VpRecyclerView, to typed fields. inflate builds the layout and passes its root
 * to bind, and bind can also be called on an already inflated view. bind searches the root's
 * children for each id in turn and constructs the binding only when all eleven are found. The
 * first missing one stops the search and is named in the thrown NullPointerException, so every
 * public field is non-null on a returned instance.
 */
package com.valbetor.shanxian.b.databinding;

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

import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.b.widget.VpRecyclerView;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class ItemScriptCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it; bind still requires it to
   * exist.
   */
  @NonNull
  public final View isBackground;

  @NonNull
  public final TextView isChecked;

  @NonNull
  public final DrawableTextView isCount;

  @NonNull
  public final ImageView isCover;

  @NonNull
  public final DrawableTextView isDiff;

  @NonNull
  public final DrawableTextView isDuration;

  @NonNull
  public final View isLine;

  @NonNull
  public final TextView isName;

  @NonNull
  public final AppCompatRatingBar isRating;

  @NonNull
  public final TextView isScore;

  @NonNull
  public final VpRecyclerView isTabs;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private ItemScriptCheckBinding(@NonNull ConstraintLayout rootView, @NonNull View isBackground,
      @NonNull TextView isChecked, @NonNull DrawableTextView isCount, @NonNull ImageView isCover,
      @NonNull DrawableTextView isDiff, @NonNull DrawableTextView isDuration, @NonNull View isLine,
      @NonNull TextView isName, @NonNull AppCompatRatingBar isRating, @NonNull TextView isScore,
      @NonNull VpRecyclerView isTabs) {
    this.rootView = rootView;
    this.isBackground = isBackground;
    this.isChecked = isChecked;
    this.isCount = isCount;
    this.isCover = isCover;
    this.isDiff = isDiff;
    this.isDuration = isDuration;
    this.isLine = isLine;
    this.isName = isName;
    this.isRating = isRating;
    this.isScore = isScore;
    this.isTabs = isTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScriptCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScriptCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_script_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScriptCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks to the throw with id still set to it. If is_rating and is_tabs are
    // both absent, only is_rating is reported, since it is searched first.
    missingId: {
      id = R.id.is_background;
      View isBackground = ViewBindings.findChildViewById(rootView, id);
      if (isBackground == null) {
        break missingId;
      }

      id = R.id.is_checked;
      TextView isChecked = ViewBindings.findChildViewById(rootView, id);
      if (isChecked == null) {
        break missingId;
      }

      id = R.id.is_count;
      DrawableTextView isCount = ViewBindings.findChildViewById(rootView, id);
      if (isCount == null) {
        break missingId;
      }

      id = R.id.is_cover;
      ImageView isCover = ViewBindings.findChildViewById(rootView, id);
      if (isCover == null) {
        break missingId;
      }

      id = R.id.is_diff;
      DrawableTextView isDiff = ViewBindings.findChildViewById(rootView, id);
      if (isDiff == null) {
        break missingId;
      }

      id = R.id.is_duration;
      DrawableTextView isDuration = ViewBindings.findChildViewById(rootView, id);
      if (isDuration == null) {
        break missingId;
      }

      id = R.id.is_line;
      View isLine = ViewBindings.findChildViewById(rootView, id);
      if (isLine == null) {
        break missingId;
      }

      id = R.id.is_name;
      TextView isName = ViewBindings.findChildViewById(rootView, id);
      if (isName == null) {
        break missingId;
      }

      id = R.id.is_rating;
      AppCompatRatingBar isRating = ViewBindings.findChildViewById(rootView, id);
      if (isRating == null) {
        break missingId;
      }

      id = R.id.is_score;
      TextView isScore = ViewBindings.findChildViewById(rootView, id);
      if (isScore == null) {
        break missingId;
      }

      id = R.id.is_tabs;
      VpRecyclerView isTabs = ViewBindings.findChildViewById(rootView, id);
      if (isTabs == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemScriptCheckBinding((ConstraintLayout) rootView, isBackground, isChecked,
          isCount, isCover, isDiff, isDuration, isLine, isName, isRating, isScore, isTabs);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
