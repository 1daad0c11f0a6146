/*
 * Holds typed references to the views of R.layout.layout_home_bottom_tab under a FrameLayout root:
 * two FrameLayouts, a LinearLayout and five DrawableTextViews. Both inflate overloads route
 * through bind, which looks the eight ids up one after another and builds the holder only when
 * every one is present; otherwise it throws, naming the first absent id. The public fields are
 * final, so the references stay fixed for the life of the holder.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class LayoutHomeBottomTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHomeFragment;

  @NonNull
  public final DrawableTextView llHome;

  @NonNull
  public final LinearLayout llMenuBar;

  @NonNull
  public final DrawableTextView llMsg;

  @NonNull
  public final FrameLayout llMsgLayout;

  @NonNull
  public final DrawableTextView llPersonal;

  @NonNull
  public final DrawableTextView llScript;

  @NonNull
  public final DrawableTextView llStatistic;

  private LayoutHomeBottomTabBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHomeFragment, @NonNull DrawableTextView llHome,
      @NonNull LinearLayout llMenuBar, @NonNull DrawableTextView llMsg,
      @NonNull FrameLayout llMsgLayout, @NonNull DrawableTextView llPersonal,
      @NonNull DrawableTextView llScript, @NonNull DrawableTextView llStatistic) {
    this.rootView = rootView;
    this.flHomeFragment = flHomeFragment;
    this.llHome = llHome;
    this.llMenuBar = llMenuBar;
    this.llMsg = llMsg;
    this.llMsgLayout = llMsgLayout;
    this.llPersonal = llPersonal;
    this.llScript = llScript;
    this.llStatistic = llStatistic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container LayoutParams and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards with addView, so the root is added only once and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBottomTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order listed and id is updated before each one, so a layout lacking
      // both ll_msg and ll_script reports ll_msg.
      id = R.id.flHomeFragment;
      FrameLayout flHomeFragment = ViewBindings.findChildViewById(rootView, id);
      if (flHomeFragment == null) {
        break missingId;
      }

      id = R.id.ll_home;
      DrawableTextView llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      // llMenuBar and flHomeFragment use camel-case ids unlike the rest, so their R.id names keep
      // that spelling.
      id = R.id.llMenuBar;
      LinearLayout llMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (llMenuBar == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      DrawableTextView llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_msg_layout;
      FrameLayout llMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMsgLayout == null) {
        break missingId;
      }

      id = R.id.ll_personal;
      DrawableTextView llPersonal = ViewBindings.findChildViewById(rootView, id);
      if (llPersonal == null) {
        break missingId;
      }

      id = R.id.ll_script;
      DrawableTextView llScript = ViewBindings.findChildViewById(rootView, id);
      if (llScript == null) {
        break missingId;
      }

      id = R.id.ll_statistic;
      DrawableTextView llStatistic = ViewBindings.findChildViewById(rootView, id);
      if (llStatistic == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout's root element
      // to be a FrameLayout, else a ClassCastException is raised.
      return new LayoutHomeBottomTabBinding((FrameLayout) rootView, flHomeFragment, llHome,
          llMenuBar, llMsg, llMsgLayout, llPersonal, llScript, llStatistic);
    }
    // The failed id is converted to its resource name so the NullPointerException message
    // identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
