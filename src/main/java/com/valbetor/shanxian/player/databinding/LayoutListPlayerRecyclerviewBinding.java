/*
 * Binds the layout_list_player_recyclerview layout, which has no root view of its own. inflate
 * attaches the layout's content to the caller's parent and then binds against that parent. bind
 * searches the parent for the recycler view, the refresh layout, the empty-view container and the
 * refresh text, in that order. It keeps the searched view itself as root and throws on the first
 * child it cannot find.
 */
package com.valbetor.shanxian.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.player.R;
import com.valbetor.shanxian.player.view.RecyclerViewEmptySupport;
import com.valbetor.shanxian.player.view.VideoSwipeRefreshLayout;

import java.util.Objects;

public final class LayoutListPlayerRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerViewEmptySupport listPlayerRecyclerview;

  @NonNull
  public final VideoSwipeRefreshLayout refreshView;

  @NonNull
  public final RelativeLayout rlEmptyView;

  @NonNull
  public final TextView tvRefresh;

  private LayoutListPlayerRecyclerviewBinding(@NonNull View rootView,
      @NonNull RecyclerViewEmptySupport listPlayerRecyclerview,
      @NonNull VideoSwipeRefreshLayout refreshView, @NonNull RelativeLayout rlEmptyView,
      @NonNull TextView tvRefresh) {
    this.rootView = rootView;
    this.listPlayerRecyclerview = listPlayerRecyclerview;
    this.refreshView = refreshView;
    this.rlEmptyView = rlEmptyView;
    this.tvRefresh = tvRefresh;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content is inflated directly into it and it becomes the
    // binding's root. A null parent fails here with the message parent, instead of failing deeper
    // in inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the result to parent because parent is non-null. The
    // return value is ignored, since bind searches from parent.
    inflater.inflate(R.layout.layout_list_player_recyclerview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutListPlayerRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. A break leaves it on the first missing view, and that
    // view's resource name goes into the exception.
    missingId: {
      id = R.id.list_player_recyclerview;
      RecyclerViewEmptySupport listPlayerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerRecyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      VideoSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rl_empty_view;
      RelativeLayout rlEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyView == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // No cast is made here, so the root may be any View, unlike the bindings whose root type is
      // fixed.
      return new LayoutListPlayerRecyclerviewBinding(rootView, listPlayerRecyclerview, refreshView,
          rlEmptyView, tvRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
