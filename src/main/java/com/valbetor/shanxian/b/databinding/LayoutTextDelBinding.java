/*
 * Holds typed references to an ImageView and a TextView under the LinearLayout root of
 * R.layout.layout_text_del. Inflation goes through bind, which returns a holder only when both
 * children are found.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class LayoutTextDelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ltdDel;

  @NonNull
  public final TextView ltdText;

  private LayoutTextDelBinding(@NonNull LinearLayout rootView, @NonNull ImageView ltdDel,
      @NonNull TextView ltdText) {
    this.rootView = rootView;
    this.ltdDel = ltdDel;
    this.ltdText = ltdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextDelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies LayoutParams only; with attachToParent true the root is added
    // explicitly, so the parent must not be null in that case.
    View root = inflater.inflate(R.layout.layout_text_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextDelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ltd_del is checked before ltd_text, so when both are absent the error names ltd_del.
      id = R.id.ltd_del;
      ImageView ltdDel = ViewBindings.findChildViewById(rootView, id);
      if (ltdDel == null) {
        break missingId;
      }

      id = R.id.ltd_text;
      TextView ltdText = ViewBindings.findChildViewById(rootView, id);
      if (ltdText == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new LayoutTextDelBinding((LinearLayout) rootView, ltdDel, ltdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
