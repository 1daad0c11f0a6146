/*
 * Gives typed access to the layout_chat_avatar layout, a ConstraintLayout holding a
 * CircleImageView and an ImageView. inflate creates the tree and hands its root to bind. bind
 * requires both children and wraps them with the root in final fields.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.CircleImageView;
import com.valbetor.shanxian.im.R;

public final class LayoutChatAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView icAvatar;

  @NonNull
  public final ImageView icAvatarLogo;

  private LayoutChatAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView icAvatar, @NonNull ImageView icAvatarLogo) {
    this.rootView = rootView;
    this.icAvatar = icAvatar;
    this.icAvatarLogo = icAvatarLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is a separate addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatAvatarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // ic_avatar is checked before ic_avatar_logo, and id keeps whichever lookup failed first so
    // the error can name it.
    missingId: {
      id = R.id.ic_avatar;
      CircleImageView icAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icAvatar == null) {
        break missingId;
      }

      id = R.id.ic_avatar_logo;
      ImageView icAvatarLogo = ViewBindings.findChildViewById(rootView, id);
      if (icAvatarLogo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LayoutChatAvatarBinding((ConstraintLayout) rootView, icAvatar, icAvatarLogo);
    }
    // If ic_avatar is found but ic_avatar_logo is not, the message ends with
    // package:id/ic_avatar_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
