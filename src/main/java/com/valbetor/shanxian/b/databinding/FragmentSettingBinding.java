/*
 * Wraps the fragment_setting layout in one object with a typed field for each of its nine named
 * children under a LinearLayout root. Both inflate overloads funnel into bind, which looks the
 * children up in a fixed order. At the first absent id, bind throws a NullPointerException that
 * names it. Otherwise it passes all nine views to the private constructor, which keeps them in
 * public final fields. Custom widgets such as DrawableTextView and TitleBar are matched by type at
 * assignment, so a mismatched class in the layout fails with ClassCastException instead.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout container bound by id like the other views, so callers can act on it apart from
   * fsCacheValue.
   */
  @NonNull
  public final FrameLayout fsCache;

  @NonNull
  public final DrawableTextView fsCacheValue;

  @NonNull
  public final TextView fsLogout;

  @NonNull
  public final DrawableTextView fsNotify;

  /**
   * Only the ProgressBar reference is kept. Its visibility and progress are left entirely to the
   * caller.
   */
  @NonNull
  public final ProgressBar fsProgress;

  @NonNull
  public final SwitchCompat fsRecommend;

  @NonNull
  public final TitleBar fsTitle;

  @NonNull
  public final LinearLayout fsVersion;

  @NonNull
  public final DrawableTextView fsVersionValue;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after all nine
   * lookups succeed.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fsCache,
      @NonNull DrawableTextView fsCacheValue, @NonNull TextView fsLogout,
      @NonNull DrawableTextView fsNotify, @NonNull ProgressBar fsProgress,
      @NonNull SwitchCompat fsRecommend, @NonNull TitleBar fsTitle,
      @NonNull LinearLayout fsVersion, @NonNull DrawableTextView fsVersionValue) {
    this.rootView = rootView;
    this.fsCache = fsCache;
    this.fsCacheValue = fsCacheValue;
    this.fsLogout = fsLogout;
    this.fsNotify = fsNotify;
    this.fsProgress = fsProgress;
    this.fsRecommend = fsRecommend;
    this.fsTitle = fsTitle;
    this.fsVersion = fsVersion;
    this.fsVersionValue = fsVersionValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fs_cache;
      FrameLayout fsCache = ViewBindings.findChildViewById(rootView, id);
      if (fsCache == null) {
        break missingId;
      }

      id = R.id.fs_cache_value;
      DrawableTextView fsCacheValue = ViewBindings.findChildViewById(rootView, id);
      if (fsCacheValue == null) {
        break missingId;
      }

      id = R.id.fs_logout;
      TextView fsLogout = ViewBindings.findChildViewById(rootView, id);
      if (fsLogout == null) {
        break missingId;
      }

      id = R.id.fs_notify;
      DrawableTextView fsNotify = ViewBindings.findChildViewById(rootView, id);
      if (fsNotify == null) {
        break missingId;
      }

      id = R.id.fs_progress;
      ProgressBar fsProgress = ViewBindings.findChildViewById(rootView, id);
      if (fsProgress == null) {
        break missingId;
      }

      id = R.id.fs_recommend;
      SwitchCompat fsRecommend = ViewBindings.findChildViewById(rootView, id);
      if (fsRecommend == null) {
        break missingId;
      }

      id = R.id.fs_title;
      TitleBar fsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsTitle == null) {
        break missingId;
      }

      id = R.id.fs_version;
      // fsVersion is a LinearLayout like the root, but the lookup searches only views below the
      // root, so the root itself cannot satisfy fs_version.
      LinearLayout fsVersion = ViewBindings.findChildViewById(rootView, id);
      if (fsVersion == null) {
        break missingId;
      }

      id = R.id.fs_version_value;
      DrawableTextView fsVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (fsVersionValue == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentSettingBinding((LinearLayout) rootView, fsCache, fsCacheValue, fsLogout,
          fsNotify, fsProgress, fsRecommend, fsTitle, fsVersion, fsVersionValue);
    }
    // id still holds the lookup that broke out. For example, if only fs_notify is missing, the
    // message ends in id/fs_notify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
