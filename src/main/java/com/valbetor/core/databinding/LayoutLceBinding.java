/*
 * Gives typed access to the layout_lce layout, a FrameLayout root holding three included layouts,
 * each exposed as its own nested binding rather than as a plain view. bind finds each included
 * view by id and passes it to that layout's bind, so failures can come from this class or from the
 * nested binders. inflate inflates detached, attaches on request and calls bind.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;

public final class LayoutLceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BadNetworkViewBinding badNetworkView;

  @NonNull
  public final LoadErrorViewBinding loadErrorView;

  @NonNull
  public final NoContentViewBinding noContentView;

  private LayoutLceBinding(@NonNull FrameLayout rootView,
      @NonNull BadNetworkViewBinding badNetworkView,
      @NonNull LoadErrorViewBinding loadErrorView,
      @NonNull NoContentViewBinding noContentView) {
    this.rootView = rootView;
    this.badNetworkView = badNetworkView;
    this.loadErrorView = loadErrorView;
    this.noContentView = noContentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the parent supplies only layout params; attaching needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.layout_lce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLceBinding bind(@NonNull View rootView) {
    // Each included layout is looked up and bound in turn; the first missing one is reported by name.
      int id;
      // The included views are handled in the order badNetworkView, loadErrorView, noContentView,
      // and each break leaves id on the one not found.
      missingId: {
        id = R.id.badNetworkView;
        View badNetworkView = ViewBindings.findChildViewById(rootView, id);
        if (badNetworkView == null) {
          break missingId;
        }
        // The found view becomes the nested binding's root; BadNetworkViewBinding.bind casts it to
        // RelativeLayout and throws for its own missing children, before loadErrorView is
        // searched.
        BadNetworkViewBinding binding_badNetworkView = BadNetworkViewBinding.bind(badNetworkView);

        id = R.id.loadErrorView;
        View loadErrorView = ViewBindings.findChildViewById(rootView, id);
        if (loadErrorView == null) {
          break missingId;
        }
        LoadErrorViewBinding binding_loadErrorView = LoadErrorViewBinding.bind(loadErrorView);

        id = R.id.noContentView;
        View noContentView = ViewBindings.findChildViewById(rootView, id);
        if (noContentView == null) {
          break missingId;
        }
        NoContentViewBinding binding_noContentView = NoContentViewBinding.bind(noContentView);

        // The fields hold nested bindings, so callers reach an included layout's root through that
        // binding's getRoot().
        return new LayoutLceBinding((FrameLayout) rootView, binding_badNetworkView,
            binding_loadErrorView, binding_noContentView);
      }
      // The resource name of the missing included view is put in the exception text.
      String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
