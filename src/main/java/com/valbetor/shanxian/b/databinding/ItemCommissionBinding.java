/*
 * Binds the three required TextViews of item_commission under a LinearLayout root. inflate builds
 * the layout detached, optionally adds it to a parent, and passes the layout's own root to bind.
 * bind looks each id up in turn, and the first one missing produces a NullPointerException naming
 * it instead of a binding.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class ItemCommissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icCommission;

  @NonNull
  public final TextView icTime;

  @NonNull
  public final TextView icUser;

  private ItemCommissionBinding(@NonNull LinearLayout rootView, @NonNull TextView icCommission,
      @NonNull TextView icTime, @NonNull TextView icUser) {
    this.rootView = rootView;
    this.icCommission = icCommission;
    this.icTime = icTime;
    this.icUser = icUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the caller must add getRoot to a group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the LinearLayout itself and not parent, so bind receives the
    // right root for its cast.
    View root = inflater.inflate(R.layout.item_commission, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ic_commission, ic_time and ic_user are checked in that order. If ic_time and ic_user are
    // both absent, the message names ic_time.
    missingId: {
      id = R.id.ic_commission;
      TextView icCommission = ViewBindings.findChildViewById(rootView, id);
      if (icCommission == null) {
        break missingId;
      }

      id = R.id.ic_time;
      TextView icTime = ViewBindings.findChildViewById(rootView, id);
      if (icTime == null) {
        break missingId;
      }

      id = R.id.ic_user;
      TextView icUser = ViewBindings.findChildViewById(rootView, id);
      if (icUser == null) {
        break missingId;
      }

      // Reached only when all three TextViews are found; the cast then requires the root to be a
      // LinearLayout.
      return new ItemCommissionBinding((LinearLayout) rootView, icCommission, icTime, icUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
