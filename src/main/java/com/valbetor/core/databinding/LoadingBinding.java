/*
 * Binds the loading layout, whose root is itself a ProgressBar, so bind needs no child lookup and
 * cannot report a missing id.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valbetor.core.R;

import java.util.Objects;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar loading;

  private LoadingBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a null root from producing a
    // binding with null fields. It throws NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // loading and the root field are the same ProgressBar; a root of another type fails here with
    // ClassCastException.
    ProgressBar loading = (ProgressBar) rootView;

    return new LoadingBinding((ProgressBar) rootView, loading);
  }
}
