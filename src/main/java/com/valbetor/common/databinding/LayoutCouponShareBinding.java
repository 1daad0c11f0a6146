/*
 * Binds the views of the coupon share layout. The inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind finds twelve required descendants by id and
 * stores them, with the root, in final fields of one holder. Callers can inflate fresh or bind a
 * root that is already inflated, and both paths end in bind, so a missing view fails the same way.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;

public final class LayoutCouponShareBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, whose return type narrows the
   * interface's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView icsCouponPress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lcsCouponName;

  @NonNull
  public final TextView lcsCouponPrice;

  @NonNull
  public final View lcsLogoBg;

  @NonNull
  public final TextView lcsOldPrice;

  @NonNull
  public final ConstraintLayout lcsPriceLayout;

  @NonNull
  public final TextView lcsRuleContent;

  @NonNull
  public final TextView lcsRuleTitle;

  @NonNull
  public final TextView lcsStoreName;

  @NonNull
  public final TextView logoName;

  @NonNull
  public final TextView priceUnit;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself does no checking.
   */
  private LayoutCouponShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView icsCouponPress, @NonNull ImageView imageView,
      @NonNull TextView lcsCouponName, @NonNull TextView lcsCouponPrice, @NonNull View lcsLogoBg,
      @NonNull TextView lcsOldPrice, @NonNull ConstraintLayout lcsPriceLayout,
      @NonNull TextView lcsRuleContent, @NonNull TextView lcsRuleTitle,
      @NonNull TextView lcsStoreName, @NonNull TextView logoName, @NonNull TextView priceUnit) {
    this.rootView = rootView;
    this.icsCouponPress = icsCouponPress;
    this.imageView = imageView;
    this.lcsCouponName = lcsCouponName;
    this.lcsCouponPrice = lcsCouponPrice;
    this.lcsLogoBg = lcsLogoBg;
    this.lcsOldPrice = lcsOldPrice;
    this.lcsPriceLayout = lcsPriceLayout;
    this.lcsRuleContent = lcsRuleContent;
    this.lcsRuleTitle = lcsRuleTitle;
    this.lcsStoreName = lcsStoreName;
    this.logoName = logoName;
    this.priceUnit = priceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static LayoutCouponShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and inflation never attaches, because attaching
    // would make inflate return the parent instead of the layout root. The root is added below
    // only when asked, which needs a non-null parent since addView is called on it.
    View root = inflater.inflate(R.layout.layout_coupon_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCouponShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss, and break leaves id set to the
    // failing lookup. For example, if lcs_coupon_name is absent, the two earlier lookups succeed,
    // id becomes R.id.lcs_coupon_name, and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.ics_coupon_press;
      TextView icsCouponPress = ViewBindings.findChildViewById(rootView, id);
      if (icsCouponPress == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lcs_coupon_name;
      TextView lcsCouponName = ViewBindings.findChildViewById(rootView, id);
      if (lcsCouponName == null) {
        break missingId;
      }

      id = R.id.lcs_coupon_price;
      TextView lcsCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (lcsCouponPrice == null) {
        break missingId;
      }

      id = R.id.lcs_logo_bg;
      View lcsLogoBg = ViewBindings.findChildViewById(rootView, id);
      if (lcsLogoBg == null) {
        break missingId;
      }

      id = R.id.lcs_old_price;
      TextView lcsOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (lcsOldPrice == null) {
        break missingId;
      }

      id = R.id.lcs_price_layout;
      ConstraintLayout lcsPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (lcsPriceLayout == null) {
        break missingId;
      }

      id = R.id.lcs_rule_content;
      TextView lcsRuleContent = ViewBindings.findChildViewById(rootView, id);
      if (lcsRuleContent == null) {
        break missingId;
      }

      id = R.id.lcs_rule_title;
      TextView lcsRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (lcsRuleTitle == null) {
        break missingId;
      }

      id = R.id.lcs_store_name;
      TextView lcsStoreName = ViewBindings.findChildViewById(rootView, id);
      if (lcsStoreName == null) {
        break missingId;
      }

      id = R.id.logo_name;
      TextView logoName = ViewBindings.findChildViewById(rootView, id);
      if (logoName == null) {
        break missingId;
      }

      id = R.id.price_unit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root handed to bind is not a ConstraintLayout.
      return new LayoutCouponShareBinding((ConstraintLayout) rootView, icsCouponPress, imageView,
          lcsCouponName, lcsCouponPrice, lcsLogoBg, lcsOldPrice, lcsPriceLayout, lcsRuleContent,
          lcsRuleTitle, lcsStoreName, logoName, priceUnit);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view, for example ending in id/lcs_coupon_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
