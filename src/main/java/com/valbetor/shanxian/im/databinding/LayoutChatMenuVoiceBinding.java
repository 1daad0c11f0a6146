/*
 * Gives typed access to the layout_chat_menu_voice layout, a RelativeLayout holding a plain View,
 * two ImageViews and two TextViews. inflate builds the tree and hands its root to bind. bind looks
 * up the five children by id, exposes the root both as getRoot() and as lcvRoot, and throws if any
 * child is missing.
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

import com.valbetor.shanxian.im.R;

public final class LayoutChatMenuVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lcvBreath;

  @NonNull
  public final ImageView lcvCancel;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout lcvRoot;

  @NonNull
  public final TextView lcvText;

  @NonNull
  public final TextView lcvTime;

  @NonNull
  public final ImageView lcvVoice;

  private LayoutChatMenuVoiceBinding(@NonNull RelativeLayout rootView, @NonNull View lcvBreath,
      @NonNull ImageView lcvCancel, @NonNull RelativeLayout lcvRoot, @NonNull TextView lcvText,
      @NonNull TextView lcvTime, @NonNull ImageView lcvVoice) {
    this.rootView = rootView;
    this.lcvBreath = lcvBreath;
    this.lcvCancel = lcvCancel;
    this.lcvRoot = lcvRoot;
    this.lcvText = lcvText;
    this.lcvTime = lcvTime;
    this.lcvVoice = lcvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMenuVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMenuVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is a separate addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_menu_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMenuVoiceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // The order is lcv_breath, lcv_cancel, then the root step, then lcv_text, lcv_time and
    // lcv_voice. id tracks each searched id so the first miss can be named.
    missingId: {
      id = R.id.lcv_breath;
      View lcvBreath = ViewBindings.findChildViewById(rootView, id);
      if (lcvBreath == null) {
        break missingId;
      }

      id = R.id.lcv_cancel;
      ImageView lcvCancel = ViewBindings.findChildViewById(rootView, id);
      if (lcvCancel == null) {
        break missingId;
      }

      // The root needs no lookup and has no null check, and id is left unchanged here. A root that
      // is not a RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout lcvRoot = (RelativeLayout) rootView;

      id = R.id.lcv_text;
      TextView lcvText = ViewBindings.findChildViewById(rootView, id);
      if (lcvText == null) {
        break missingId;
      }

      id = R.id.lcv_time;
      TextView lcvTime = ViewBindings.findChildViewById(rootView, id);
      if (lcvTime == null) {
        break missingId;
      }

      id = R.id.lcv_voice;
      ImageView lcvVoice = ViewBindings.findChildViewById(rootView, id);
      if (lcvVoice == null) {
        break missingId;
      }

      return new LayoutChatMenuVoiceBinding((RelativeLayout) rootView, lcvBreath, lcvCancel,
          lcvRoot, lcvText, lcvTime, lcvVoice);
    }
    // If lcv_text is the only absent child, the message ends with package:id/lcv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
