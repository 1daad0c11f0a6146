/*
 * Binds the eleven child views of layout_organizing, whose root is a CardView, to typed fields.
 * Eight of them are text views: address, clothing, distance, lack, limit, name, status and time.
 * The other three are a cover image, a members LinearLayout and an inner ConstraintLayout. Callers
 * either inflate the layout or pass an existing root to bind. bind looks up the ids in
 * alphabetical field order and stops at the first absent one, so a binding exists only once all
 * eleven views were found and none of its fields is null.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.im.R;

public final class LayoutOrganizingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView loAddress;

  @NonNull
  public final TextView loClothing;

  @NonNull
  public final ImageView loCover;

  @NonNull
  public final TextView loDistance;

  @NonNull
  public final TextView loLack;

  @NonNull
  public final TextView loLimit;

  @NonNull
  public final LinearLayout loMembers;

  @NonNull
  public final TextView loName;

  /**
   * Found among the card's descendants, so it is a separate view from the CardView that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout loRoot;

  @NonNull
  public final TextView loStatus;

  @NonNull
  public final TextView loTime;

  /**
   * Private, so an instance exists only after bind has found every view.
   */
  private LayoutOrganizingBinding(@NonNull CardView rootView, @NonNull TextView loAddress,
      @NonNull TextView loClothing, @NonNull ImageView loCover, @NonNull TextView loDistance,
      @NonNull TextView loLack, @NonNull TextView loLimit, @NonNull LinearLayout loMembers,
      @NonNull TextView loName, @NonNull ConstraintLayout loRoot, @NonNull TextView loStatus,
      @NonNull TextView loTime) {
    this.rootView = rootView;
    this.loAddress = loAddress;
    this.loClothing = loClothing;
    this.loCover = loCover;
    this.loDistance = loDistance;
    this.loLack = loLack;
    this.loLimit = loLimit;
    this.loMembers = loMembers;
    this.loName = loName;
    this.loRoot = loRoot;
    this.loStatus = loStatus;
    this.loTime = loTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not applied, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrganizingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches at most once, through addView, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_organizing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrganizingBinding bind(@NonNull View rootView) {
    // id holds the view currently being looked up, so the error can name it
    int id;
    // Each lookup runs in field order and leaves the block on the first null with id still naming
    // that view; a layout missing lo_members passes the six earlier checks and never searches
    // lo_name through lo_time.
    missingId: {
      id = R.id.lo_address;
      TextView loAddress = ViewBindings.findChildViewById(rootView, id);
      if (loAddress == null) {
        break missingId;
      }

      id = R.id.lo_clothing;
      TextView loClothing = ViewBindings.findChildViewById(rootView, id);
      if (loClothing == null) {
        break missingId;
      }

      id = R.id.lo_cover;
      ImageView loCover = ViewBindings.findChildViewById(rootView, id);
      if (loCover == null) {
        break missingId;
      }

      id = R.id.lo_distance;
      TextView loDistance = ViewBindings.findChildViewById(rootView, id);
      if (loDistance == null) {
        break missingId;
      }

      id = R.id.lo_lack;
      TextView loLack = ViewBindings.findChildViewById(rootView, id);
      if (loLack == null) {
        break missingId;
      }

      id = R.id.lo_limit;
      TextView loLimit = ViewBindings.findChildViewById(rootView, id);
      if (loLimit == null) {
        break missingId;
      }

      id = R.id.lo_members;
      LinearLayout loMembers = ViewBindings.findChildViewById(rootView, id);
      if (loMembers == null) {
        break missingId;
      }

      id = R.id.lo_name;
      TextView loName = ViewBindings.findChildViewById(rootView, id);
      if (loName == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById skips the view it starts from, so lo_root must be a
      // descendant of the card, not the card itself.
      id = R.id.lo_root;
      ConstraintLayout loRoot = ViewBindings.findChildViewById(rootView, id);
      if (loRoot == null) {
        break missingId;
      }

      id = R.id.lo_status;
      TextView loStatus = ViewBindings.findChildViewById(rootView, id);
      if (loStatus == null) {
        break missingId;
      }

      id = R.id.lo_time;
      TextView loTime = ViewBindings.findChildViewById(rootView, id);
      if (loTime == null) {
        break missingId;
      }

      // Requires a CardView root; any other root type fails with ClassCastException even after all
      // ids were found.
      return new LayoutOrganizingBinding((CardView) rootView, loAddress, loClothing, loCover,
          loDistance, loLack, loLimit, loMembers, loName, loRoot, loStatus, loTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
