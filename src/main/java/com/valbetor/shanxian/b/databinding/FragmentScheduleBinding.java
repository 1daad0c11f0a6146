/*
 * Binds the fragment_schedule layout, whose root is a LinearLayout, to three typed children: a
 * plain View, a ViewPager2 and a TabLayout. inflate creates the view tree and passes its root to
 * bind, which must find each child before it builds the holder. If any child is missing, bind
 * throws instead of returning a half-filled object.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valbetor.shanxian.b.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fsLine;

  @NonNull
  public final ViewPager2 fsVp;

  @NonNull
  public final TabLayout fsWeek;

  private FragmentScheduleBinding(@NonNull LinearLayout rootView, @NonNull View fsLine,
      @NonNull ViewPager2 fsVp, @NonNull TabLayout fsWeek) {
    this.rootView = rootView;
    this.fsLine = fsLine;
    this.fsVp = fsVp;
    this.fsWeek = fsWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added afterwards, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Checks fs_line, then fs_vp, then fs_week. A null result leaves the block with id naming that
    // view, so if only fs_vp is missing the message names fs_vp.
    missingId: {
      id = R.id.fs_line;
      // Typed as a plain View, so any widget with this ID satisfies the lookup.
      View fsLine = ViewBindings.findChildViewById(rootView, id);
      if (fsLine == null) {
        break missingId;
      }

      id = R.id.fs_vp;
      ViewPager2 fsVp = ViewBindings.findChildViewById(rootView, id);
      if (fsVp == null) {
        break missingId;
      }

      id = R.id.fs_week;
      TabLayout fsWeek = ViewBindings.findChildViewById(rootView, id);
      if (fsWeek == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentScheduleBinding((LinearLayout) rootView, fsLine, fsVp, fsWeek);
    }
    // Only the first missing view in check order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
