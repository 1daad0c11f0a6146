/*
 * Binds the item_price_preview layout, a LinearLayout root holding eight TextViews, to typed
 * fields. inflate builds the layout and hands it to bind. bind finds each TextView by id under the
 * root and returns a binding only if all eight exist, otherwise it throws naming the first absent
 * id. The lookups run in the alphabetical order of the ids (five, four, one, seven, six, three,
 * time, two), and that order decides which missing id gets reported.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class ItemPricePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ippFive;

  @NonNull
  public final TextView ippFour;

  @NonNull
  public final TextView ippOne;

  @NonNull
  public final TextView ippSeven;

  @NonNull
  public final TextView ippSix;

  @NonNull
  public final TextView ippThree;

  @NonNull
  public final TextView ippTime;

  @NonNull
  public final TextView ippTwo;

  /**
   * Parameters are in the same alphabetical order as the lookups in bind, so a new TextView must
   * be inserted at the matching place in both and in the constructor call.
   */
  private ItemPricePreviewBinding(@NonNull LinearLayout rootView, @NonNull TextView ippFive,
      @NonNull TextView ippFour, @NonNull TextView ippOne, @NonNull TextView ippSeven,
      @NonNull TextView ippSix, @NonNull TextView ippThree, @NonNull TextView ippTime,
      @NonNull TextView ippTwo) {
    this.rootView = rootView;
    this.ippFive = ippFive;
    this.ippFour = ippFour;
    this.ippOne = ippOne;
    this.ippSeven = ippSeven;
    this.ippSix = ippSix;
    this.ippThree = ippThree;
    this.ippTime = ippTime;
    this.ippTwo = ippTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPricePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPricePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. Attaching is done by addView
    // just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_price_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPricePreviewBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips construction and falls through to the throw, with id still
    // set to the lookup that came back null.
    missingId: {
      id = R.id.ipp_five;
      TextView ippFive = ViewBindings.findChildViewById(rootView, id);
      if (ippFive == null) {
        break missingId;
      }

      id = R.id.ipp_four;
      TextView ippFour = ViewBindings.findChildViewById(rootView, id);
      if (ippFour == null) {
        break missingId;
      }

      id = R.id.ipp_one;
      TextView ippOne = ViewBindings.findChildViewById(rootView, id);
      if (ippOne == null) {
        break missingId;
      }

      id = R.id.ipp_seven;
      TextView ippSeven = ViewBindings.findChildViewById(rootView, id);
      if (ippSeven == null) {
        break missingId;
      }

      id = R.id.ipp_six;
      TextView ippSix = ViewBindings.findChildViewById(rootView, id);
      if (ippSix == null) {
        break missingId;
      }

      id = R.id.ipp_three;
      TextView ippThree = ViewBindings.findChildViewById(rootView, id);
      if (ippThree == null) {
        break missingId;
      }

      id = R.id.ipp_time;
      TextView ippTime = ViewBindings.findChildViewById(rootView, id);
      if (ippTime == null) {
        break missingId;
      }

      id = R.id.ipp_two;
      TextView ippTwo = ViewBindings.findChildViewById(rootView, id);
      if (ippTwo == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException after all lookups succeed.
      return new ItemPricePreviewBinding((LinearLayout) rootView, ippFive, ippFour, ippOne,
          ippSeven, ippSix, ippThree, ippTime, ippTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
