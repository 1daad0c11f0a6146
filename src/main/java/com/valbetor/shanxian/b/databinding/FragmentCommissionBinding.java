/*
 * Holds typed views for the fragment_commission layout: start and end date texts, a
 * DrawableTextView filter, a search text, a TitleBar, and the nested binding of an included
 * refresh list. inflate builds the view tree and passes its root to bind. bind resolves the six
 * ids in field order, wraps the included one, and returns a fully filled instance or throws naming
 * the first absent id. All references are final and set once.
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

public final class FragmentCommissionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView fcDateEnd;

  @NonNull
  public final TextView fcDateStart;

  @NonNull
  public final DrawableTextView fcFilter;

  @NonNull
  public final LayoutRefreshRvBinding fcLv;

  @NonNull
  public final TextView fcSearch;

  @NonNull
  public final TitleBar fcTitle;

  /**
   * Private so that instances come only from bind, which checks every argument for null before
   * calling it.
   */
  private FragmentCommissionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView fcDateEnd, @NonNull TextView fcDateStart,
      @NonNull DrawableTextView fcFilter, @NonNull LayoutRefreshRvBinding fcLv,
      @NonNull TextView fcSearch, @NonNull TitleBar fcTitle) {
    this.rootView = rootView;
    this.fcDateEnd = fcDateEnd;
    this.fcDateStart = fcDateStart;
    this.fcFilter = fcFilter;
    this.fcLv = fcLv;
    this.fcSearch = fcSearch;
    this.fcTitle = fcTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // This is the inflated or passed-in root itself, so a fragment can return it directly as its
    // content view.
    return rootView;
  }

  @NonNull
  public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here even when attachToParent is true. Attaching happens in the
    // next step, which keeps the return value the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_commission, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The labeled block lets any failed lookup jump past the constructor call to the error path
      // with id still naming the view that was missing.
      id = R.id.fc_date_end;
      TextView fcDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (fcDateEnd == null) {
        break missingId;
      }

      id = R.id.fc_date_start;
      TextView fcDateStart = ViewBindings.findChildViewById(rootView, id);
      if (fcDateStart == null) {
        break missingId;
      }

      id = R.id.fc_filter;
      DrawableTextView fcFilter = ViewBindings.findChildViewById(rootView, id);
      if (fcFilter == null) {
        break missingId;
      }

      id = R.id.fc_lv;
      // The included list is looked up with its include id; a missing include breaks out before
      // LayoutRefreshRvBinding.bind ever runs.
      View fcLv = ViewBindings.findChildViewById(rootView, id);
      if (fcLv == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates unchanged rather than through the
      // missing-id message below.
      LayoutRefreshRvBinding binding_fcLv = LayoutRefreshRvBinding.bind(fcLv);

      id = R.id.fc_search;
      TextView fcSearch = ViewBindings.findChildViewById(rootView, id);
      if (fcSearch == null) {
        break missingId;
      }

      id = R.id.fc_title;
      TitleBar fcTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcTitle == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If both fc_search and fc_title are missing,
      // only fc_search appears in the message.
      return new FragmentCommissionBinding((CoordinatorLayout) rootView, fcDateEnd, fcDateStart,
          fcFilter, binding_fcLv, fcSearch, fcTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing is dereferenced; callers see
    // it as soon as a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
