/*
 * Binds the fragment_script layout, whose root is a LinearLayout, to an ImageView, a TextView, a
 * TabLayout and a ViewPager2. inflate creates the views and passes its root to bind. bind looks up
 * each child by ID and builds the holder only after all four are found. The fields are final and
 * public, and getRoot returns the stored LinearLayout.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valbetor.shanxian.b.R;

public final class FragmentScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fsAddScript;

  @NonNull
  public final TextView fsStoreCount;

  @NonNull
  public final TabLayout fsTabs;

  @NonNull
  public final ViewPager2 fsVp;

  private FragmentScriptBinding(@NonNull LinearLayout rootView, @NonNull ImageView fsAddScript,
      @NonNull TextView fsStoreCount, @NonNull TabLayout fsTabs, @NonNull ViewPager2 fsVp) {
    this.rootView = rootView;
    this.fsAddScript = fsAddScript;
    this.fsStoreCount = fsStoreCount;
    this.fsTabs = fsTabs;
    this.fsVp = fsVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added afterwards only when attachToParent is true, and
    // that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go fs_add_script, fs_store_count, fs_tabs, fs_vp. A null result exits with id still
    // set to that ID, so when only fs_tabs is absent the error names fs_tabs.
    missingId: {
      id = R.id.fs_add_script;
      ImageView fsAddScript = ViewBindings.findChildViewById(rootView, id);
      if (fsAddScript == null) {
        break missingId;
      }

      id = R.id.fs_store_count;
      TextView fsStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (fsStoreCount == null) {
        break missingId;
      }

      id = R.id.fs_tabs;
      TabLayout fsTabs = ViewBindings.findChildViewById(rootView, id);
      if (fsTabs == null) {
        break missingId;
      }

      id = R.id.fs_vp;
      ViewPager2 fsVp = ViewBindings.findChildViewById(rootView, id);
      if (fsVp == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentScriptBinding((LinearLayout) rootView, fsAddScript, fsStoreCount, fsTabs,
          fsVp);
    }
    // The resource name is looked up only on failure; a successful bind returns before reaching
    // this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
