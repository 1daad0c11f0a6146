/*
 * Binds the include_aod_player layout into a caller's container and keeps typed references to
 * seven views: four TextViews, a DrawableTextView, a RecyclerView and a LinearLayout. inflate
 * attaches the layout's views to the given parent and binds that parent, so the parent doubles as
 * the root. bind finds the ids in a fixed order and throws on the first absent one, so every field
 * of a built object is set.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.shanxian.resource.DrawableTextView;

import java.util.Objects;

public final class IncludeAodPlayerBinding implements ViewBinding {
  /**
   * The view bind was given; after inflate that is the caller's parent, not lapRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aodBoarding;

  @NonNull
  public final DrawableTextView aodBoardingCount;

  @NonNull
  public final TextView aodGetOff;

  @NonNull
  public final TextView aodHelpHalf;

  @NonNull
  public final TextView aodJumpOff;

  @NonNull
  public final RecyclerView aodPlayer;

  /**
   * A LinearLayout found among rootView's descendants, so it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout lapRoot;

  private IncludeAodPlayerBinding(@NonNull View rootView, @NonNull TextView aodBoarding,
      @NonNull DrawableTextView aodBoardingCount, @NonNull TextView aodGetOff,
      @NonNull TextView aodHelpHalf, @NonNull TextView aodJumpOff,
      @NonNull RecyclerView aodPlayer, @NonNull LinearLayout lapRoot) {
    this.rootView = rootView;
    this.aodBoarding = aodBoarding;
    this.aodBoardingCount = aodBoardingCount;
    this.aodGetOff = aodGetOff;
    this.aodHelpHalf = aodHelpHalf;
    this.aodJumpOff = aodJumpOff;
    this.aodPlayer = aodPlayer;
    this.lapRoot = lapRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Refuses a null parent with a NullPointerException reading "parent", because the inflate
    // below attaches to it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_aod_player, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeAodPlayerBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.aod_boarding;
      TextView aodBoarding = ViewBindings.findChildViewById(rootView, id);
      if (aodBoarding == null) {
        break missingId;
      }

      id = R.id.aod_boarding_count;
      // The value is cast to DrawableTextView on assignment, so a view with this id of any other
      // class throws ClassCastException instead of breaking out.
      DrawableTextView aodBoardingCount = ViewBindings.findChildViewById(rootView, id);
      if (aodBoardingCount == null) {
        break missingId;
      }

      id = R.id.aod_get_off;
      TextView aodGetOff = ViewBindings.findChildViewById(rootView, id);
      if (aodGetOff == null) {
        break missingId;
      }

      id = R.id.aod_help_half;
      TextView aodHelpHalf = ViewBindings.findChildViewById(rootView, id);
      if (aodHelpHalf == null) {
        break missingId;
      }

      id = R.id.aod_jump_off;
      TextView aodJumpOff = ViewBindings.findChildViewById(rootView, id);
      if (aodJumpOff == null) {
        break missingId;
      }

      id = R.id.aod_player;
      RecyclerView aodPlayer = ViewBindings.findChildViewById(rootView, id);
      if (aodPlayer == null) {
        break missingId;
      }

      id = R.id.lap_root;
      LinearLayout lapRoot = ViewBindings.findChildViewById(rootView, id);
      if (lapRoot == null) {
        break missingId;
      }

      return new IncludeAodPlayerBinding(rootView, aodBoarding, aodBoardingCount, aodGetOff,
          aodHelpHalf, aodJumpOff, aodPlayer, lapRoot);
    }
    // Example: if aod_player is missing, the five earlier ids were found and id holds
    // R.id.aod_player. lap_root is never searched, and the exception names aod_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
