/*
 * Binds the fragment_report layout, whose LinearLayout root contains fr_root and a TitleBar. bind
 * checks fr_root first and fr_title second, then builds the holder. Either inflate overload ends
 * in bind.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.core.widget.TitleBar;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Separate from rootView: fr_root is a LinearLayout found by id among the root's children and
   * their descendants, not the root itself.
   */
  @NonNull
  public final LinearLayout frRoot;

  @NonNull
  public final TitleBar frTitle;

  private FragmentReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout frRoot,
      @NonNull TitleBar frTitle) {
    this.rootView = rootView;
    this.frRoot = frRoot;
    this.frTitle = frTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fr_root;
      LinearLayout frRoot = ViewBindings.findChildViewById(rootView, id);
      if (frRoot == null) {
        break missingId;
      }

      id = R.id.fr_title;
      TitleBar frTitle = ViewBindings.findChildViewById(rootView, id);
      if (frTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentReportBinding((LinearLayout) rootView, frRoot, frTitle);
    }
    // Only the first missing of the two ids is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
