/*
 * Gives typed access to the fragment_log_list layout, whose root must be a LinearLayout and which
 * must contain the fll_lv include. Both inflate overloads build the tree and pass it to bind, and
 * bind is the only path to the private constructor, so a binding never holds a missing view.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.shanxian.b.R;

public final class FragmentLogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRefreshRvBinding fllLv;

  private FragmentLogListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshRvBinding fllLv) {
    this.rootView = rootView;
    this.fllLv = fllLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and the
    // layout's own root comes back; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_log_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View fllLv = ViewBindings.findChildViewById(rootView, R.id.fll_lv);
      if (fllLv == null) {
        id = R.id.fll_lv;
        break missingId;
      }
      // fll_lv is an include, so its view is wrapped in the nested LayoutRefreshRvBinding rather
      // than stored as a raw View.
      LayoutRefreshRvBinding binding_fllLv = LayoutRefreshRvBinding.bind(fllLv);

      return new FragmentLogListBinding((LinearLayout) rootView, binding_fllLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
