/*
 * Gives typed access to the input_chat_organize layout, whose root is a CardView holding a cover
 * image, a rating bar, a plain background view and six TextViews. inflate builds the tree and
 * hands its root to bind. bind resolves all nine children by id before it builds the holder, so no
 * field is ever null. A caller that already has an inflated tree, for example a list item's view,
 * can call bind directly and skip inflation.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.im.R;
import com.valbetor.shanxian.resource.rating.AndRatingBar;

public final class InputChatOrganizeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View icoBottomBg;

  @NonNull
  public final ImageView icoCover;

  @NonNull
  public final TextView icoDistance;

  @NonNull
  public final TextView icoName;

  @NonNull
  public final TextView icoPayBoarding;

  /**
   * Bound as the AndRatingBar type itself, so the layout must declare that class at ico_rating or
   * a ClassCastException follows on assignment.
   */
  @NonNull
  public final AndRatingBar icoRating;

  @NonNull
  public final TextView icoScore;

  @NonNull
  public final TextView icoTime;

  @NonNull
  public final TextView icoTip;

  private InputChatOrganizeBinding(@NonNull CardView rootView, @NonNull View icoBottomBg,
      @NonNull ImageView icoCover, @NonNull TextView icoDistance, @NonNull TextView icoName,
      @NonNull TextView icoPayBoarding, @NonNull AndRatingBar icoRating,
      @NonNull TextView icoScore, @NonNull TextView icoTime, @NonNull TextView icoTip) {
    this.rootView = rootView;
    this.icoBottomBg = icoBottomBg;
    this.icoCover = icoCover;
    this.icoDistance = icoDistance;
    this.icoName = icoName;
    this.icoPayBoarding = icoPayBoarding;
    this.icoRating = icoRating;
    this.icoScore = icoScore;
    this.icoTime = icoTime;
    this.icoTip = icoTip;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no parent to supply layout params.
   */
  @NonNull
  public static InputChatOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputChatOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; parent only supplies layout params, and the
    // manual addView below requires parent to be non-null when attaching.
    View root = inflater.inflate(R.layout.input_chat_organize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputChatOrganizeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run in field order from ico_bottom_bg to ico_tip, and id is set before each one. A
    // break therefore reports the earliest missing view, even if later ones are missing too.
    missingId: {
      id = R.id.ico_bottom_bg;
      View icoBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (icoBottomBg == null) {
        break missingId;
      }

      id = R.id.ico_cover;
      ImageView icoCover = ViewBindings.findChildViewById(rootView, id);
      if (icoCover == null) {
        break missingId;
      }

      id = R.id.ico_distance;
      TextView icoDistance = ViewBindings.findChildViewById(rootView, id);
      if (icoDistance == null) {
        break missingId;
      }

      id = R.id.ico_name;
      TextView icoName = ViewBindings.findChildViewById(rootView, id);
      if (icoName == null) {
        break missingId;
      }

      id = R.id.ico_pay_boarding;
      TextView icoPayBoarding = ViewBindings.findChildViewById(rootView, id);
      if (icoPayBoarding == null) {
        break missingId;
      }

      id = R.id.ico_rating;
      AndRatingBar icoRating = ViewBindings.findChildViewById(rootView, id);
      if (icoRating == null) {
        break missingId;
      }

      id = R.id.ico_score;
      TextView icoScore = ViewBindings.findChildViewById(rootView, id);
      if (icoScore == null) {
        break missingId;
      }

      id = R.id.ico_time;
      TextView icoTime = ViewBindings.findChildViewById(rootView, id);
      if (icoTime == null) {
        break missingId;
      }

      id = R.id.ico_tip;
      TextView icoTip = ViewBindings.findChildViewById(rootView, id);
      if (icoTip == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new InputChatOrganizeBinding((CardView) rootView, icoBottomBg, icoCover, icoDistance,
          icoName, icoPayBoarding, icoRating, icoScore, icoTime, icoTip);
    }
    // If only ico_score is absent, the seven lookups before it pass and the message ends with
    // ico_score's resource name, package:id/ico_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
