/*
 * Binds the holder_title layout, whose root is itself the TextView. bind therefore needs no child
 * lookup: it only checks for null and casts.
 */
package com.valbetor.shanxian.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valbetor.shanxian.resource.R;

public final class HolderTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private HolderTitleBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The manual addView below does, which is why parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTitleBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and rootView end up as one and the same object. A root that is not a TextView
    // throws ClassCastException here.
    TextView textView = (TextView) rootView;

    return new HolderTitleBinding((TextView) rootView, textView);
  }
}
