/*
 * Binds the item_bank layout, a ConstraintLayout root with two required children: an ImageView and
 * a TextView. inflate builds the layout detached, optionally adds it to a parent, and passes its
 * own root to bind. bind looks up both children by id and throws a NullPointerException naming the
 * first missing one.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class ItemBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibIcon;

  @NonNull
  public final TextView ibText;

  private ItemBankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ibIcon,
      @NonNull TextView ibText) {
    this.rootView = rootView;
    this.ibIcon = ibIcon;
    this.ibText = ibText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ConstraintLayout itself, which bind later casts; parent, if given,
    // still provides layout params.
    View root = inflater.inflate(R.layout.item_bank, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ib_icon is checked before ib_text, so when both are absent the message names ib_icon.
    missingId: {
      id = R.id.ib_icon;
      ImageView ibIcon = ViewBindings.findChildViewById(rootView, id);
      if (ibIcon == null) {
        break missingId;
      }

      id = R.id.ib_text;
      TextView ibText = ViewBindings.findChildViewById(rootView, id);
      if (ibText == null) {
        break missingId;
      }

      // Runs only after both lookups succeed, and requires the root to be a ConstraintLayout.
      return new ItemBankBinding((ConstraintLayout) rootView, ibIcon, ibText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
