/*
 * Binds the lv_item_filter layout, whose root is a FilterCheckedTextView. tvItemFilter and
 * getRoot() return that same view, so bind performs no child lookup: it rejects null, casts the
 * root and stores it twice.
 */
package com.valbetor.shanxian.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valbetor.shanxian.resource.R;
import com.valbetor.shanxian.resource.filter.FilterCheckedTextView;

public final class LvItemFilterBinding implements ViewBinding {
  @NonNull
  private final FilterCheckedTextView rootView;

  @NonNull
  public final FilterCheckedTextView tvItemFilter;

  private LvItemFilterBinding(@NonNull FilterCheckedTextView rootView,
      @NonNull FilterCheckedTextView tvItemFilter) {
    this.rootView = rootView;
    this.tvItemFilter = tvItemFilter;
  }

  @Override
  @NonNull
  public FilterCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LvItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout attributes unapplied until a container gives it
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only decides the LayoutParams type. Attaching happens in the next step,
    // where a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.lv_item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvItemFilterBinding bind(@NonNull View rootView) {
    // Because casting null never throws, this is the only place a null root is caught; without it,
    // the binding would hold null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FilterCheckedTextView throws ClassCastException here.
    FilterCheckedTextView tvItemFilter = (FilterCheckedTextView) rootView;

    return new LvItemFilterBinding((FilterCheckedTextView) rootView, tvItemFilter);
  }
}
