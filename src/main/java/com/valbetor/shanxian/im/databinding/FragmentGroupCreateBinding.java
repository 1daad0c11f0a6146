/*
 * Gives typed, non-null access to the children of the fragment_group_create layout, whose root is
 * a LinearLayout. Both inflate overloads pass the inflated root to bind, which finds each child by
 * id in alphabetical order. The fgc_lv child is wrapped by LayoutRefreshRvBinding.bind, and that
 * nested binding is stored instead of the raw view. The first id not found ends bind with a
 * NullPointerException naming it.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.im.R;

public final class FragmentGroupCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fgcCheckedRv;

  @NonNull
  public final TextView fgcComplete;

  /**
   * Holds a nested binding over the fgc_lv view instead of the view itself.
   */
  @NonNull
  public final LayoutRefreshRvBinding fgcLv;

  @NonNull
  public final EditText fgcSearch;

  @NonNull
  public final TitleBar fgcTitle;

  private FragmentGroupCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fgcCheckedRv, @NonNull TextView fgcComplete,
      @NonNull LayoutRefreshRvBinding fgcLv, @NonNull EditText fgcSearch,
      @NonNull TitleBar fgcTitle) {
    this.rootView = rootView;
    this.fgcCheckedRv = fgcCheckedRv;
    this.fgcComplete = fgcComplete;
    this.fgcLv = fgcLv;
    this.fgcSearch = fgcSearch;
    this.fgcTitle = fgcTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent while still taking parent's layout params;
    // addView then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupCreateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks out with id naming it; e.g. if fgc_complete is missing,
    // fgc_lv, fgc_search and fgc_title are never looked up.
    missingId: {
      id = R.id.fgc_checked_rv;
      RecyclerView fgcCheckedRv = ViewBindings.findChildViewById(rootView, id);
      if (fgcCheckedRv == null) {
        break missingId;
      }

      id = R.id.fgc_complete;
      TextView fgcComplete = ViewBindings.findChildViewById(rootView, id);
      if (fgcComplete == null) {
        break missingId;
      }

      id = R.id.fgc_lv;
      View fgcLv = ViewBindings.findChildViewById(rootView, id);
      if (fgcLv == null) {
        break missingId;
      }
      // Done before the fgc_search and fgc_title lookups, so an exception thrown by this call
      // propagates out of bind first and those ids go unchecked.
      LayoutRefreshRvBinding binding_fgcLv = LayoutRefreshRvBinding.bind(fgcLv);

      id = R.id.fgc_search;
      EditText fgcSearch = ViewBindings.findChildViewById(rootView, id);
      if (fgcSearch == null) {
        break missingId;
      }

      id = R.id.fgc_title;
      TitleBar fgcTitle = ViewBindings.findChildViewById(rootView, id);
      if (fgcTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast throws ClassCastException if it is
      // not a LinearLayout.
      return new FragmentGroupCreateBinding((LinearLayout) rootView, fgcCheckedRv, fgcComplete,
          binding_fgcLv, fgcSearch, fgcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
