/*
 * Wraps the fragment_script_lib_store layout so callers reach its two children through typed
 * fields. Both inflate overloads end in bind. bind finds each child by id, binds it as its own
 * nested layout object, and passes both with the LinearLayout root to the private constructor. A
 * null lookup leaves the labeled block early and becomes a NullPointerException that names that
 * id, so no partly filled object is returned.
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

public final class FragmentScriptLibStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeLibScriptHeadBinding fssHead;

  @NonNull
  public final LayoutRefreshRvBinding fssLv;

  private FragmentScriptLibStoreBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeLibScriptHeadBinding fssHead, @NonNull LayoutRefreshRvBinding fssLv) {
    this.rootView = rootView;
    this.fssHead = fssHead;
    this.fssLv = fssLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptLibStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptLibStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while addView does the attaching. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_script_lib_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptLibStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fss_head;
      View fssHead = ViewBindings.findChildViewById(rootView, id);
      if (fssHead == null) {
        break missingId;
      }
      IncludeLibScriptHeadBinding binding_fssHead = IncludeLibScriptHeadBinding.bind(fssHead);

      id = R.id.fss_lv;
      View fssLv = ViewBindings.findChildViewById(rootView, id);
      if (fssLv == null) {
        break missingId;
      }
      LayoutRefreshRvBinding binding_fssLv = LayoutRefreshRvBinding.bind(fssLv);

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentScriptLibStoreBinding((LinearLayout) rootView, binding_fssHead,
          binding_fssLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
