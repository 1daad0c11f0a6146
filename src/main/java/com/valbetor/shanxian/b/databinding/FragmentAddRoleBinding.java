/*
 * Binds the layout R.layout.fragment_add_role, a ConstraintLayout root, to a TextView, a TitleBar
 * and a nested LayoutRefreshRvBinding for the included view under far_lv. inflate leads to bind,
 * which finds each child in order and wraps the far_lv view in its own binding. bind returns an
 * instance only when all three lookups succeed.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentAddRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding rather than a view, so the children inside far_lv are reached through this
   * field's own members.
   */
  @NonNull
  public final LayoutRefreshRvBinding farLv;

  @NonNull
  public final TextView farSubmit;

  @NonNull
  public final TitleBar farTitle;

  private FragmentAddRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRefreshRvBinding farLv, @NonNull TextView farSubmit,
      @NonNull TitleBar farTitle) {
    this.rootView = rootView;
    this.farLv = farLv;
    this.farSubmit = farSubmit;
    this.farTitle = farTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRoleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.far_lv;
      // Looked up as plain View because it is passed to LayoutRefreshRvBinding.bind rather than
      // stored directly.
      View farLv = ViewBindings.findChildViewById(rootView, id);
      if (farLv == null) {
        break missingId;
      }
      // The nested bind runs before far_submit and far_title are looked up, so anything it throws
      // surfaces ahead of a missing-view error for those two.
      LayoutRefreshRvBinding binding_farLv = LayoutRefreshRvBinding.bind(farLv);

      id = R.id.far_submit;
      TextView farSubmit = ViewBindings.findChildViewById(rootView, id);
      if (farSubmit == null) {
        break missingId;
      }

      id = R.id.far_title;
      TitleBar farTitle = ViewBindings.findChildViewById(rootView, id);
      if (farTitle == null) {
        break missingId;
      }

      return new FragmentAddRoleBinding((ConstraintLayout) rootView, binding_farLv, farSubmit,
          farTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
