/*
 * Binds the include_aod_shop layout into a caller's container and keeps typed references to six
 * views: four TextViews, an ImageView and a ConstraintLayout. inflate attaches the layout's views
 * to the given parent and binds that parent, which then serves as the root. bind searches the ids
 * in a fixed order, so the first missing one is the one reported and none after it are looked up.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;

import java.util.Objects;

public final class IncludeAodShopBinding implements ViewBinding {
  /**
   * Holds the view bind received; through inflate that is the caller's parent, distinct from
   * iasRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aodShopAddress;

  @NonNull
  public final ImageView aodShopCover;

  @NonNull
  public final TextView aodShopDistance;

  @NonNull
  public final TextView aodShopName;

  @NonNull
  public final TextView aodShopTxt;

  /**
   * Found among rootView's descendants like the other fields, so it is a different view from what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout iasRoot;

  private IncludeAodShopBinding(@NonNull View rootView, @NonNull TextView aodShopAddress,
      @NonNull ImageView aodShopCover, @NonNull TextView aodShopDistance,
      @NonNull TextView aodShopName, @NonNull TextView aodShopTxt,
      @NonNull ConstraintLayout iasRoot) {
    this.rootView = rootView;
    this.aodShopAddress = aodShopAddress;
    this.aodShopCover = aodShopCover;
    this.aodShopDistance = aodShopDistance;
    this.aodShopName = aodShopName;
    this.aodShopTxt = aodShopTxt;
    this.iasRoot = iasRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAodShopBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parents are refused with message "parent" because the inflate below attaches the views
    // to parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_aod_shop, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeAodShopBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.aod_shop_address;
      TextView aodShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (aodShopAddress == null) {
        break missingId;
      }

      id = R.id.aod_shop_cover;
      ImageView aodShopCover = ViewBindings.findChildViewById(rootView, id);
      if (aodShopCover == null) {
        break missingId;
      }

      id = R.id.aod_shop_distance;
      TextView aodShopDistance = ViewBindings.findChildViewById(rootView, id);
      if (aodShopDistance == null) {
        break missingId;
      }

      id = R.id.aod_shop_name;
      TextView aodShopName = ViewBindings.findChildViewById(rootView, id);
      if (aodShopName == null) {
        break missingId;
      }

      id = R.id.aod_shop_txt;
      TextView aodShopTxt = ViewBindings.findChildViewById(rootView, id);
      if (aodShopTxt == null) {
        break missingId;
      }

      id = R.id.ias_root;
      ConstraintLayout iasRoot = ViewBindings.findChildViewById(rootView, id);
      if (iasRoot == null) {
        break missingId;
      }

      // Reached only once all six lookups returned non-null; arguments go in constructor order.
      return new IncludeAodShopBinding(rootView, aodShopAddress, aodShopCover, aodShopDistance,
          aodShopName, aodShopTxt, iasRoot);
    }
    // Example: if only ias_root is missing, the five text and image lookups succeed, id ends as
    // R.id.ias_root, and that name is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
