/*
 * Gives typed access to the item_msg_organize_avatar layout, a ConstraintLayout holding a
 * CircleImageView, a TextView and an ImageView. inflate builds the tree and passes the root to
 * bind. bind resolves the three children by id and also exposes the root itself as imaRoot. Any
 * missing child makes bind throw rather than return a partial binding.
 */
package com.valbetor.shanxian.im.databinding;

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

import com.valbetor.core.widget.CircleImageView;
import com.valbetor.shanxian.im.R;

public final class ItemMsgOrganizeAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView imaAvatar;

  @NonNull
  public final TextView imaRemain;

  /**
   * Refers to the same object as rootView, since bind assigns the root here rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout imaRoot;

  @NonNull
  public final ImageView imaSex;

  private ItemMsgOrganizeAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imaAvatar, @NonNull TextView imaRemain,
      @NonNull ConstraintLayout imaRoot, @NonNull ImageView imaSex) {
    this.rootView = rootView;
    this.imaAvatar = imaAvatar;
    this.imaRemain = imaRemain;
    this.imaRoot = imaRoot;
    this.imaSex = imaSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgOrganizeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgOrganizeAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params, and a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_msg_organize_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgOrganizeAvatarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Checks run in order ima_avatar, ima_remain, ima_sex, and id always holds the one being
    // checked.
    missingId: {
      id = R.id.ima_avatar;
      CircleImageView imaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imaAvatar == null) {
        break missingId;
      }

      id = R.id.ima_remain;
      TextView imaRemain = ViewBindings.findChildViewById(rootView, id);
      if (imaRemain == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is the view itself. id is not changed,
      // so this step can never be the one reported missing, but the cast throws if the root is not
      // a ConstraintLayout.
      ConstraintLayout imaRoot = (ConstraintLayout) rootView;

      id = R.id.ima_sex;
      ImageView imaSex = ViewBindings.findChildViewById(rootView, id);
      if (imaSex == null) {
        break missingId;
      }

      return new ItemMsgOrganizeAvatarBinding((ConstraintLayout) rootView, imaAvatar, imaRemain,
          imaRoot, imaSex);
    }
    // If ima_avatar and ima_remain exist but ima_sex does not, the message ends with
    // package:id/ima_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
