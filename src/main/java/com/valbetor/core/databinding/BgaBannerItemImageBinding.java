/*
 * Gives typed access to the bga_banner_item_image layout: a FrameLayout root with two ImageViews,
 * an image and a play icon. The inflate overloads inflate detached, optionally attach, then call
 * bind. bind returns a binding only when both children are found.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;

public final class BgaBannerItemImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView biiImage;

  @NonNull
  public final ImageView biiPlay;

  private BgaBannerItemImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView biiImage,
      @NonNull ImageView biiPlay) {
    this.rootView = rootView;
    this.biiImage = biiImage;
    this.biiPlay = biiPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgaBannerItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgaBannerItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the parent supplies only layout params; addView needs a non-null
      // parent when attachToParent is true.
      View root = inflater.inflate(R.layout.bga_banner_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgaBannerItemImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      // bii_image is searched before bii_play, and a break leaves id on the missing one; if
      // bii_image is absent, bii_play is not searched.
      missingId: {
        id = R.id.bii_image;
        ImageView biiImage = ViewBindings.findChildViewById(rootView, id);
        if (biiImage == null) {
          break missingId;
        }

        id = R.id.bii_play;
        ImageView biiPlay = ViewBindings.findChildViewById(rootView, id);
        if (biiPlay == null) {
          break missingId;
        }

        // A root that is not a FrameLayout throws ClassCastException.
        return new BgaBannerItemImageBinding((FrameLayout) rootView, biiImage, biiPlay);
      }
      // getResourceName gives the missing child's readable name.
      String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
