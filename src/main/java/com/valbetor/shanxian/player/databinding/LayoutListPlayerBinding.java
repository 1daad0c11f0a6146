/*
 * Binds the layout_list_player layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which looks up the ListPlayerView and the TitleBar by id and stores them with the
 * root. A binding is only created when both children exist; otherwise bind throws with the
 * resource name of the first id it could not find.
 */
package com.valbetor.shanxian.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.player.R;
import com.valbetor.shanxian.player.view.ListPlayerView;

public final class LayoutListPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListPlayerView listPlayerView;

  @NonNull
  public final TitleBar lpvTitle;

  private LayoutListPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ListPlayerView listPlayerView, @NonNull TitleBar lpvTitle) {
    this.rootView = rootView;
    this.listPlayerView = listPlayerView;
    this.lpvTitle = lpvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and the view is not attached here, so attachment
    // depends on attachToParent alone. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_list_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id still holds the missing view's id.
    // For example, if list_player_view exists but lpv_title does not, the exception names
    // lpv_title.
    missingId: {
      id = R.id.list_player_view;
      ListPlayerView listPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerView == null) {
        break missingId;
      }

      id = R.id.lpv_title;
      TitleBar lpvTitle = ViewBindings.findChildViewById(rootView, id);
      if (lpvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException rather
      // than the missing-id error.
      return new LayoutListPlayerBinding((FrameLayout) rootView, listPlayerView, lpvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
