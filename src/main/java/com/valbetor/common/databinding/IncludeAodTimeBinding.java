/*
 * Gives typed access to the nine child views of the include_aod_time layout. The layout is
 * inflated straight into a caller-supplied parent, and bind then looks each view up by id under
 * that parent, so the parent becomes the root this binding reports. The constructor only stores
 * references. All checking happens in bind, which either returns a binding whose fields are all
 * non-null or throws naming the first id it could not find.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.shanxian.resource.DMSTextView;

import java.util.Objects;

public final class IncludeAodTimeBinding implements ViewBinding {
  /**
   * The view passed to bind, which after inflate is the caller's parent rather than a view created
   * by the layout; getRoot hands it back unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aodBoarding;

  @NonNull
  public final View aodDateBg;

  @NonNull
  public final TextView aodHalfTag;

  @NonNull
  public final TextView aodOpenDateText;

  @NonNull
  public final TextView aodOpenTime;

  @NonNull
  public final TextView aodPrice;

  @NonNull
  public final TextView aodPriceOld;

  @NonNull
  public final DMSTextView aodRemain;

  @NonNull
  public final View aodTimeBg;

  private IncludeAodTimeBinding(@NonNull View rootView, @NonNull TextView aodBoarding,
      @NonNull View aodDateBg, @NonNull TextView aodHalfTag, @NonNull TextView aodOpenDateText,
      @NonNull TextView aodOpenTime, @NonNull TextView aodPrice, @NonNull TextView aodPriceOld,
      @NonNull DMSTextView aodRemain, @NonNull View aodTimeBg) {
    this.rootView = rootView;
    this.aodBoarding = aodBoarding;
    this.aodDateBg = aodDateBg;
    this.aodHalfTag = aodHalfTag;
    this.aodOpenDateText = aodOpenDateText;
    this.aodOpenTime = aodOpenTime;
    this.aodPrice = aodPrice;
    this.aodPriceOld = aodPriceOld;
    this.aodRemain = aodRemain;
    this.aodTimeBg = aodTimeBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout's views to parent at once, so there is no attach
   * flag and parent cannot be null; bind runs against parent because the inflated views now sit
   * inside it.
   */
  @NonNull
  public static IncludeAodTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_aod_time, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeAodTimeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in field order; for a layout lacking both aod_price and aod_remain, the error
      // names aod_price because its check comes first.
      id = R.id.aod_boarding;
      TextView aodBoarding = ViewBindings.findChildViewById(rootView, id);
      if (aodBoarding == null) {
        break missingId;
      }

      id = R.id.aod_date_bg;
      View aodDateBg = ViewBindings.findChildViewById(rootView, id);
      if (aodDateBg == null) {
        break missingId;
      }

      id = R.id.aod_half_tag;
      TextView aodHalfTag = ViewBindings.findChildViewById(rootView, id);
      if (aodHalfTag == null) {
        break missingId;
      }

      id = R.id.aod_open_date_text;
      TextView aodOpenDateText = ViewBindings.findChildViewById(rootView, id);
      if (aodOpenDateText == null) {
        break missingId;
      }

      id = R.id.aod_open_time;
      TextView aodOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (aodOpenTime == null) {
        break missingId;
      }

      id = R.id.aod_price;
      TextView aodPrice = ViewBindings.findChildViewById(rootView, id);
      if (aodPrice == null) {
        break missingId;
      }

      id = R.id.aod_price_old;
      TextView aodPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (aodPriceOld == null) {
        break missingId;
      }

      id = R.id.aod_remain;
      DMSTextView aodRemain = ViewBindings.findChildViewById(rootView, id);
      if (aodRemain == null) {
        break missingId;
      }

      id = R.id.aod_time_bg;
      View aodTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (aodTimeBg == null) {
        break missingId;
      }

      return new IncludeAodTimeBinding(rootView, aodBoarding, aodDateBg, aodHalfTag,
          aodOpenDateText, aodOpenTime, aodPrice, aodPriceOld, aodRemain, aodTimeBg);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
