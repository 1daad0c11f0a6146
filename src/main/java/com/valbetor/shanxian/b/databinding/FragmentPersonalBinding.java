/*
 * Binds the fragment_personal layout, rooted at a FrameLayout, to eight typed children, among them
 * a RecyclerView, a MaterialButton and a RelativeLayout. bind resolves them one by one in the
 * order written and hands them to the private constructor only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first id it did not find. Both inflate
 * overloads end in bind, so they share that check.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valbetor.shanxian.b.R;

public final class FragmentPersonalBinding implements ViewBinding {
  /**
   * Root view, cast to FrameLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fpAvatar;

  @NonNull
  public final TextView fpPersonalInfo;

  @NonNull
  public final RecyclerView fpRv;

  @NonNull
  public final ImageView fpSetting;

  @NonNull
  public final MaterialButton fpStart;

  @NonNull
  public final RelativeLayout fpTitle;

  @NonNull
  public final TextView fpTitleText;

  /**
   * Looked up under R.id.head_bg, exactly as named, and checked last in bind.
   */
  @NonNull
  public final ImageView headBg;

  private FragmentPersonalBinding(@NonNull FrameLayout rootView, @NonNull ImageView fpAvatar,
      @NonNull TextView fpPersonalInfo, @NonNull RecyclerView fpRv, @NonNull ImageView fpSetting,
      @NonNull MaterialButton fpStart, @NonNull RelativeLayout fpTitle,
      @NonNull TextView fpTitleText, @NonNull ImageView headBg) {
    this.rootView = rootView;
    this.fpAvatar = fpAvatar;
    this.fpPersonalInfo = fpPersonalInfo;
    this.fpRv = fpRv;
    this.fpSetting = fpSetting;
    this.fpStart = fpStart;
    this.fpTitle = fpTitle;
    this.fpTitleText = fpTitleText;
    this.headBg = headBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so a true attachToParent leads to
    // exactly one addView call below, made only after inflation has finished.
    View root = inflater.inflate(R.layout.fragment_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fp_avatar;
      ImageView fpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fpAvatar == null) {
        break missingId;
      }

      id = R.id.fp_personal_info;
      TextView fpPersonalInfo = ViewBindings.findChildViewById(rootView, id);
      if (fpPersonalInfo == null) {
        break missingId;
      }

      id = R.id.fp_rv;
      // bind only finds the RecyclerView and sets nothing on it; any adapter or other setup is
      // left to the caller.
      RecyclerView fpRv = ViewBindings.findChildViewById(rootView, id);
      if (fpRv == null) {
        break missingId;
      }

      id = R.id.fp_setting;
      ImageView fpSetting = ViewBindings.findChildViewById(rootView, id);
      if (fpSetting == null) {
        break missingId;
      }

      id = R.id.fp_start;
      MaterialButton fpStart = ViewBindings.findChildViewById(rootView, id);
      if (fpStart == null) {
        break missingId;
      }

      id = R.id.fp_title;
      RelativeLayout fpTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpTitle == null) {
        break missingId;
      }

      id = R.id.fp_title_text;
      TextView fpTitleText = ViewBindings.findChildViewById(rootView, id);
      if (fpTitleText == null) {
        break missingId;
      }

      // Last lookup: if only head_bg is absent, the seven views already found are dropped, because
      // the exception is thrown instead of building a binding.
      id = R.id.head_bg;
      ImageView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      // The cast requires rootView to be a FrameLayout; a root of another class throws
      // ClassCastException here.
      return new FragmentPersonalBinding((FrameLayout) rootView, fpAvatar, fpPersonalInfo, fpRv,
          fpSetting, fpStart, fpTitle, fpTitleText, headBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
