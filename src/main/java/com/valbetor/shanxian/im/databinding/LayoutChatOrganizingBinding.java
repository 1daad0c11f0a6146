/*
 * Gives typed access to the three text views of layout_chat_organizing. A caller either inflates
 * the layout, which passes the new root to bind, or hands an already inflated root to bind. bind
 * looks up each child by id and throws on the first one absent, so a returned binding holds all
 * three views.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.im.R;

public final class LayoutChatOrganizingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lcoCloths;

  @NonNull
  public final TextView lcoName;

  @NonNull
  public final TextView lcoTime;

  private LayoutChatOrganizingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lcoCloths, @NonNull TextView lcoName, @NonNull TextView lcoTime) {
    this.rootView = rootView;
    this.lcoCloths = lcoCloths;
    this.lcoName = lcoName;
    this.lcoTime = lcoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatOrganizingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatOrganizingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards still lets parent shape the root's
    // layout params; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_chat_organizing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatOrganizingBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so the error can name it
    int id;
    // Leaving this block by break keeps id at the failed lookup, so a layout lacking lco_name
    // reports lco_name and never searches for lco_time.
    missingId: {
      id = R.id.lco_cloths;
      TextView lcoCloths = ViewBindings.findChildViewById(rootView, id);
      if (lcoCloths == null) {
        break missingId;
      }

      id = R.id.lco_name;
      TextView lcoName = ViewBindings.findChildViewById(rootView, id);
      if (lcoName == null) {
        break missingId;
      }

      id = R.id.lco_time;
      TextView lcoTime = ViewBindings.findChildViewById(rootView, id);
      if (lcoTime == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root, or this cast throws ClassCastException.
      return new LayoutChatOrganizingBinding((ConstraintLayout) rootView, lcoCloths, lcoName,
          lcoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
