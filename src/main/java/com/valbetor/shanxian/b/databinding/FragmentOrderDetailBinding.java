/*
 * Gives typed access to the fragment_order_detail layout: a LinearLayoutCompat container and a
 * TitleBar under a LinearLayout root. inflate builds the tree and passes it to bind, which looks
 * up both children and either constructs the binding or throws naming the missing id.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds only the container itself; views added to it later are reached through it, not through
   * fields here.
   */
  @NonNull
  public final LinearLayoutCompat fodLayout;

  @NonNull
  public final TitleBar fodTitle;

  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat fodLayout, @NonNull TitleBar fodTitle) {
    this.rootView = rootView;
    this.fodLayout = fodLayout;
    this.fodTitle = fodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before fod_title, so when both are absent the exception names fod_layout.
      id = R.id.fod_layout;
      LinearLayoutCompat fodLayout = ViewBindings.findChildViewById(rootView, id);
      if (fodLayout == null) {
        break missingId;
      }

      id = R.id.fod_title;
      TitleBar fodTitle = ViewBindings.findChildViewById(rootView, id);
      if (fodTitle == null) {
        break missingId;
      }

      return new FragmentOrderDetailBinding((LinearLayout) rootView, fodLayout, fodTitle);
    }
    // The id is turned back into its resource name only on this failure path, so a successful bind
    // does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
