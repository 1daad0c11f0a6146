/*
 * Binds the views of the item_list_home layout, whose root is a FrameLayout, to seventeen typed
 * fields. These include a RecyclerView, three text buttons, several DrawableTextViews and a
 * Guideline. inflate builds the layout and passes its root to bind, and bind can also be called on
 * a view already inflated. bind searches the root's children for each id in turn and constructs
 * the binding only when all seventeen are found, otherwise it throws, so every public field is
 * non-null once an instance exists.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class ItemListHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is private, so it is read only through
   * that method.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView ilhAvatars;

  @NonNull
  public final TextView ilhBtnFir;

  @NonNull
  public final TextView ilhBtnSec;

  @NonNull
  public final TextView ilhBtnThird;

  @NonNull
  public final DrawableTextView ilhCount;

  @NonNull
  public final ImageView ilhCover;

  @NonNull
  public final DrawableTextView ilhDuration;

  @NonNull
  public final ImageView ilhIcComplete;

  @NonNull
  public final View ilhLine;

  @NonNull
  public final TextView ilhName;

  @NonNull
  public final LinearLayout ilhPrice;

  @NonNull
  public final TextView ilhPriceTotal;

  @NonNull
  public final TextView ilhScore;

  @NonNull
  public final DrawableTextView ilhStatus;

  @NonNull
  public final TextView ilhTag;

  @NonNull
  public final TextView ilhTime;

  /**
   * The layout's Guideline, held as a view reference. bind treats it like any other required
   * child, so dropping it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline rightGuide;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemListHomeBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView ilhAvatars,
      @NonNull TextView ilhBtnFir, @NonNull TextView ilhBtnSec, @NonNull TextView ilhBtnThird,
      @NonNull DrawableTextView ilhCount, @NonNull ImageView ilhCover,
      @NonNull DrawableTextView ilhDuration, @NonNull ImageView ilhIcComplete,
      @NonNull View ilhLine, @NonNull TextView ilhName, @NonNull LinearLayout ilhPrice,
      @NonNull TextView ilhPriceTotal, @NonNull TextView ilhScore,
      @NonNull DrawableTextView ilhStatus, @NonNull TextView ilhTag, @NonNull TextView ilhTime,
      @NonNull Guideline rightGuide) {
    this.rootView = rootView;
    this.ilhAvatars = ilhAvatars;
    this.ilhBtnFir = ilhBtnFir;
    this.ilhBtnSec = ilhBtnSec;
    this.ilhBtnThird = ilhBtnThird;
    this.ilhCount = ilhCount;
    this.ilhCover = ilhCover;
    this.ilhDuration = ilhDuration;
    this.ilhIcComplete = ilhIcComplete;
    this.ilhLine = ilhLine;
    this.ilhName = ilhName;
    this.ilhPrice = ilhPrice;
    this.ilhPriceTotal = ilhPriceTotal;
    this.ilhScore = ilhScore;
    this.ilhStatus = ilhStatus;
    this.ilhTag = ilhTag;
    this.ilhTime = ilhTime;
    this.rightGuide = rightGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true the view is added by hand
    // afterwards, which needs a non-null parent or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_list_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHomeBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block turns each missing view into a jump to the throw below. The lookups run in
    // this fixed order, so if both ilh_cover and ilh_time are absent, only ilh_cover is reported.
    missingId: {
      id = R.id.ilh_avatars;
      RecyclerView ilhAvatars = ViewBindings.findChildViewById(rootView, id);
      if (ilhAvatars == null) {
        break missingId;
      }

      id = R.id.ilh_btn_fir;
      TextView ilhBtnFir = ViewBindings.findChildViewById(rootView, id);
      if (ilhBtnFir == null) {
        break missingId;
      }

      id = R.id.ilh_btn_sec;
      TextView ilhBtnSec = ViewBindings.findChildViewById(rootView, id);
      if (ilhBtnSec == null) {
        break missingId;
      }

      id = R.id.ilh_btn_third;
      TextView ilhBtnThird = ViewBindings.findChildViewById(rootView, id);
      if (ilhBtnThird == null) {
        break missingId;
      }

      id = R.id.ilh_count;
      DrawableTextView ilhCount = ViewBindings.findChildViewById(rootView, id);
      if (ilhCount == null) {
        break missingId;
      }

      id = R.id.ilh_cover;
      ImageView ilhCover = ViewBindings.findChildViewById(rootView, id);
      if (ilhCover == null) {
        break missingId;
      }

      id = R.id.ilh_duration;
      DrawableTextView ilhDuration = ViewBindings.findChildViewById(rootView, id);
      if (ilhDuration == null) {
        break missingId;
      }

      id = R.id.ilh_ic_complete;
      ImageView ilhIcComplete = ViewBindings.findChildViewById(rootView, id);
      if (ilhIcComplete == null) {
        break missingId;
      }

      id = R.id.ilh_line;
      View ilhLine = ViewBindings.findChildViewById(rootView, id);
      if (ilhLine == null) {
        break missingId;
      }

      id = R.id.ilh_name;
      TextView ilhName = ViewBindings.findChildViewById(rootView, id);
      if (ilhName == null) {
        break missingId;
      }

      id = R.id.ilh_price;
      LinearLayout ilhPrice = ViewBindings.findChildViewById(rootView, id);
      if (ilhPrice == null) {
        break missingId;
      }

      id = R.id.ilh_price_total;
      TextView ilhPriceTotal = ViewBindings.findChildViewById(rootView, id);
      if (ilhPriceTotal == null) {
        break missingId;
      }

      id = R.id.ilh_score;
      TextView ilhScore = ViewBindings.findChildViewById(rootView, id);
      if (ilhScore == null) {
        break missingId;
      }

      id = R.id.ilh_status;
      DrawableTextView ilhStatus = ViewBindings.findChildViewById(rootView, id);
      if (ilhStatus == null) {
        break missingId;
      }

      id = R.id.ilh_tag;
      TextView ilhTag = ViewBindings.findChildViewById(rootView, id);
      if (ilhTag == null) {
        break missingId;
      }

      id = R.id.ilh_time;
      TextView ilhTime = ViewBindings.findChildViewById(rootView, id);
      if (ilhTime == null) {
        break missingId;
      }

      id = R.id.right_guide;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout, otherwise it throws
      // ClassCastException even when every child was found.
      return new ItemListHomeBinding((FrameLayout) rootView, ilhAvatars, ilhBtnFir, ilhBtnSec,
          ilhBtnThird, ilhCount, ilhCover, ilhDuration, ilhIcComplete, ilhLine, ilhName, ilhPrice,
          ilhPriceTotal, ilhScore, ilhStatus, ilhTag, ilhTime, rightGuide);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/ilh_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
