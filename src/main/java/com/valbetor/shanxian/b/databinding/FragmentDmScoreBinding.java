/*
 * Binds the score-list layout to typed fields: start and end date text views, a filter and a
 * search control, a title bar, and an included refresh-list layout. inflate produces the root and
 * bind resolves each view by id, in a fixed order. The included layout is not exposed as a raw
 * view. It is wrapped in its own LayoutRefreshRvBinding, so code reaches the list and refresh
 * views through fdsLv. A missing view aborts binding with an exception naming the first missing
 * id.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentDmScoreBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView fdsDateEnd;

  @NonNull
  public final TextView fdsDateStart;

  @NonNull
  public final DrawableTextView fdsFilter;

  /**
   * Holds the nested binding for the included refresh-list layout; its root is the view found
   * under fds_lv.
   */
  @NonNull
  public final LayoutRefreshRvBinding fdsLv;

  @NonNull
  public final TextView fdsSearch;

  @NonNull
  public final TitleBar fdsTitle;

  private FragmentDmScoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView fdsDateEnd, @NonNull TextView fdsDateStart,
      @NonNull DrawableTextView fdsFilter, @NonNull LayoutRefreshRvBinding fdsLv,
      @NonNull TextView fdsSearch, @NonNull TitleBar fdsTitle) {
    this.rootView = rootView;
    this.fdsDateEnd = fdsDateEnd;
    this.fdsDateStart = fdsDateStart;
    this.fdsFilter = fdsFilter;
    this.fdsLv = fdsLv;
    this.fdsSearch = fdsSearch;
    this.fdsTitle = fdsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDmScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true makes addView throw, so attaching needs a real
    // container.
    View root = inflater.inflate(R.layout.fragment_dm_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmScoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fds_date_end;
      TextView fdsDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (fdsDateEnd == null) {
        break missingId;
      }

      id = R.id.fds_date_start;
      TextView fdsDateStart = ViewBindings.findChildViewById(rootView, id);
      if (fdsDateStart == null) {
        break missingId;
      }

      id = R.id.fds_filter;
      DrawableTextView fdsFilter = ViewBindings.findChildViewById(rootView, id);
      if (fdsFilter == null) {
        break missingId;
      }

      // The include is fetched as a plain View because only its id is checked here; its inner
      // views are resolved by the nested binding.
      id = R.id.fds_lv;
      View fdsLv = ViewBindings.findChildViewById(rootView, id);
      if (fdsLv == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view; exceptions it
      // raises are not caught by this block and reach the caller unchanged.
      LayoutRefreshRvBinding binding_fdsLv = LayoutRefreshRvBinding.bind(fdsLv);

      id = R.id.fds_search;
      TextView fdsSearch = ViewBindings.findChildViewById(rootView, id);
      if (fdsSearch == null) {
        break missingId;
      }

      id = R.id.fds_title;
      TitleBar fdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fdsTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentDmScoreBinding((CoordinatorLayout) rootView, fdsDateEnd, fdsDateStart,
          fdsFilter, binding_fdsLv, fdsSearch, fdsTitle);
    }
    // Example: date views, filter and include all found but fds_search absent leaves id at
    // R.id.fds_search, which becomes the reported name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
