/*
 * Binds no_content_view, a RelativeLayout holding an ImageView and two TextViews. inflate builds
 * it detached, attaches it on request and calls bind. bind needs all three views and otherwise
 * throws, naming the first one missing.
 */
package com.valbetor.core.databinding;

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

import com.valbetor.core.R;

public final class NoContentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noContentClick;

  @NonNull
  public final ImageView noContentIcon;

  @NonNull
  public final TextView noContentText;

  private NoContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noContentClick, @NonNull ImageView noContentIcon,
      @NonNull TextView noContentText) {
    this.rootView = rootView;
    this.noContentClick = noContentClick;
    this.noContentIcon = noContentIcon;
    this.noContentText = noContentText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params matching parent's type,
    // while attachment is left to the addView step below.
    View root = inflater.inflate(R.layout.no_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoContentViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run noContentClick, noContentIcon, noContentText. For example, with the icon and the
    // text both missing, id stops at R.id.noContentIcon and the text is never looked up.
    missingId: {
      id = R.id.noContentClick;
      TextView noContentClick = ViewBindings.findChildViewById(rootView, id);
      if (noContentClick == null) {
        break missingId;
      }

      id = R.id.noContentIcon;
      ImageView noContentIcon = ViewBindings.findChildViewById(rootView, id);
      if (noContentIcon == null) {
        break missingId;
      }

      id = R.id.noContentText;
      TextView noContentText = ViewBindings.findChildViewById(rootView, id);
      if (noContentText == null) {
        break missingId;
      }

      return new NoContentViewBinding((RelativeLayout) rootView, noContentClick, noContentIcon,
          noContentText);
    }
    // This is reached only by a break, so id always holds an id that was just looked up;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
