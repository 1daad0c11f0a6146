/*
 * Binds the layout_app_bar layout, whose root is an AppBarLayout. labBar and getRoot() refer to
 * that same view, so bind checks for null and casts without looking up any child.
 */
package com.valbetor.shanxian.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.valbetor.shanxian.resource.R;

public final class LayoutAppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout labBar;

  private LayoutAppBarBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout labBar) {
    this.rootView = rootView;
    this.labBar = labBar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated AppBarLayout keeps none of its XML layout attributes until a
    // container gives it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the addView below does it, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.layout_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBarBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so only this check keeps a null root from producing a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppBarLayout throws ClassCastException here.
    AppBarLayout labBar = (AppBarLayout) rootView;

    return new LayoutAppBarBinding((AppBarLayout) rootView, labBar);
  }
}
