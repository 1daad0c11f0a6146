/*
 * Gives typed, non-null access to the nine required children of the fragment_chat layout, whose
 * root is a RelativeLayout. The two inflate overloads differ only in whether a parent is given;
 * both pass the inflated root to bind. bind finds every child by id, casting each to the declared
 * field type, and calls the private constructor only once all nine are present. Otherwise it
 * throws a NullPointerException naming the first id it could not find. Fields are final, so a
 * binding stays tied to the views it was built from.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.CircleImageView;
import com.valbetor.shanxian.im.R;
import com.valbetor.shanxian.im.widget.ChatInputMenuView;
import com.valbetor.shanxian.im.widget.ChatLayout;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChatInputMenuView fcBottomMenu;

  @NonNull
  public final ChatLayout fcRv;

  /**
   * Typed as plain View, so callers get no subtype methods from this field.
   */
  @NonNull
  public final View fcStatusBar;

  @NonNull
  public final DrawableTextView fcTitle;

  @NonNull
  public final CircleImageView fcTitleAvatar;

  @NonNull
  public final ImageView fcTitleBack;

  /**
   * A RelativeLayout found by id among the children; it is a separate view from rootView, which is
   * also a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fcTitleBar;

  @NonNull
  public final TextView fcTitleFollow;

  @NonNull
  public final ImageView fcTitleMore;

  private FragmentChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ChatInputMenuView fcBottomMenu, @NonNull ChatLayout fcRv, @NonNull View fcStatusBar,
      @NonNull DrawableTextView fcTitle, @NonNull CircleImageView fcTitleAvatar,
      @NonNull ImageView fcTitleBack, @NonNull RelativeLayout fcTitleBar,
      @NonNull TextView fcTitleFollow, @NonNull ImageView fcTitleMore) {
    this.rootView = rootView;
    this.fcBottomMenu = fcBottomMenu;
    this.fcRv = fcRv;
    this.fcStatusBar = fcStatusBar;
    this.fcTitle = fcTitle;
    this.fcTitleAvatar = fcTitleAvatar;
    this.fcTitleBack = fcTitleBack;
    this.fcTitleBar = fcTitleBar;
    this.fcTitleFollow = fcTitleFollow;
    this.fcTitleMore = fcTitleMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the layout root instead of parent while still using parent for
    // layout params; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in alphabetical order of id name; the first null breaks out with id still set to
    // it, e.g. a missing fc_title leaves id at R.id.fc_title and the later five are never checked.
    missingId: {
      id = R.id.fc_bottom_menu;
      ChatInputMenuView fcBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (fcBottomMenu == null) {
        break missingId;
      }

      id = R.id.fc_rv;
      ChatLayout fcRv = ViewBindings.findChildViewById(rootView, id);
      if (fcRv == null) {
        break missingId;
      }

      id = R.id.fc_status_bar;
      // findChildViewById returns the type the call site expects, so each assignment here is an
      // unchecked cast; a view of the wrong class under a matching id fails with
      // ClassCastException.
      View fcStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fcStatusBar == null) {
        break missingId;
      }

      id = R.id.fc_title;
      DrawableTextView fcTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcTitle == null) {
        break missingId;
      }

      id = R.id.fc_title_avatar;
      CircleImageView fcTitleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fcTitleAvatar == null) {
        break missingId;
      }

      id = R.id.fc_title_back;
      ImageView fcTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (fcTitleBack == null) {
        break missingId;
      }

      id = R.id.fc_title_bar;
      RelativeLayout fcTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (fcTitleBar == null) {
        break missingId;
      }

      id = R.id.fc_title_follow;
      TextView fcTitleFollow = ViewBindings.findChildViewById(rootView, id);
      if (fcTitleFollow == null) {
        break missingId;
      }

      id = R.id.fc_title_more;
      ImageView fcTitleMore = ViewBindings.findChildViewById(rootView, id);
      if (fcTitleMore == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast fails with ClassCastException
      // if the passed view is not a RelativeLayout.
      return new FragmentChatBinding((RelativeLayout) rootView, fcBottomMenu, fcRv, fcStatusBar,
          fcTitle, fcTitleAvatar, fcTitleBack, fcTitleBar, fcTitleFollow, fcTitleMore);
    }
    // Converts the remembered id into a package:id/entry name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
