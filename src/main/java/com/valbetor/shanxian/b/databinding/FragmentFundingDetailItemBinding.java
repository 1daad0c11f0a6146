/*
 * Binds the fragment_funding_detail_item layout: a FrameLayout root holding an included layout,
 * wrapped as a LayoutRefreshRvBinding, and a LinearLayout. bind checks the included view's id
 * here, then hands that view to LayoutRefreshRvBinding.bind to resolve its inner views.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.shanxian.b.R;

public final class FragmentFundingDetailItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the view under ffd_lv; its inner views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final LayoutRefreshRvBinding ffdLv;

  @NonNull
  public final LinearLayout ffdTitleBar;

  private FragmentFundingDetailItemBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutRefreshRvBinding ffdLv, @NonNull LinearLayout ffdTitleBar) {
    this.rootView = rootView;
    this.ffdLv = ffdLv;
    this.ffdTitleBar = ffdTitleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFundingDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundingDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_funding_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundingDetailItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ffd_lv;
      // Looked up as a plain View because only its presence is checked here; its type is left to
      // the nested bind.
      View ffdLv = ViewBindings.findChildViewById(rootView, id);
      if (ffdLv == null) {
        break missingId;
      }
      // The nested bind runs before ffd_title_bar is checked, so a missing view inside the
      // included layout surfaces from that call with its own message, not from this method's
      // missing-id path.
      LayoutRefreshRvBinding binding_ffdLv = LayoutRefreshRvBinding.bind(ffdLv);

      id = R.id.ffd_title_bar;
      LinearLayout ffdTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ffdTitleBar == null) {
        break missingId;
      }

      return new FragmentFundingDetailItemBinding((FrameLayout) rootView, binding_ffdLv,
          ffdTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
