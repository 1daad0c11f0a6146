/*
 * Binds the layout R.layout.dialog_official_wechat, a ConstraintLayout root with three TextViews,
 * two ImageViews and one plain View, to public final fields. inflate produces the tree and passes
 * its root to bind. bind resolves all six children in order and constructs the binding only when
 * none is missing, so any instance returned has every field set.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class DialogOfficialWechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dowCallTip;

  @NonNull
  public final ImageView dowClose;

  /**
   * Typed as plain View, so any view class under dow_divider is accepted without a cast failure.
   */
  @NonNull
  public final View dowDivider;

  @NonNull
  public final TextView dowPressTip;

  @NonNull
  public final ImageView dowQr;

  @NonNull
  public final TextView dowTitle;

  /**
   * Arguments arrive in the lookup order of bind. The three TextView parameters sit in different
   * slots, so reordering them would compile but swap the fields.
   */
  private DialogOfficialWechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dowCallTip, @NonNull ImageView dowClose, @NonNull View dowDivider,
      @NonNull TextView dowPressTip, @NonNull ImageView dowQr, @NonNull TextView dowTitle) {
    this.rootView = rootView;
    this.dowCallTip = dowCallTip;
    this.dowClose = dowClose;
    this.dowDivider = dowDivider;
    this.dowPressTip = dowPressTip;
    this.dowQr = dowQr;
    this.dowTitle = dowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficialWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficialWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params. The conditional addView
    // below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_official_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficialWechatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.dow_call_tip;
      TextView dowCallTip = ViewBindings.findChildViewById(rootView, id);
      if (dowCallTip == null) {
        break missingId;
      }

      id = R.id.dow_close;
      ImageView dowClose = ViewBindings.findChildViewById(rootView, id);
      if (dowClose == null) {
        break missingId;
      }

      id = R.id.dow_divider;
      View dowDivider = ViewBindings.findChildViewById(rootView, id);
      if (dowDivider == null) {
        break missingId;
      }

      id = R.id.dow_press_tip;
      TextView dowPressTip = ViewBindings.findChildViewById(rootView, id);
      if (dowPressTip == null) {
        break missingId;
      }

      id = R.id.dow_qr;
      ImageView dowQr = ViewBindings.findChildViewById(rootView, id);
      if (dowQr == null) {
        break missingId;
      }

      // dow_title is the last lookup. If only it is absent, the five views already found are
      // dropped and the exception names dow_title.
      id = R.id.dow_title;
      TextView dowTitle = ViewBindings.findChildViewById(rootView, id);
      if (dowTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when bind is given a root of
      // another type.
      return new DialogOfficialWechatBinding((ConstraintLayout) rootView, dowCallTip, dowClose,
          dowDivider, dowPressTip, dowQr, dowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
