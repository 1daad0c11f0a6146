/*
 * Gives typed access to the item_chat_tip layout, a LinearLayout with two TextViews. inflate
 * creates the tree and bind looks up both text views by id, returning a holder only when both
 * exist and throwing otherwise.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.im.R;

public final class ItemChatTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icTime;

  @NonNull
  public final TextView icgText;

  private ItemChatTipBinding(@NonNull LinearLayout rootView, @NonNull TextView icTime,
      @NonNull TextView icgText) {
    this.rootView = rootView;
    this.icTime = icTime;
    this.icgText = icgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done separately, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTipBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // The two ids are checked in order ic_time, then icg_text, and id keeps the first one that
    // fails.
    missingId: {
      id = R.id.ic_time;
      TextView icTime = ViewBindings.findChildViewById(rootView, id);
      if (icTime == null) {
        break missingId;
      }

      id = R.id.icg_text;
      TextView icgText = ViewBindings.findChildViewById(rootView, id);
      if (icgText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemChatTipBinding((LinearLayout) rootView, icTime, icgText);
    }
    // With ic_time present and icg_text absent, the message names icg_text as package:id/icg_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
