/*
 * Gives typed, non-null access to the three required children of the fragment_conversation layout:
 * an ImageView, a TabLayout and a ViewPager2 under a LinearLayout root. Both inflate overloads
 * pass the inflated root to bind. bind checks each id in turn and builds the binding only when all
 * three are found; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valbetor.shanxian.im.R;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fcAddBtn;

  @NonNull
  public final TabLayout fcTab;

  @NonNull
  public final ViewPager2 fcVp;

  private FragmentConversationBinding(@NonNull LinearLayout rootView, @NonNull ImageView fcAddBtn,
      @NonNull TabLayout fcTab, @NonNull ViewPager2 fcVp) {
    this.rootView = rootView;
    this.fcAddBtn = fcAddBtn;
    this.fcTab = fcTab;
    this.fcVp = fcVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root instead of parent while still taking layout params from
    // parent; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null lookup breaks out before the constructor; because fc_add_btn is checked first, it is
    // the one reported when it and fc_vp are both absent.
    missingId: {
      id = R.id.fc_add_btn;
      ImageView fcAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (fcAddBtn == null) {
        break missingId;
      }

      id = R.id.fc_tab;
      TabLayout fcTab = ViewBindings.findChildViewById(rootView, id);
      if (fcTab == null) {
        break missingId;
      }

      id = R.id.fc_vp;
      ViewPager2 fcVp = ViewBindings.findChildViewById(rootView, id);
      if (fcVp == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast throws ClassCastException if the passed root is
      // not a LinearLayout.
      return new FragmentConversationBinding((LinearLayout) rootView, fcAddBtn, fcTab, fcVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
