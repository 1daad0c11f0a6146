/*
 * Binds the layout_share_confirm layout, a ConstraintLayout root with thirteen required children,
 * to public final fields. Each inflate overload builds the tree and hands it to bind. bind
 * resolves each child by id in declaration order and calls the private constructor only when all
 * resolve. The first child not found stops the search and is reported by resource name in a
 * NullPointerException. Two image fields use CircleImageView from com.valbetor.core.widget, so the
 * layout must declare those ids with that view type.
 */
package com.zero.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zero.share.R;
import com.valbetor.core.widget.CircleImageView;

public final class LayoutShareConfirmBinding implements ViewBinding {
  /**
   * Layout root. bind casts the passed view to ConstraintLayout, so a root of another type throws
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView iscAuthorAvatar;

  @NonNull
  public final TextView iscAuthorName;

  @NonNull
  public final CircleImageView iscAvatar;

  @NonNull
  public final TextView iscCancel;

  @NonNull
  public final TextView iscConfirm;

  @NonNull
  public final ImageView iscCover;

  @NonNull
  public final TextView iscDes;

  /**
   * iscLine, iscLine1 and iscLine2 are plain View fields with separate ids. Each is required, so
   * removing any one from the layout makes bind throw.
   */
  @NonNull
  public final View iscLine;

  @NonNull
  public final View iscLine1;

  @NonNull
  public final View iscLine2;

  /**
   * Typed as EditText, so the view with id isc_message must be an EditText or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditText iscMessage;

  @NonNull
  public final TextView iscName;

  @NonNull
  public final TextView iscTitle;

  /**
   * Private, so instances are made only by bind, after all thirteen lookups succeed.
   */
  private LayoutShareConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView iscAuthorAvatar, @NonNull TextView iscAuthorName,
      @NonNull CircleImageView iscAvatar, @NonNull TextView iscCancel, @NonNull TextView iscConfirm,
      @NonNull ImageView iscCover, @NonNull TextView iscDes, @NonNull View iscLine,
      @NonNull View iscLine1, @NonNull View iscLine2, @NonNull EditText iscMessage,
      @NonNull TextView iscName, @NonNull TextView iscTitle) {
    this.rootView = rootView;
    this.iscAuthorAvatar = iscAuthorAvatar;
    this.iscAuthorName = iscAuthorName;
    this.iscAvatar = iscAvatar;
    this.iscCancel = iscCancel;
    this.iscConfirm = iscConfirm;
    this.iscCover = iscCover;
    this.iscDes = iscDes;
    this.iscLine = iscLine;
    this.iscLine1 = iscLine1;
    this.iscLine2 = iscLine2;
    this.iscMessage = iscMessage;
    this.iscName = iscName;
    this.iscTitle = iscTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the call returns the layout root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.layout_share_confirm, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides the message. If isc_cover and isc_message are both missing, isc_cover is
    // checked sixth and isc_message eleventh, so the break happens at isc_cover and id names it.
    missingId: {
      id = R.id.isc_author_avatar;
      CircleImageView iscAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iscAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.isc_author_name;
      TextView iscAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (iscAuthorName == null) {
        break missingId;
      }

      id = R.id.isc_avatar;
      CircleImageView iscAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iscAvatar == null) {
        break missingId;
      }

      id = R.id.isc_cancel;
      TextView iscCancel = ViewBindings.findChildViewById(rootView, id);
      if (iscCancel == null) {
        break missingId;
      }

      id = R.id.isc_confirm;
      TextView iscConfirm = ViewBindings.findChildViewById(rootView, id);
      if (iscConfirm == null) {
        break missingId;
      }

      id = R.id.isc_cover;
      ImageView iscCover = ViewBindings.findChildViewById(rootView, id);
      if (iscCover == null) {
        break missingId;
      }

      id = R.id.isc_des;
      TextView iscDes = ViewBindings.findChildViewById(rootView, id);
      if (iscDes == null) {
        break missingId;
      }

      id = R.id.isc_line;
      View iscLine = ViewBindings.findChildViewById(rootView, id);
      if (iscLine == null) {
        break missingId;
      }

      id = R.id.isc_line1;
      View iscLine1 = ViewBindings.findChildViewById(rootView, id);
      if (iscLine1 == null) {
        break missingId;
      }

      id = R.id.isc_line2;
      View iscLine2 = ViewBindings.findChildViewById(rootView, id);
      if (iscLine2 == null) {
        break missingId;
      }

      id = R.id.isc_message;
      EditText iscMessage = ViewBindings.findChildViewById(rootView, id);
      if (iscMessage == null) {
        break missingId;
      }

      id = R.id.isc_name;
      TextView iscName = ViewBindings.findChildViewById(rootView, id);
      if (iscName == null) {
        break missingId;
      }

      id = R.id.isc_title;
      TextView iscTitle = ViewBindings.findChildViewById(rootView, id);
      if (iscTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new LayoutShareConfirmBinding((ConstraintLayout) rootView, iscAuthorAvatar,
          iscAuthorName, iscAvatar, iscCancel, iscConfirm, iscCover, iscDes, iscLine, iscLine1,
          iscLine2, iscMessage, iscName, iscTitle);
    }
    // Maps the numeric id to its package-qualified resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
