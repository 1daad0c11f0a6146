/*
 * Binds the dialog_script_tags layout, a ConstraintLayout root with six required children, to
 * typed fields. Inflation goes through bind, which resolves each child by id in order. It
 * constructs the holder only if all six resolve, and reports the first missing one by resource
 * name in a NullPointerException.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.valbetor.common.R;

public final class DialogScriptTagsBinding implements ViewBinding {
  /**
   * Layout root. bind casts it to ConstraintLayout, so a root of another type throws a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dstBg;

  @NonNull
  public final ImageView dstClose;

  @NonNull
  public final TextView dstConfirm;

  /**
   * Declared as a ChipGroup, so the view with id dst_flow must be that type or a subclass.
   * Otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ChipGroup dstFlow;

  @NonNull
  public final ProgressBar dstLoading;

  @NonNull
  public final ScrollView dstScroll;

  private DialogScriptTagsBinding(@NonNull ConstraintLayout rootView, @NonNull View dstBg,
      @NonNull ImageView dstClose, @NonNull TextView dstConfirm, @NonNull ChipGroup dstFlow,
      @NonNull ProgressBar dstLoading, @NonNull ScrollView dstScroll) {
    this.rootView = rootView;
    this.dstBg = dstBg;
    this.dstClose = dstClose;
    this.dstConfirm = dstConfirm;
    this.dstFlow = dstFlow;
    this.dstLoading = dstLoading;
    this.dstScroll = dstScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScriptTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller is responsible for adding getRoot to a container
    // or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScriptTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned view is the layout root. Attachment, if asked for, is
    // done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_script_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScriptTagsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if dst_bg, dst_close and dst_confirm resolve but dst_flow does not, the break
    // leaves id at R.id.dst_flow. dst_loading and dst_scroll are then never looked up.
    missingId: {
      id = R.id.dst_bg;
      View dstBg = ViewBindings.findChildViewById(rootView, id);
      if (dstBg == null) {
        break missingId;
      }

      id = R.id.dst_close;
      ImageView dstClose = ViewBindings.findChildViewById(rootView, id);
      if (dstClose == null) {
        break missingId;
      }

      id = R.id.dst_confirm;
      TextView dstConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dstConfirm == null) {
        break missingId;
      }

      id = R.id.dst_flow;
      ChipGroup dstFlow = ViewBindings.findChildViewById(rootView, id);
      if (dstFlow == null) {
        break missingId;
      }

      id = R.id.dst_loading;
      ProgressBar dstLoading = ViewBindings.findChildViewById(rootView, id);
      if (dstLoading == null) {
        break missingId;
      }

      id = R.id.dst_scroll;
      ScrollView dstScroll = ViewBindings.findChildViewById(rootView, id);
      if (dstScroll == null) {
        break missingId;
      }

      return new DialogScriptTagsBinding((ConstraintLayout) rootView, dstBg, dstClose, dstConfirm,
          dstFlow, dstLoading, dstScroll);
    }
    // The numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
