/*
 * Inflates the activity_nav layout, or wraps a view already inflated from it, and exposes its
 * ConstraintLayout root through both getRoot and anRoot. Both inflate overloads end in bind, which
 * only checks for null and casts, because the layout has no child views that need lookup.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valbetor.core.R;

public final class ActivityNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout anRoot;

  private ActivityNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anRoot) {
    this.rootView = rootView;
    this.anRoot = anRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false and then calling addView lets the parent supply layout
      // params without attaching early; parent must be non-null whenever attachToParent is true.
      View root = inflater.inflate(R.layout.activity_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavBinding bind(@NonNull View rootView) {
      if (rootView == null) {
            throw  new NullPointerException("rootView");
          }
      // anRoot is the same object as rootView, and a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout anRoot = (ConstraintLayout) rootView;
        return new ActivityNavBinding((ConstraintLayout) rootView, anRoot);
  }
}
