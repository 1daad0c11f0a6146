/*
 * Binds the avatar-crop layout to typed fields: the cancel and confirm text views and the
 * ClipViewLayout. inflate creates the layout and hands it to bind. bind looks up each child by id
 * and returns a binding holding all three, or throws naming the first id it could not find.
 * getRoot returns the RelativeLayout at the top of the layout.
 */
package com.valbetor.shanxian.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.album.R;
import com.valbetor.shanxian.album.ui.widget.ClipViewLayout;

public final class ActivityAvatarClipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aacCancel;

  @NonNull
  public final ClipViewLayout aacClip;

  @NonNull
  public final TextView aacConfirm;

  private ActivityAvatarClipBinding(@NonNull RelativeLayout rootView, @NonNull TextView aacCancel,
      @NonNull ClipViewLayout aacClip, @NonNull TextView aacConfirm) {
    this.rootView = rootView;
    this.aacCancel = aacCancel;
    this.aacClip = aacClip;
    this.aacConfirm = aacConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout's own root, which bind then
    // casts. When attachToParent is true, the view is added to parent by hand.
    View root = inflater.inflate(R.layout.activity_avatar_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarClipBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error below, with id still
    // naming that view.
    missingId: {
      id = R.id.aac_cancel;
      TextView aacCancel = ViewBindings.findChildViewById(rootView, id);
      if (aacCancel == null) {
        break missingId;
      }

      id = R.id.aac_clip;
      ClipViewLayout aacClip = ViewBindings.findChildViewById(rootView, id);
      if (aacClip == null) {
        break missingId;
      }

      id = R.id.aac_confirm;
      TextView aacConfirm = ViewBindings.findChildViewById(rootView, id);
      if (aacConfirm == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new ActivityAvatarClipBinding((RelativeLayout) rootView, aacCancel, aacClip,
          aacConfirm);
    }
    // Example: if aac_clip is missing, id still holds R.id.aac_clip, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
