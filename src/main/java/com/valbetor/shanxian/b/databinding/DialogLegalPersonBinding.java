/*
 * Binds the layout R.layout.dialog_legal_person, a ConstraintLayout root with two ImageViews and
 * two TextViews, to public final fields. inflate creates the view tree and delegates to bind. bind
 * checks the four children in a fixed order and builds the binding only when all are present,
 * throwing otherwise.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class DialogLegalPersonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dlpCancel;

  @NonNull
  public final TextView dlpContent;

  @NonNull
  public final ImageView dlpQr;

  @NonNull
  public final TextView dlpTitle;

  private DialogLegalPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dlpCancel, @NonNull TextView dlpContent, @NonNull ImageView dlpQr,
      @NonNull TextView dlpTitle) {
    // Fields are assigned once here and never change, so a binding always refers to the views of
    // the tree it was built from.
    this.rootView = rootView;
    this.dlpCancel = dlpCancel;
    this.dlpContent = dlpContent;
    this.dlpQr = dlpQr;
    this.dlpTitle = dlpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLegalPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLegalPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater. With a
    // null parent and attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_legal_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLegalPersonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dlp_cancel;
      ImageView dlpCancel = ViewBindings.findChildViewById(rootView, id);
      if (dlpCancel == null) {
        break missingId;
      }

      id = R.id.dlp_content;
      TextView dlpContent = ViewBindings.findChildViewById(rootView, id);
      if (dlpContent == null) {
        break missingId;
      }

      // Lookups search beneath the root, so a dlp_qr id set on the root view itself would not be
      // found and would be reported as missing.
      id = R.id.dlp_qr;
      ImageView dlpQr = ViewBindings.findChildViewById(rootView, id);
      if (dlpQr == null) {
        break missingId;
      }

      id = R.id.dlp_title;
      TextView dlpTitle = ViewBindings.findChildViewById(rootView, id);
      if (dlpTitle == null) {
        break missingId;
      }

      return new DialogLegalPersonBinding((ConstraintLayout) rootView, dlpCancel, dlpContent, dlpQr,
          dlpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
