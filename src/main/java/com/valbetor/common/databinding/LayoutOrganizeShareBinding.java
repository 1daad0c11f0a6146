/*
 * Binds the views of the organize share layout. The inflate methods create the view tree from its
 * layout resource, and bind finds ten required descendants by id and stores them with the root in
 * final fields. Some ids, such as los_bg, los_name and los_qr, also appear in the org share
 * binding. Each bind searches only under the root it is given, so the same id resolves to this
 * layout's own view, and here los_qr is a plain ImageView.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;

public final class LayoutOrganizeShareBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView losAddress;

  @NonNull
  public final ImageView losBg;

  @NonNull
  public final LinearLayout losContent;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View losDivider;

  @NonNull
  public final TextView losInv;

  @NonNull
  public final ImageView losLogo;

  @NonNull
  public final TextView losName;

  @NonNull
  public final ImageView losQr;

  @NonNull
  public final ImageView losStoreCover;

  @NonNull
  public final TextView losTxt;

  /**
   * Private, so only bind creates instances, after checking every view.
   */
  private LayoutOrganizeShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView losAddress, @NonNull ImageView losBg, @NonNull LinearLayout losContent,
      @NonNull View losDivider, @NonNull TextView losInv, @NonNull ImageView losLogo,
      @NonNull TextView losName, @NonNull ImageView losQr, @NonNull ImageView losStoreCover,
      @NonNull TextView losTxt) {
    this.rootView = rootView;
    this.losAddress = losAddress;
    this.losBg = losBg;
    this.losContent = losContent;
    this.losDivider = losDivider;
    this.losInv = losInv;
    this.losLogo = losLogo;
    this.losName = losName;
    this.losQr = losQr;
    this.losStoreCover = losStoreCover;
    this.losTxt = losTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_organize_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizeShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups go in field order. For example, if los_divider is missing, los_address, los_bg and
    // los_content are found first, id becomes R.id.los_divider, and the break skips the last six
    // lookups.
    missingId: {
      id = R.id.los_address;
      TextView losAddress = ViewBindings.findChildViewById(rootView, id);
      if (losAddress == null) {
        break missingId;
      }

      id = R.id.los_bg;
      ImageView losBg = ViewBindings.findChildViewById(rootView, id);
      if (losBg == null) {
        break missingId;
      }

      id = R.id.los_content;
      LinearLayout losContent = ViewBindings.findChildViewById(rootView, id);
      if (losContent == null) {
        break missingId;
      }

      id = R.id.los_divider;
      View losDivider = ViewBindings.findChildViewById(rootView, id);
      if (losDivider == null) {
        break missingId;
      }

      id = R.id.los_inv;
      TextView losInv = ViewBindings.findChildViewById(rootView, id);
      if (losInv == null) {
        break missingId;
      }

      id = R.id.los_logo;
      ImageView losLogo = ViewBindings.findChildViewById(rootView, id);
      if (losLogo == null) {
        break missingId;
      }

      id = R.id.los_name;
      TextView losName = ViewBindings.findChildViewById(rootView, id);
      if (losName == null) {
        break missingId;
      }

      id = R.id.los_qr;
      ImageView losQr = ViewBindings.findChildViewById(rootView, id);
      if (losQr == null) {
        break missingId;
      }

      id = R.id.los_store_cover;
      ImageView losStoreCover = ViewBindings.findChildViewById(rootView, id);
      if (losStoreCover == null) {
        break missingId;
      }

      id = R.id.los_txt;
      TextView losTxt = ViewBindings.findChildViewById(rootView, id);
      if (losTxt == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutOrganizeShareBinding((ConstraintLayout) rootView, losAddress, losBg,
          losContent, losDivider, losInv, losLogo, losName, losQr, losStoreCover, losTxt);
    }
    // Converts the recorded id to its full resource name, so the message names the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
