/*
 * Binds the activity_sx_photos layout, a CoordinatorLayout root with twelve child views among them
 * an app bar, tabs, a ViewPager2, a floating action button and two RecyclerViews. inflate produces
 * the view tree and hands it to bind. bind resolves the twelve ids one after another and either
 * builds the binding or throws for the first missing id. The fields are final, so a binding always
 * refers to the views it was built with.
 */
package com.valbetor.shanxian.album.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valbetor.shanxian.album.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class ActivitySxPhotosBinding implements ViewBinding {
  /**
   * Top view, returned by getRoot typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout asdCheckedLayout;

  @NonNull
  public final RecyclerView asdCheckedRv;

  @NonNull
  public final FrameLayout aspAlbumItems;

  @NonNull
  public final RecyclerView aspAlbumRv;

  @NonNull
  public final AppBarLayout aspAppBar;

  @NonNull
  public final FloatingActionButton aspCamera;

  @NonNull
  public final ImageView aspClose;

  @NonNull
  public final TextView aspNext;

  @NonNull
  public final TabLayout aspTab;

  @NonNull
  public final DrawableTextView aspTitle;

  @NonNull
  public final FrameLayout aspTitleBar;

  @NonNull
  public final ViewPager2 aspVp;

  /**
   * Stores each argument unchanged; private, so a binding exists only once bind has found every
   * view.
   */
  private ActivitySxPhotosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout asdCheckedLayout, @NonNull RecyclerView asdCheckedRv,
      @NonNull FrameLayout aspAlbumItems, @NonNull RecyclerView aspAlbumRv,
      @NonNull AppBarLayout aspAppBar, @NonNull FloatingActionButton aspCamera,
      @NonNull ImageView aspClose, @NonNull TextView aspNext, @NonNull TabLayout aspTab,
      @NonNull DrawableTextView aspTitle, @NonNull FrameLayout aspTitleBar,
      @NonNull ViewPager2 aspVp) {
    this.rootView = rootView;
    this.asdCheckedLayout = asdCheckedLayout;
    this.asdCheckedRv = asdCheckedRv;
    this.aspAlbumItems = aspAlbumItems;
    this.aspAlbumRv = aspAlbumRv;
    this.aspAppBar = aspAppBar;
    this.aspCamera = aspCamera;
    this.aspClose = aspClose;
    this.aspNext = aspNext;
    this.aspTab = aspTab;
    this.aspTitle = aspTitle;
    this.aspTitleBar = aspTitleBar;
    this.aspVp = aspVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySxPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the resulting root is unattached and lacks container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySxPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView because inflate with attach true would return parent, and
    // bind must receive the inflated root instead.
    View root = inflater.inflate(R.layout.activity_sx_photos, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySxPhotosBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are tried in this order; if asd_checked_layout is absent, the error names it even when
      // later ids are also missing.
      id = R.id.asd_checked_layout;
      LinearLayout asdCheckedLayout = ViewBindings.findChildViewById(rootView, id);
      if (asdCheckedLayout == null) {
        break missingId;
      }

      id = R.id.asd_checked_rv;
      RecyclerView asdCheckedRv = ViewBindings.findChildViewById(rootView, id);
      if (asdCheckedRv == null) {
        break missingId;
      }

      id = R.id.asp_album_items;
      FrameLayout aspAlbumItems = ViewBindings.findChildViewById(rootView, id);
      if (aspAlbumItems == null) {
        break missingId;
      }

      id = R.id.asp_album_rv;
      RecyclerView aspAlbumRv = ViewBindings.findChildViewById(rootView, id);
      if (aspAlbumRv == null) {
        break missingId;
      }

      id = R.id.asp_app_bar;
      AppBarLayout aspAppBar = ViewBindings.findChildViewById(rootView, id);
      if (aspAppBar == null) {
        break missingId;
      }

      id = R.id.asp_camera;
      FloatingActionButton aspCamera = ViewBindings.findChildViewById(rootView, id);
      if (aspCamera == null) {
        break missingId;
      }

      id = R.id.asp_close;
      ImageView aspClose = ViewBindings.findChildViewById(rootView, id);
      if (aspClose == null) {
        break missingId;
      }

      id = R.id.asp_next;
      TextView aspNext = ViewBindings.findChildViewById(rootView, id);
      if (aspNext == null) {
        break missingId;
      }

      id = R.id.asp_tab;
      TabLayout aspTab = ViewBindings.findChildViewById(rootView, id);
      if (aspTab == null) {
        break missingId;
      }

      id = R.id.asp_title;
      // The lookup is typed as DrawableTextView; a plain TextView under asp_title would make this
      // assignment throw ClassCastException rather than report a missing view.
      DrawableTextView aspTitle = ViewBindings.findChildViewById(rootView, id);
      if (aspTitle == null) {
        break missingId;
      }

      id = R.id.asp_title_bar;
      FrameLayout aspTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (aspTitleBar == null) {
        break missingId;
      }

      id = R.id.asp_vp;
      // Last required lookup; passing it means all twelve views exist.
      ViewPager2 aspVp = ViewBindings.findChildViewById(rootView, id);
      if (aspVp == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top view is not a CoordinatorLayout.
      return new ActivitySxPhotosBinding((CoordinatorLayout) rootView, asdCheckedLayout,
          asdCheckedRv, aspAlbumItems, aspAlbumRv, aspAppBar, aspCamera, aspClose, aspNext, aspTab,
          aspTitle, aspTitleBar, aspVp);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
