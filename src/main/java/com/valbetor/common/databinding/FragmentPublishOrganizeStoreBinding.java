/*
 * Binds the fragment_publish_organize_store layout, a LinearLayout root with a search EditText, a
 * TitleBar and an included refreshable list layout. inflate creates the tree, and bind resolves
 * the three children in order before building the holder. It fails fast with the name of the first
 * absent id.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;

public final class FragmentPublishOrganizeStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included layout under pos_lv; its inner views are accessed through it,
   * not through this class.
   */
  @NonNull
  public final LayoutRefreshRvBinding posLv;

  @NonNull
  public final EditText posSearch;

  @NonNull
  public final TitleBar posTitle;

  private FragmentPublishOrganizeStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshRvBinding posLv, @NonNull EditText posSearch,
      @NonNull TitleBar posTitle) {
    this.rootView = rootView;
    this.posLv = posLv;
    this.posSearch = posSearch;
    this.posTitle = posTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishOrganizeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishOrganizeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only sets layout params; attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_publish_organize_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishOrganizeStoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.pos_lv;
      View posLv = ViewBindings.findChildViewById(rootView, id);
      if (posLv == null) {
        break missingId;
      }
      // The included root is wrapped only after the null check, so LayoutRefreshRvBinding.bind
      // never receives null from here.
      LayoutRefreshRvBinding binding_posLv = LayoutRefreshRvBinding.bind(posLv);

      id = R.id.pos_search;
      EditText posSearch = ViewBindings.findChildViewById(rootView, id);
      if (posSearch == null) {
        break missingId;
      }

      id = R.id.pos_title;
      TitleBar posTitle = ViewBindings.findChildViewById(rootView, id);
      if (posTitle == null) {
        break missingId;
      }

      return new FragmentPublishOrganizeStoreBinding((LinearLayout) rootView, binding_posLv,
          posSearch, posTitle);
    }
    // If pos_lv is missing, pos_search and pos_title are never looked up and the message names
    // pos_lv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
