/*
 * Gives typed access to the layout_auth_action_bar layout: a ConstraintLayout root with an
 * AppCompatImageView close button and a title TextView. The inflate overloads inflate detached,
 * attach when asked, then call bind. bind returns a binding only when both children are found.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;

public final class LayoutAuthActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextView tvTitle;

  private LayoutAuthActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAuthActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAuthActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the parent only supplies layout params; attaching with
      // attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.layout_auth_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAuthActionBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      // btn_close is searched before tv_title, and a break leaves id on the one not found; if
      // btn_close is present but tv_title is absent, the message names tv_title.
      missingId: {
        id = R.id.btn_close;
        AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
        if (btnClose == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        // A root that is not a ConstraintLayout throws ClassCastException.
        return new LayoutAuthActionBarBinding((ConstraintLayout) rootView, btnClose, tvTitle);
      }
      // getResourceName turns the id into a readable name for the message.
      String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
