/*
 * Binds the fragment_schedule_host layout, whose root is a CoordinatorLayout, to five required
 * children: an ImageView, a FloatingActionButton, a TabLayout, a LinearLayout and a ViewPager2.
 * inflate builds the tree and passes its root to bind. bind searches for each child in turn and
 * builds the holder only when every search succeeds. The fields are final and public, and getRoot
 * returns the stored root.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valbetor.shanxian.b.R;

public final class FragmentScheduleHostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FloatingActionButton fsFab;

  @NonNull
  public final TabLayout fsSwitch;

  @NonNull
  public final LinearLayout fsTitle;

  @NonNull
  public final ViewPager2 fshVp;

  private FragmentScheduleHostBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull FloatingActionButton fsFab, @NonNull TabLayout fsSwitch,
      @NonNull LinearLayout fsTitle, @NonNull ViewPager2 fshVp) {
    this.rootView = rootView;
    this.back = back;
    this.fsFab = fsFab;
    this.fsSwitch = fsSwitch;
    this.fsTitle = fsTitle;
    this.fshVp = fshVp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; adding the view happens after inflation only when attachToParent
    // is true, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.fragment_schedule_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleHostBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block before the constructor runs, and id keeps the ID
    // that was not found.
    missingId: {
      // Checked first, so a layout missing both back and fs_fab reports back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fs_fab;
      FloatingActionButton fsFab = ViewBindings.findChildViewById(rootView, id);
      if (fsFab == null) {
        break missingId;
      }

      id = R.id.fs_switch;
      TabLayout fsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fsSwitch == null) {
        break missingId;
      }

      id = R.id.fs_title;
      LinearLayout fsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsTitle == null) {
        break missingId;
      }

      id = R.id.fsh_vp;
      ViewPager2 fshVp = ViewBindings.findChildViewById(rootView, id);
      if (fshVp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other type throws
      // ClassCastException.
      return new FragmentScheduleHostBinding((CoordinatorLayout) rootView, back, fsFab, fsSwitch,
          fsTitle, fshVp);
    }
    // Builds the message from the resource name of the ID left in id when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
