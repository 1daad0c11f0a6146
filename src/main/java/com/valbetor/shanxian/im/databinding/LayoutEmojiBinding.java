/*
 * Gives typed access to layout_emoji, whose FrameLayout root doubles as the emoji container next
 * to a delete image and a RecyclerView. inflate builds the layout and passes the root to bind,
 * which looks up the two children by id and throws naming the first one missing.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.im.R;

public final class LayoutEmojiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView leDel;

  @NonNull
  public final FrameLayout leEmoji;

  @NonNull
  public final RecyclerView leRv;

  private LayoutEmojiBinding(@NonNull FrameLayout rootView, @NonNull ImageView leDel,
      @NonNull FrameLayout leEmoji, @NonNull RecyclerView leRv) {
    this.rootView = rootView;
    this.leDel = leDel;
    this.leEmoji = leEmoji;
    this.leRv = leRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only to resolve the root's layout params; attaching happens once, by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so the error can name it
    int id;
    missingId: {
      id = R.id.le_del;
      ImageView leDel = ViewBindings.findChildViewById(rootView, id);
      if (leDel == null) {
        break missingId;
      }

      // The root itself is the emoji container
      FrameLayout leEmoji = (FrameLayout) rootView;

      // leEmoji needs no search, so only le_del and le_rv can fail, with le_del checked first;
      // getRoot and leEmoji return the same view.
      id = R.id.le_rv;
      RecyclerView leRv = ViewBindings.findChildViewById(rootView, id);
      if (leRv == null) {
        break missingId;
      }

      return new LayoutEmojiBinding((FrameLayout) rootView, leDel, leEmoji, leRv);
    }
    // getResourceName turns the id left by the failed lookup into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
