/*
 * Binds the item_price_schedule_set layout, a ConstraintLayout root with a Guideline, a price
 * TextView and a DrawableTextView, to typed fields. inflate builds the layout and calls bind. bind
 * finds the three children by id and returns a binding only if all are present, otherwise it
 * throws with the missing id's resource name.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class ItemPriceScheduleSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline reference; bind requires it like the other views, even though a Guideline only
   * positions its siblings.
   */
  @NonNull
  public final Guideline ipsGuideCenter;

  @NonNull
  public final TextView ipsPrice;

  @NonNull
  public final DrawableTextView ipsTime;

  private ItemPriceScheduleSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline ipsGuideCenter, @NonNull TextView ipsPrice,
      @NonNull DrawableTextView ipsTime) {
    this.rootView = rootView;
    this.ipsGuideCenter = ipsGuideCenter;
    this.ipsPrice = ipsPrice;
    this.ipsTime = ipsTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceScheduleSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceScheduleSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the view is then added to it with
    // addView.
    View root = inflater.inflate(R.layout.item_price_schedule_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceScheduleSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run guide, price, then time; the first null result stops the search, and its id is
      // named in the error.
      id = R.id.ips_guide_center;
      Guideline ipsGuideCenter = ViewBindings.findChildViewById(rootView, id);
      if (ipsGuideCenter == null) {
        break missingId;
      }

      id = R.id.ips_price;
      TextView ipsPrice = ViewBindings.findChildViewById(rootView, id);
      if (ipsPrice == null) {
        break missingId;
      }

      id = R.id.ips_time;
      DrawableTextView ipsTime = ViewBindings.findChildViewById(rootView, id);
      if (ipsTime == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown here.
      return new ItemPriceScheduleSetBinding((ConstraintLayout) rootView, ipsGuideCenter, ipsPrice,
          ipsTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
