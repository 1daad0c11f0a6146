/*
 * Binds the aod_back image and the aod_title RelativeLayout from the include_aod_title layout,
 * which is inflated directly into a required parent view. bind finds both children by id beneath
 * the given root and throws naming the first one absent, so a returned binding always holds both
 * views.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;

import java.util.Objects;

public final class IncludeAodTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView aodBack;

  @NonNull
  public final RelativeLayout aodTitle;

  private IncludeAodTitleBinding(@NonNull View rootView, @NonNull ImageView aodBack,
      @NonNull RelativeLayout aodTitle) {
    this.rootView = rootView;
    this.aodBack = aodBack;
    this.aodTitle = aodTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is both the attach point and the root passed to bind, so the two views are searched for
   * among parent's descendants and getRoot later returns parent itself.
   */
  @NonNull
  public static IncludeAodTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_aod_title, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeAodTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aod_back;
      ImageView aodBack = ViewBindings.findChildViewById(rootView, id);
      if (aodBack == null) {
        break missingId;
      }

      id = R.id.aod_title;
      RelativeLayout aodTitle = ViewBindings.findChildViewById(rootView, id);
      if (aodTitle == null) {
        break missingId;
      }

      return new IncludeAodTitleBinding(rootView, aodBack, aodTitle);
    }
    // Only reached by a break, with id still holding whichever of the two lookups failed; the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
