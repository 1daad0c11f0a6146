/*
 * Holds typed references to the four TextViews under the ConstraintLayout root of
 * R.layout.layout_dialog. The inflate overloads produce the view tree, and bind resolves the
 * children by id in the order ld_cancel, ld_confirm, ld_tips, ld_title, returning a holder only
 * when all four are found.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class LayoutDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ldCancel;

  @NonNull
  public final TextView ldConfirm;

  @NonNull
  public final TextView ldTips;

  @NonNull
  public final TextView ldTitle;

  private LayoutDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ldCancel,
      @NonNull TextView ldConfirm, @NonNull TextView ldTips, @NonNull TextView ldTitle) {
    this.rootView = rootView;
    this.ldCancel = ldCancel;
    this.ldConfirm = ldConfirm;
    this.ldTips = ldTips;
    this.ldTitle = ldTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added to the parent explicitly
    // afterwards, so a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips construction and falls through to the throw, with id
    // holding whichever lookup failed first.
    missingId: {
      id = R.id.ld_cancel;
      TextView ldCancel = ViewBindings.findChildViewById(rootView, id);
      if (ldCancel == null) {
        break missingId;
      }

      id = R.id.ld_confirm;
      TextView ldConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ldConfirm == null) {
        break missingId;
      }

      id = R.id.ld_tips;
      TextView ldTips = ViewBindings.findChildViewById(rootView, id);
      if (ldTips == null) {
        break missingId;
      }

      id = R.id.ld_title;
      TextView ldTitle = ViewBindings.findChildViewById(rootView, id);
      if (ldTitle == null) {
        break missingId;
      }

      return new LayoutDialogBinding((ConstraintLayout) rootView, ldCancel, ldConfirm, ldTips,
          ldTitle);
    }
    // Converts the failing id into its resource name for the message, so a missing ld_tips is
    // reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
