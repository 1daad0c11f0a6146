/*
 * Binds the item_chip_group layout, whose root is itself the ChipGroup. No child lookups happen,
 * so bind can fail only on a null or wrongly typed root. The root is exposed through both getRoot
 * and icgChip.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.valbetor.shanxian.b.R;

import java.util.Objects;

public final class ItemChipGroupBinding implements ViewBinding {
  @NonNull
  private final ChipGroup rootView;

  /**
   * Holds the same object as rootView; both come from one cast in bind.
   */
  @NonNull
  public final ChipGroup icgChip;

  private ItemChipGroupBinding(@NonNull ChipGroup rootView, @NonNull ChipGroup icgChip) {
    this.rootView = rootView;
    this.icgChip = icgChip;
  }

  @Override
  @NonNull
  public ChipGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ChipGroup itself rather than parent, which bind requires for its
    // cast.
    View root = inflater.inflate(R.layout.item_chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipGroupBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView"; a root of
    // another class fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    ChipGroup icgChip = (ChipGroup) rootView;

    return new ItemChipGroupBinding((ChipGroup) rootView, icgChip);
  }
}
