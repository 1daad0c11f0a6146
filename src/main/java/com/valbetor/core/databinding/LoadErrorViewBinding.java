/*
 * Binds the load_error_view layout, a RelativeLayout root with one TextView, loadErrorText. bind
 * throws a NullPointerException naming that view when it is absent, and a ClassCastException when
 * the root is not a RelativeLayout.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;

public final class LoadErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadErrorText;

  private LoadErrorViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView loadErrorText) {
    this.rootView = rootView;
    this.loadErrorText = loadErrorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the caller decides where it goes. With attachToParent the
    // root is added as the last child of parent via addView.
    View root = inflater.inflate(R.layout.load_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadErrorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one child is required, so the block has a single exit and id can only be
      // R.id.loadErrorText when the exception is built.
      id = R.id.loadErrorText;
      TextView loadErrorText = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorText == null) {
        break missingId;
      }

      return new LoadErrorViewBinding((RelativeLayout) rootView, loadErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
