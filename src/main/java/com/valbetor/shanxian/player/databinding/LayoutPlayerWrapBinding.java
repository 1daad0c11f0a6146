/*
 * Binds layout_player_wrap, a ConstraintLayout holding several children: an avatar image, nickname
 * and description texts, a SeekBar, a LinearLayout menu button, and four DrawableTextView items
 * named comment, favorite, location and share. inflate creates the view tree detached, attaches it
 * to parent only when attachToParent is true, and passes the root to bind. bind resolves all nine
 * children by id in the alphabetical order of their ids and fails on the first one absent.
 */
package com.valbetor.shanxian.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.player.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class LayoutPlayerWrapBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; it is not one of the nine children that bind looks up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lpwAvatar;

  @NonNull
  public final DrawableTextView lpwComment;

  @NonNull
  public final TextView lpwDes;

  @NonNull
  public final DrawableTextView lpwFavorite;

  @NonNull
  public final DrawableTextView lpwLocation;

  @NonNull
  public final LinearLayout lpwMenuBtn;

  @NonNull
  public final TextView lpwNick;

  /**
   * A plain SeekBar; bind only finds it and sets no range or listener.
   */
  @NonNull
  public final SeekBar lpwSeek;

  @NonNull
  public final DrawableTextView lpwShare;

  private LayoutPlayerWrapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lpwAvatar,
      @NonNull DrawableTextView lpwComment, @NonNull TextView lpwDes,
      @NonNull DrawableTextView lpwFavorite, @NonNull DrawableTextView lpwLocation,
      @NonNull LinearLayout lpwMenuBtn, @NonNull TextView lpwNick, @NonNull SeekBar lpwSeek,
      @NonNull DrawableTextView lpwShare) {
    this.rootView = rootView;
    this.lpwAvatar = lpwAvatar;
    this.lpwComment = lpwComment;
    this.lpwDes = lpwDes;
    this.lpwFavorite = lpwFavorite;
    this.lpwLocation = lpwLocation;
    this.lpwMenuBtn = lpwMenuBtn;
    this.lpwNick = lpwNick;
    this.lpwSeek = lpwSeek;
    this.lpwShare = lpwShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayerWrapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): it returns a detached root that the caller must add
    // to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayerWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without adding the
    // view. addView below is then the only attach, so it cannot happen twice.
    View root = inflater.inflate(R.layout.layout_player_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayerWrapBinding bind(@NonNull View rootView) {
    // id holds the id currently being looked up, so after a break it names the missing child. For
    // example, it names lpw_seek when the first seven lookups succeed and the SeekBar is absent.
    int id;
    missingId: {
      id = R.id.lpw_avatar;
      ImageView lpwAvatar = ViewBindings.findChildViewById(rootView, id);
      if (lpwAvatar == null) {
        break missingId;
      }

      id = R.id.lpw_comment;
      DrawableTextView lpwComment = ViewBindings.findChildViewById(rootView, id);
      if (lpwComment == null) {
        break missingId;
      }

      id = R.id.lpw_des;
      TextView lpwDes = ViewBindings.findChildViewById(rootView, id);
      if (lpwDes == null) {
        break missingId;
      }

      id = R.id.lpw_favorite;
      DrawableTextView lpwFavorite = ViewBindings.findChildViewById(rootView, id);
      if (lpwFavorite == null) {
        break missingId;
      }

      id = R.id.lpw_location;
      DrawableTextView lpwLocation = ViewBindings.findChildViewById(rootView, id);
      if (lpwLocation == null) {
        break missingId;
      }

      id = R.id.lpw_menu_btn;
      LinearLayout lpwMenuBtn = ViewBindings.findChildViewById(rootView, id);
      if (lpwMenuBtn == null) {
        break missingId;
      }

      id = R.id.lpw_nick;
      TextView lpwNick = ViewBindings.findChildViewById(rootView, id);
      if (lpwNick == null) {
        break missingId;
      }

      id = R.id.lpw_seek;
      SeekBar lpwSeek = ViewBindings.findChildViewById(rootView, id);
      if (lpwSeek == null) {
        break missingId;
      }

      id = R.id.lpw_share;
      DrawableTextView lpwShare = ViewBindings.findChildViewById(rootView, id);
      if (lpwShare == null) {
        break missingId;
      }

      // Reached only once all nine lookups return non-null, so every public field is non-null. The
      // root itself must be a ConstraintLayout or the cast throws.
      return new LayoutPlayerWrapBinding((ConstraintLayout) rootView, lpwAvatar, lpwComment, lpwDes,
          lpwFavorite, lpwLocation, lpwMenuBtn, lpwNick, lpwSeek, lpwShare);
    }
    // getResourceName turns the int id into a readable resource name for the message. The
    // NullPointerException reports a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
