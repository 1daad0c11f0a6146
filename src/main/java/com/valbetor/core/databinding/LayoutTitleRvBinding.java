/*
 * Binds layout_title_rv, a LinearLayout root that holds a TitleBar and an included refresh-list
 * layout. bind locates the included view by its id and hands it to LayoutRefreshRvBinding.bind to
 * get a nested binding, then finds the title bar. The nested binding is exposed as ltrLv, so its
 * list is reached as ltrLv.rv.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;
import com.valbetor.core.widget.TitleBar;

public final class LayoutTitleRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutRefreshRvBinding ltrLv;

  @NonNull
  public final LinearLayout ltrRoot;

  @NonNull
  public final TitleBar ltrTitle;

  private LayoutTitleRvBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutRefreshRvBinding ltrLv, @NonNull LinearLayout ltrRoot,
      @NonNull TitleBar ltrTitle) {
    this.rootView = rootView;
    this.ltrLv = ltrLv;
    this.ltrRoot = ltrRoot;
    this.ltrTitle = ltrTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_title_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ltr_lv;
      View ltrLv = ViewBindings.findChildViewById(rootView, id);
      if (ltrLv == null) {
        break missingId;
      }
      // The nested bind runs before ltr_title is checked. If rv is missing inside the included
      // layout, the error is thrown from LayoutRefreshRvBinding and names rv, even when ltr_title
      // is also missing. A wrong root type there likewise fails inside that call.
      LayoutRefreshRvBinding binding_ltrLv = LayoutRefreshRvBinding.bind(ltrLv);

      // ltrRoot and the root field are the same LinearLayout.
      LinearLayout ltrRoot = (LinearLayout) rootView;

      id = R.id.ltr_title;
      TitleBar ltrTitle = ViewBindings.findChildViewById(rootView, id);
      if (ltrTitle == null) {
        break missingId;
      }

      return new LayoutTitleRvBinding((LinearLayout) rootView, binding_ltrLv, ltrRoot, ltrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
