/*
 * Binds the include_aod_follow layout into a caller's container and keeps typed references to its
 * four named views: a RecyclerView, a DrawableTextView and two TextViews. inflate adds the
 * layout's views straight into the given parent and then binds that parent, so the parent itself
 * becomes the root. bind checks each id in turn and throws on the first one missing, so a built
 * object never holds a null view.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.shanxian.resource.DrawableTextView;

import java.util.Objects;

public final class IncludeAodFollowBinding implements ViewBinding {
  /**
   * The view bind received; after inflate this is the caller's container, not a view from this
   * layout, and getRoot hands it back.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView aodFollow;

  @NonNull
  public final DrawableTextView aodFollowCount;

  @NonNull
  public final TextView aodFollowMore;

  @NonNull
  public final TextView aodPayForFriends;

  private IncludeAodFollowBinding(@NonNull View rootView, @NonNull RecyclerView aodFollow,
      @NonNull DrawableTextView aodFollowCount, @NonNull TextView aodFollowMore,
      @NonNull TextView aodPayForFriends) {
    this.rootView = rootView;
    this.aodFollow = aodFollow;
    this.aodFollowCount = aodFollowCount;
    this.aodFollowMore = aodFollowMore;
    this.aodPayForFriends = aodPayForFriends;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAodFollowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate below attaches to parent, so a null parent is refused up front with
    // a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_aod_follow, parent);
    // Binding the parent rather than using inflate's return value works because the lookups search
    // beneath it, where the new views now sit.
    return bind(parent);
  }

  @NonNull
  public static IncludeAodFollowBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.aod_follow;
      RecyclerView aodFollow = ViewBindings.findChildViewById(rootView, id);
      if (aodFollow == null) {
        break missingId;
      }

      id = R.id.aod_follow_count;
      DrawableTextView aodFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (aodFollowCount == null) {
        break missingId;
      }

      id = R.id.aod_follow_more;
      TextView aodFollowMore = ViewBindings.findChildViewById(rootView, id);
      if (aodFollowMore == null) {
        break missingId;
      }

      id = R.id.aod_pay_for_friends;
      TextView aodPayForFriends = ViewBindings.findChildViewById(rootView, id);
      if (aodPayForFriends == null) {
        break missingId;
      }

      return new IncludeAodFollowBinding(rootView, aodFollow, aodFollowCount, aodFollowMore,
          aodPayForFriends);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
