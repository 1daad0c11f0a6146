/*
 * Binds the thirteen required views of include_item_script to typed fields. The binding's root is
 * whatever view is handed to bind, which need not be a layout's own root. inflate puts the
 * layout's content directly into the caller's parent and then binds that parent, so getRoot
 * returns the caller's group rather than a new view. bind checks each id in turn, and a
 * NullPointerException naming the first absent id replaces construction when any lookup fails.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.b.widget.VpRecyclerView;
import com.valbetor.shanxian.resource.DrawableTextView;

import java.util.Objects;

public final class IncludeItemScriptBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView isClothing;

  @NonNull
  public final DrawableTextView isCount;

  @NonNull
  public final ImageView isCover;

  @NonNull
  public final TextView isDfp;

  @NonNull
  public final DrawableTextView isDiff;

  @NonNull
  public final DrawableTextView isDuration;

  @NonNull
  public final View isFg;

  @NonNull
  public final View isFg1;

  @NonNull
  public final TextView isHolder;

  @NonNull
  public final TextView isName;

  @NonNull
  public final AppCompatRatingBar isRating;

  @NonNull
  public final TextView isScore;

  @NonNull
  public final VpRecyclerView isTabs;

  private IncludeItemScriptBinding(@NonNull View rootView, @NonNull TextView isClothing,
      @NonNull DrawableTextView isCount, @NonNull ImageView isCover, @NonNull TextView isDfp,
      @NonNull DrawableTextView isDiff, @NonNull DrawableTextView isDuration, @NonNull View isFg,
      @NonNull View isFg1, @NonNull TextView isHolder, @NonNull TextView isName,
      @NonNull AppCompatRatingBar isRating, @NonNull TextView isScore,
      @NonNull VpRecyclerView isTabs) {
    this.rootView = rootView;
    this.isClothing = isClothing;
    this.isCount = isCount;
    this.isCover = isCover;
    this.isDfp = isDfp;
    this.isDiff = isDiff;
    this.isDuration = isDuration;
    this.isFg = isFg;
    this.isFg1 = isFg1;
    this.isHolder = isHolder;
    this.isName = isName;
    this.isRating = isRating;
    this.isScore = isScore;
    this.isTabs = isTabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemScriptBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater call attaches the inflated content to parent, so the new
    // views become children of parent.
    inflater.inflate(R.layout.include_item_script, parent);
    // Binding parent means every lookup searches the caller's whole group, so a same-id view
    // already inside parent could be found instead of the newly inflated one.
    return bind(parent);
  }

  @NonNull
  public static IncludeItemScriptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each findChildViewById result is cast to the declared local type, so an id that belongs to a
    // view of another class throws ClassCastException at that assignment rather than reaching the
    // missing-id path.
    missingId: {
      id = R.id.is_clothing;
      TextView isClothing = ViewBindings.findChildViewById(rootView, id);
      if (isClothing == null) {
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

      id = R.id.is_dfp;
      TextView isDfp = ViewBindings.findChildViewById(rootView, id);
      if (isDfp == null) {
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

      id = R.id.is_fg;
      // isFg and isFg1 are declared as View, so any view class carrying these ids satisfies the
      // lookup.
      View isFg = ViewBindings.findChildViewById(rootView, id);
      if (isFg == null) {
        break missingId;
      }

      id = R.id.is_fg1;
      View isFg1 = ViewBindings.findChildViewById(rootView, id);
      if (isFg1 == null) {
        break missingId;
      }

      id = R.id.is_holder;
      TextView isHolder = ViewBindings.findChildViewById(rootView, id);
      if (isHolder == null) {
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

      // rootView is stored without a cast, which is why any View, including a caller's ViewGroup,
      // can serve as the root here.
      return new IncludeItemScriptBinding(rootView, isClothing, isCount, isCover, isDfp, isDiff,
          isDuration, isFg, isFg1, isHolder, isName, isRating, isScore, isTabs);
    }
    // getResourceName turns the first missing id into its full package:type/name form for the
    // message. If is_clothing is present but is_count is absent, the message names is_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
