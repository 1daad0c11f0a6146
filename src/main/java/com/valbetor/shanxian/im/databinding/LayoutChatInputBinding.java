/*
 * Gives typed access to the layout_chat_input layout, whose LinearLayout root holds three
 * ImageViews, an AppCompatEditText, a send TextView inside a RelativeLayout, and a FrameLayout.
 * inflate builds the tree and passes the root to bind. bind resolves all seven children by id
 * before constructing the holder, so callers can use every field without null checks. bind can
 * also be called on a tree inflated elsewhere, as long as it uses the same ids.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.im.R;

public final class LayoutChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fcEmoji;

  @NonNull
  public final AppCompatEditText fcInput;

  /**
   * Bound as a FrameLayout, so views can be added to or removed from it through the ViewGroup API.
   */
  @NonNull
  public final FrameLayout fcMenuContent;

  @NonNull
  public final ImageView fcMenuMore;

  @NonNull
  public final TextView fcSend;

  /**
   * Both fcSendLayout and fcSend are bound, so each can be shown, hidden or given listeners
   * independently.
   */
  @NonNull
  public final RelativeLayout fcSendLayout;

  @NonNull
  public final ImageView fcVoice;

  private LayoutChatInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView fcEmoji,
      @NonNull AppCompatEditText fcInput, @NonNull FrameLayout fcMenuContent,
      @NonNull ImageView fcMenuMore, @NonNull TextView fcSend,
      @NonNull RelativeLayout fcSendLayout, @NonNull ImageView fcVoice) {
    this.rootView = rootView;
    this.fcEmoji = fcEmoji;
    this.fcInput = fcInput;
    this.fcMenuContent = fcMenuContent;
    this.fcMenuMore = fcMenuMore;
    this.fcSend = fcSend;
    this.fcSendLayout = fcSendLayout;
    this.fcVoice = fcVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no parent-derived layout params.
   */
  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent supplies only layout params, and a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_chat_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Children are checked in order fc_emoji, fc_input, fc_menu_content, fc_menu_more, fc_send,
    // fc_send_layout, fc_voice. The first miss ends the block with id pointing at it.
    missingId: {
      id = R.id.fc_emoji;
      ImageView fcEmoji = ViewBindings.findChildViewById(rootView, id);
      if (fcEmoji == null) {
        break missingId;
      }

      id = R.id.fc_input;
      // The view at fc_input must be an AppCompatEditText or a subclass, otherwise this assignment
      // throws ClassCastException.
      AppCompatEditText fcInput = ViewBindings.findChildViewById(rootView, id);
      if (fcInput == null) {
        break missingId;
      }

      id = R.id.fc_menu_content;
      FrameLayout fcMenuContent = ViewBindings.findChildViewById(rootView, id);
      if (fcMenuContent == null) {
        break missingId;
      }

      id = R.id.fc_menu_more;
      ImageView fcMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (fcMenuMore == null) {
        break missingId;
      }

      id = R.id.fc_send;
      TextView fcSend = ViewBindings.findChildViewById(rootView, id);
      if (fcSend == null) {
        break missingId;
      }

      id = R.id.fc_send_layout;
      RelativeLayout fcSendLayout = ViewBindings.findChildViewById(rootView, id);
      if (fcSendLayout == null) {
        break missingId;
      }

      id = R.id.fc_voice;
      ImageView fcVoice = ViewBindings.findChildViewById(rootView, id);
      if (fcVoice == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutChatInputBinding((LinearLayout) rootView, fcEmoji, fcInput, fcMenuContent,
          fcMenuMore, fcSend, fcSendLayout, fcVoice);
    }
    // If every view up to fc_send_layout is found but fc_voice is missing, the message ends with
    // package:id/fc_voice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
