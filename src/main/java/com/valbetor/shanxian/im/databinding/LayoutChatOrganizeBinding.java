/*
 * Gives typed access to the layout_chat_organize layout, a RelativeLayout holding a RecyclerView,
 * a ProgressBar, a ContentLoadingProgressBar and an ImageView. inflate builds the tree and passes
 * the root to bind. bind resolves the four children by id and also exposes the root as icoRoot.
 * The binding is returned only when every child is present.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.im.R;

public final class LayoutChatOrganizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ftcSeek;

  /**
   * Refers to the same object as rootView, since bind takes it straight from the root.
   */
  @NonNull
  public final RelativeLayout icoRoot;

  @NonNull
  public final RecyclerView icoRv;

  /**
   * Bound as the ContentLoadingProgressBar type itself, so its show and hide methods can be called
   * without a cast.
   */
  @NonNull
  public final ContentLoadingProgressBar lcoLoading;

  @NonNull
  public final ImageView lcoNoContent;

  private LayoutChatOrganizeBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar ftcSeek,
      @NonNull RelativeLayout icoRoot, @NonNull RecyclerView icoRv,
      @NonNull ContentLoadingProgressBar lcoLoading, @NonNull ImageView lcoNoContent) {
    this.rootView = rootView;
    this.ftcSeek = ftcSeek;
    this.icoRoot = icoRoot;
    this.icoRv = icoRv;
    this.lcoLoading = lcoLoading;
    this.lcoNoContent = lcoNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only supplies layout params, and attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_chat_organize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatOrganizeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run ftc_seek, then the root step, then ico_rv, lco_loading and lco_no_content. id
    // holds the last searched id, which is the missing one on a break.
    missingId: {
      id = R.id.ftc_seek;
      ProgressBar ftcSeek = ViewBindings.findChildViewById(rootView, id);
      if (ftcSeek == null) {
        break missingId;
      }

      // The root is taken directly and leaves id untouched, so it is never named as missing. This
      // cast throws if the root is not a RelativeLayout.
      RelativeLayout icoRoot = (RelativeLayout) rootView;

      id = R.id.ico_rv;
      RecyclerView icoRv = ViewBindings.findChildViewById(rootView, id);
      if (icoRv == null) {
        break missingId;
      }

      id = R.id.lco_loading;
      ContentLoadingProgressBar lcoLoading = ViewBindings.findChildViewById(rootView, id);
      if (lcoLoading == null) {
        break missingId;
      }

      id = R.id.lco_no_content;
      ImageView lcoNoContent = ViewBindings.findChildViewById(rootView, id);
      if (lcoNoContent == null) {
        break missingId;
      }

      return new LayoutChatOrganizeBinding((RelativeLayout) rootView, ftcSeek, icoRoot, icoRv,
          lcoLoading, lcoNoContent);
    }
    // If ftc_seek and ico_rv are found but lco_loading is not, the message ends with
    // package:id/lco_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
