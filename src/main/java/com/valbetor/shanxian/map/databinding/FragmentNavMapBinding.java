/*
 * Binds the fragment_nav_map layout, rooted in a FrameLayout, to a TextView, an ImageView and a
 * TitleBar. inflate builds the view tree from that resource and passes the root to bind. bind
 * finds the three required children by id and stores them with the root. If any id is absent, bind
 * throws a NullPointerException naming it, so the fields are never null once built.
 */
package com.valbetor.shanxian.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.map.R;

public final class FragmentNavMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fnmAddress;

  @NonNull
  public final ImageView fnmNav;

  @NonNull
  public final TitleBar fnmTitle;

  private FragmentNavMapBinding(@NonNull FrameLayout rootView, @NonNull TextView fnmAddress,
      @NonNull ImageView fnmNav, @NonNull TitleBar fnmTitle) {
    this.rootView = rootView;
    this.fnmAddress = fnmAddress;
    this.fnmNav = fnmNav;
    this.fnmTitle = fnmTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root stays detached without parent layout params.
   */
  @NonNull
  public static FragmentNavMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call. parent only shapes layout params, and the root is
    // added by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nav_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavMapBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break reports the first missing view. For example,
    // if fnm_address resolves but fnm_nav does not, the message names fnm_nav.
    missingId: {
      id = R.id.fnm_address;
      TextView fnmAddress = ViewBindings.findChildViewById(rootView, id);
      if (fnmAddress == null) {
        break missingId;
      }

      id = R.id.fnm_nav;
      ImageView fnmNav = ViewBindings.findChildViewById(rootView, id);
      if (fnmNav == null) {
        break missingId;
      }

      id = R.id.fnm_title;
      TitleBar fnmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fnmTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentNavMapBinding((FrameLayout) rootView, fnmAddress, fnmNav, fnmTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
