/*
 * Binds the views of the org share layout. The inflate methods build the view tree from the layout
 * resource and pass its root to bind, which finds twelve required descendants by id and stores
 * them with the root in final fields. Two of these views use project widget types, CircleImageView
 * and TagView, instead of platform views. Both inflate overloads end in bind, so a missing view
 * fails the same way whether the caller inflates or binds an existing root.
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
import com.valbetor.core.widget.CircleImageView;
import com.valbetor.shanxian.resource.TagView;

public final class LayoutOrgShareBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot, typed as ConstraintLayout because bind casts the bound
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView losBg;

  @NonNull
  public final ImageView losCover;

  @NonNull
  public final TextView losDate;

  @NonNull
  public final TextView losLack;

  @NonNull
  public final TextView losName;

  @NonNull
  public final TextView losPlayerCount;

  @NonNull
  public final LinearLayout losPlayers;

  @NonNull
  public final TextView losPrice;

  @NonNull
  public final CircleImageView losQr;

  @NonNull
  public final ImageView losShopLogo;

  @NonNull
  public final TextView losShopName;

  @NonNull
  public final TagView losTags;

  /**
   * Private, so only bind creates instances, and only after every view was found.
   */
  private LayoutOrgShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView losBg,
      @NonNull ImageView losCover, @NonNull TextView losDate, @NonNull TextView losLack,
      @NonNull TextView losName, @NonNull TextView losPlayerCount,
      @NonNull LinearLayout losPlayers, @NonNull TextView losPrice, @NonNull CircleImageView losQr,
      @NonNull ImageView losShopLogo, @NonNull TextView losShopName, @NonNull TagView losTags) {
    this.rootView = rootView;
    this.losBg = losBg;
    this.losCover = losCover;
    this.losDate = losDate;
    this.losLack = losLack;
    this.losName = losName;
    this.losPlayerCount = losPlayerCount;
    this.losPlayers = losPlayers;
    this.losPrice = losPrice;
    this.losQr = losQr;
    this.losShopLogo = losShopLogo;
    this.losShopName = losShopName;
    this.losTags = losTags;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrgShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller adds getRoot to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrgShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root and not the parent.
    // The root is added afterwards only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_org_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrgShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // findChildViewById searches the descendants of rootView, and each result is cast to its
    // declared type on assignment. So a view with the right id but a different class, such as a
    // plain ImageView at los_qr where CircleImageView is expected, throws ClassCastException
    // instead of reaching the missing-view path.
    missingId: {
      id = R.id.los_bg;
      ImageView losBg = ViewBindings.findChildViewById(rootView, id);
      if (losBg == null) {
        break missingId;
      }

      id = R.id.los_cover;
      ImageView losCover = ViewBindings.findChildViewById(rootView, id);
      if (losCover == null) {
        break missingId;
      }

      id = R.id.los_date;
      TextView losDate = ViewBindings.findChildViewById(rootView, id);
      if (losDate == null) {
        break missingId;
      }

      id = R.id.los_lack;
      TextView losLack = ViewBindings.findChildViewById(rootView, id);
      if (losLack == null) {
        break missingId;
      }

      id = R.id.los_name;
      TextView losName = ViewBindings.findChildViewById(rootView, id);
      if (losName == null) {
        break missingId;
      }

      id = R.id.los_player_count;
      TextView losPlayerCount = ViewBindings.findChildViewById(rootView, id);
      if (losPlayerCount == null) {
        break missingId;
      }

      id = R.id.los_players;
      LinearLayout losPlayers = ViewBindings.findChildViewById(rootView, id);
      if (losPlayers == null) {
        break missingId;
      }

      id = R.id.los_price;
      TextView losPrice = ViewBindings.findChildViewById(rootView, id);
      if (losPrice == null) {
        break missingId;
      }

      id = R.id.los_qr;
      CircleImageView losQr = ViewBindings.findChildViewById(rootView, id);
      if (losQr == null) {
        break missingId;
      }

      id = R.id.los_shop_logo;
      ImageView losShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (losShopLogo == null) {
        break missingId;
      }

      id = R.id.los_shop_name;
      TextView losShopName = ViewBindings.findChildViewById(rootView, id);
      if (losShopName == null) {
        break missingId;
      }

      id = R.id.los_tags;
      // Last lookup. If only los_tags is missing, id stays R.id.los_tags, and the error names it
      // after all eleven earlier views were found.
      TagView losTags = ViewBindings.findChildViewById(rootView, id);
      if (losTags == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast fails with ClassCastException for a
      // root that is not a ConstraintLayout.
      return new LayoutOrgShareBinding((ConstraintLayout) rootView, losBg, losCover, losDate,
          losLack, losName, losPlayerCount, losPlayers, losPrice, losQr, losShopLogo, losShopName,
          losTags);
    }
    // Resolves the id recorded just before the break, so the message names exactly the first
    // absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
