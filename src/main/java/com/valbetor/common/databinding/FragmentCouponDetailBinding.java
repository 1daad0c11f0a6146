/*
 * Holds direct references to the views of the fragment_coupon_detail layout so callers avoid
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind finds
 * the bottom menu, the buy and contact texts, the included list layout and the floating text, then
 * builds the immutable holder. The included layout is wrapped in its own LayoutTitleRvBinding
 * rather than stored as a raw View. All fields are final and set once in the private constructor,
 * so a binding always reflects the tree it was bound to.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.core.databinding.LayoutTitleRvBinding;

public final class FragmentCouponDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout fcdBottomMenu;

  @NonNull
  public final TextView fcdBuy;

  @NonNull
  public final TextView fcdContact;

  /**
   * Wraps the included layout found under fcd_lv; its own views are reached through this nested
   * binding, not through this class.
   */
  @NonNull
  public final LayoutTitleRvBinding fcdLv;

  @NonNull
  public final TextView fcmFab;

  private FragmentCouponDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout fcdBottomMenu, @NonNull TextView fcdBuy, @NonNull TextView fcdContact,
      @NonNull LayoutTitleRvBinding fcdLv, @NonNull TextView fcmFab) {
    this.rootView = rootView;
    this.fcdBottomMenu = fcdBottomMenu;
    this.fcdBuy = fcdBuy;
    this.fcdContact = fcdContact;
    this.fcdLv = fcdLv;
    this.fcmFab = fcmFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params. The attaching is done by addView next, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fcd_bottom_menu;
      LinearLayout fcdBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (fcdBottomMenu == null) {
        break missingId;
      }

      id = R.id.fcd_buy;
      TextView fcdBuy = ViewBindings.findChildViewById(rootView, id);
      if (fcdBuy == null) {
        break missingId;
      }

      id = R.id.fcd_contact;
      TextView fcdContact = ViewBindings.findChildViewById(rootView, id);
      if (fcdContact == null) {
        break missingId;
      }

      id = R.id.fcd_lv;
      View fcdLv = ViewBindings.findChildViewById(rootView, id);
      if (fcdLv == null) {
        break missingId;
      }
      LayoutTitleRvBinding binding_fcdLv = LayoutTitleRvBinding.bind(fcdLv);

      id = R.id.fcm_fab;
      TextView fcmFab = ViewBindings.findChildViewById(rootView, id);
      if (fcmFab == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCouponDetailBinding((CoordinatorLayout) rootView, fcdBottomMenu, fcdBuy,
          fcdContact, binding_fcdLv, fcmFab);
    }
    // Reached only through a break, with id still holding the first missing id in lookup order.
    // For example, if fcd_buy is absent, fcd_contact and later ids are never checked and the
    // message names fcd_buy in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
