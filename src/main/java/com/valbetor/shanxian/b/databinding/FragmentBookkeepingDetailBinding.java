/*
 * Binds the fragment_bookkeeping_detail layout: a ConstraintLayout root, a LinearLayout, two
 * DrawableTextView views, a TextView and one included layout wrapped in its own
 * LayoutRefreshRvBinding. bind finds each child by id in order and throws naming the first id it
 * cannot find. The included layout is first found as a plain view and then handed to
 * LayoutRefreshRvBinding.bind, whose result is stored in place of the view.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentBookkeepingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fbdFilter;

  @NonNull
  public final DrawableTextView fbdFilterDate;

  @NonNull
  public final DrawableTextView fbdFilterType;

  /**
   * Holds a nested binding, not a view; the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutRefreshRvBinding fbdLv;

  @NonNull
  public final TextView fbdSticky;

  private FragmentBookkeepingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fbdFilter, @NonNull DrawableTextView fbdFilterDate,
      @NonNull DrawableTextView fbdFilterType, @NonNull LayoutRefreshRvBinding fbdLv,
      @NonNull TextView fbdSticky) {
    this.rootView = rootView;
    this.fbdFilter = fbdFilter;
    this.fbdFilterDate = fbdFilterDate;
    this.fbdFilterType = fbdFilterType;
    this.fbdLv = fbdLv;
    this.fbdSticky = fbdSticky;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookkeepingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookkeepingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bookkeeping_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookkeepingDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.fbd_filter;
      LinearLayout fbdFilter = ViewBindings.findChildViewById(rootView, id);
      if (fbdFilter == null) {
        break missingId;
      }

      id = R.id.fbd_filter_date;
      DrawableTextView fbdFilterDate = ViewBindings.findChildViewById(rootView, id);
      if (fbdFilterDate == null) {
        break missingId;
      }

      id = R.id.fbd_filter_type;
      DrawableTextView fbdFilterType = ViewBindings.findChildViewById(rootView, id);
      if (fbdFilterType == null) {
        break missingId;
      }

      id = R.id.fbd_lv;
      // Fetched as a plain View so that an absent include is reported under fbd_lv by the check
      // below before any nested binding is attempted.
      View fbdLv = ViewBindings.findChildViewById(rootView, id);
      if (fbdLv == null) {
        break missingId;
      }
      // The nested bind runs before fbd_sticky is looked up, so anything it throws surfaces first,
      // even if fbd_sticky is also missing.
      LayoutRefreshRvBinding binding_fbdLv = LayoutRefreshRvBinding.bind(fbdLv);

      id = R.id.fbd_sticky;
      TextView fbdSticky = ViewBindings.findChildViewById(rootView, id);
      if (fbdSticky == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every lookup, so a wrong root class
      // shows up as ClassCastException rather than as a missing-id message.
      return new FragmentBookkeepingDetailBinding((ConstraintLayout) rootView, fbdFilter,
          fbdFilterDate, fbdFilterType, binding_fbdLv, fbdSticky);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
