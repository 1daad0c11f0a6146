/*
 * Gives typed access to the bad_network_view layout: a RelativeLayout root with a tip TextView and
 * a LinearLayout. LayoutLceBinding.bind also calls bind on an included view found by id. inflate
 * inflates detached, attaches on request, then calls bind.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;

public final class BadNetworkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView badNetTip;

  @NonNull
  public final LinearLayout badNetView;

  @NonNull
  public final RelativeLayout badNetworkRootView;

  private BadNetworkViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView badNetTip,
      @NonNull LinearLayout badNetView, @NonNull RelativeLayout badNetworkRootView) {
    this.rootView = rootView;
    this.badNetTip = badNetTip;
    this.badNetView = badNetView;
    this.badNetworkRootView = badNetworkRootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation stays detached so the parent only supplies layout params; parent must be
      // non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.bad_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadNetworkViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      // Lookups run badNetTip then badNetView, and id is left on whichever was not found for the
      // message.
      missingId: {
        id = R.id.badNetTip;
        TextView badNetTip = ViewBindings.findChildViewById(rootView, id);
        if (badNetTip == null) {
          break missingId;
        }

        id = R.id.badNetView;
        LinearLayout badNetView = ViewBindings.findChildViewById(rootView, id);
        if (badNetView == null) {
          break missingId;
        }

        // badNetworkRootView is the root itself, not a looked-up child, so it always equals
        // getRoot() and can never be reported missing.
        RelativeLayout badNetworkRootView = (RelativeLayout) rootView;

        return new BadNetworkViewBinding((RelativeLayout) rootView, badNetTip, badNetView,
            badNetworkRootView);
      }
      // The numeric id becomes a readable resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
