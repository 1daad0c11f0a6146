/*
 * Wraps an item_main_sx_stc layout that consists of one CheckBox, exposed both as the root and as
 * sxStc; bind only checks for null and casts.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valbetor.common.R;

public final class ItemMainSxStcBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox sxStc;

  private ItemMainSxStcBinding(@NonNull CheckBox rootView, @NonNull CheckBox sxStc) {
    this.rootView = rootView;
    this.sxStc = sxStc;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSxStcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSxStcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the CheckBox is added to parent after inflation, so parent must not
    // be null then.
    View root = inflater.inflate(R.layout.item_main_sx_stc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSxStcBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox throws ClassCastException here; no id is checked, so any
    // CheckBox root is accepted.
    CheckBox sxStc = (CheckBox) rootView;

    return new ItemMainSxStcBinding((CheckBox) rootView, sxStc);
  }
}
