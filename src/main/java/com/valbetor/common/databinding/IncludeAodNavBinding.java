/*
 * Binds the include_aod_nav layout into a caller's container and holds typed references to its two
 * TextViews, aod_nav_follow and aod_nav_pay. inflate attaches the layout's views to the given
 * parent, then bind searches that parent, which becomes the root returned by getRoot.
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

import java.util.Objects;

public final class IncludeAodNavBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aodNavFollow;

  @NonNull
  public final TextView aodNavPay;

  private IncludeAodNavBinding(@NonNull View rootView, @NonNull TextView aodNavFollow,
      @NonNull TextView aodNavPay) {
    this.rootView = rootView;
    this.aodNavFollow = aodNavFollow;
    this.aodNavPay = aodNavPay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAodNavBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with message "parent" before inflating, since the views must be
    // attached to an existing container.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_aod_nav, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeAodNavBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.aod_nav_follow;
      TextView aodNavFollow = ViewBindings.findChildViewById(rootView, id);
      if (aodNavFollow == null) {
        break missingId;
      }

      id = R.id.aod_nav_pay;
      TextView aodNavPay = ViewBindings.findChildViewById(rootView, id);
      if (aodNavPay == null) {
        break missingId;
      }

      return new IncludeAodNavBinding(rootView, aodNavFollow, aodNavPay);
    }
    // Example: if aod_nav_follow is present but aod_nav_pay is not, id was reassigned to
    // R.id.aod_nav_pay before the failed lookup, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
