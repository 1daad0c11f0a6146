/*
 * Binds the layout_share_bottom_sheet layout, a LinearLayout root holding two RecyclerViews and a
 * TextView, to typed fields. The inflate overloads route through bind, which looks up the three
 * children by id. It constructs the holder only when all three are present, and otherwise throws a
 * NullPointerException that names the first missing id.
 */
package com.zero.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zero.share.R;

public final class LayoutShareBottomSheetBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the passed view to LinearLayout, so a root of another type
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shareActions;

  @NonNull
  public final RecyclerView shareApps;

  @NonNull
  public final TextView shareCancel;

  private LayoutShareBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shareActions, @NonNull RecyclerView shareApps,
      @NonNull TextView shareCancel) {
    this.rootView = rootView;
    this.shareActions = shareActions;
    this.shareApps = shareApps;
    this.shareCancel = shareCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so no parent layout params are generated and the caller must
    // attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the layout root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_share_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run share_actions, share_apps, then share_cancel. For example, with only share_cancel
    // absent, id ends at R.id.share_cancel after both RecyclerViews were found.
    missingId: {
      id = R.id.share_actions;
      RecyclerView shareActions = ViewBindings.findChildViewById(rootView, id);
      if (shareActions == null) {
        break missingId;
      }

      id = R.id.share_apps;
      RecyclerView shareApps = ViewBindings.findChildViewById(rootView, id);
      if (shareApps == null) {
        break missingId;
      }

      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      return new LayoutShareBottomSheetBinding((LinearLayout) rootView, shareActions, shareApps,
          shareCancel);
    }
    // Resource name of the missing id, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
