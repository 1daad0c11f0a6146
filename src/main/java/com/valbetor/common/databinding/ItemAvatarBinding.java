/*
 * Gives typed access to a CircleImageView and an ImageView with id ia_sex inside the
 * ConstraintLayout root of the item_avatar layout. Inflation creates the layout detached,
 * optionally adds it to a parent, and ends in bind. bind requires both images and a
 * ConstraintLayout root before it returns a binding.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.core.widget.CircleImageView;

public final class ItemAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView iaAvatar;

  /**
   * Same object as rootView, taken by casting the root.
   */
  @NonNull
  public final ConstraintLayout iaRoot;

  @NonNull
  public final ImageView iaSex;

  private ItemAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView iaAvatar, @NonNull ConstraintLayout iaRoot,
      @NonNull ImageView iaSex) {
    this.rootView = rootView;
    this.iaAvatar = iaAvatar;
    this.iaRoot = iaRoot;
    this.iaSex = iaSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching is a separate step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ia_avatar;
      CircleImageView iaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iaAvatar == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing ia_avatar is reported before a wrong
      // root type is noticed, while a wrong root type is caught before ia_sex is searched.
      ConstraintLayout iaRoot = (ConstraintLayout) rootView;

      id = R.id.ia_sex;
      ImageView iaSex = ViewBindings.findChildViewById(rootView, id);
      if (iaSex == null) {
        break missingId;
      }

      return new ItemAvatarBinding((ConstraintLayout) rootView, iaAvatar, iaRoot, iaSex);
    }
    // Only reached by a break, with id holding whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
