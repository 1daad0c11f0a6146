/*
 * Wraps an item_main_ot layout whose root is itself a single TextView, so bind performs no child
 * lookups and can only fail on a null or non-TextView root.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valbetor.common.R;

public final class ItemMainOtBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Holds the same object as rootView, so itemMoTag and getRoot give one and the same view.
   */
  @NonNull
  public final TextView itemMoTag;

  private ItemMainOtBinding(@NonNull TextView rootView, @NonNull TextView itemMoTag) {
    this.rootView = rootView;
    this.itemMoTag = itemMoTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainOtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainOtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_ot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainOtBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else in bind touches rootView; without this check a null
    // would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemMoTag = (TextView) rootView;

    return new ItemMainOtBinding((TextView) rootView, itemMoTag);
  }
}
