/*
 * Binds the fragment_script_lib_total layout to a LinearLayout root plus two nested layout
 * objects. Each inflate overload inflates the layout and then calls bind. bind looks up fls_head
 * and then fls_lv, wraps each found view with that type's own bind, and builds the object only
 * when both lookups succeed. If either lookup fails, it throws a NullPointerException that carries
 * the resource name of the missing id.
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

public final class FragmentScriptLibTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeLibScriptHeadBinding flsHead;

  @NonNull
  public final LayoutRefreshRvBinding flsLv;

  private FragmentScriptLibTotalBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLibScriptHeadBinding flsHead, @NonNull LayoutRefreshRvBinding flsLv) {
    this.rootView = rootView;
    this.flsHead = flsHead;
    this.flsLv = flsLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptLibTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptLibTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_script_lib_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptLibTotalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fls_head;
      View flsHead = ViewBindings.findChildViewById(rootView, id);
      if (flsHead == null) {
        break missingId;
      }
      IncludeLibScriptHeadBinding binding_flsHead = IncludeLibScriptHeadBinding.bind(flsHead);

      id = R.id.fls_lv;
      View flsLv = ViewBindings.findChildViewById(rootView, id);
      if (flsLv == null) {
        break missingId;
      }
      LayoutRefreshRvBinding binding_flsLv = LayoutRefreshRvBinding.bind(flsLv);

      return new FragmentScriptLibTotalBinding((LinearLayout) rootView, binding_flsHead,
          binding_flsLv);
    }
    // Reached only through a break, with id still holding the failed lookup, so the first missing
    // view in lookup order is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
