/*
 * Binds view_progress_dialog, whose only bound view is its RelativeLayout root, exposed both
 * through getRoot and as proLay.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valbetor.core.R;

import java.util.Objects;

public final class ViewProgressDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout proLay;

  private ViewProgressDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout proLay) {
    this.rootView = rootView;
    this.proLay = proLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and passing parent only shapes the root's layout params.
    // addView runs only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressDialogBinding bind(@NonNull View rootView) {
    // requireNonNull rejects a null root, which the later casts would otherwise let through.
    Objects.requireNonNull(rootView, "rootView");

    // proLay is the root itself, not a child; the cast throws ClassCastException if the layout
    // root is another type.
    RelativeLayout proLay = (RelativeLayout) rootView;

    return new ViewProgressDialogBinding((RelativeLayout) rootView, proLay);
  }
}
