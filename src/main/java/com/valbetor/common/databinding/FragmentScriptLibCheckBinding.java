/*
 * Binds the fragment_script_lib_check layout, a LinearLayout root with a back ImageView, a search
 * EditText, a RelativeLayout under fsl_title, a TextView under title and two included layouts.
 * bind resolves the six ids in a fixed order. The included views at fsl_lv and fsl_st are wrapped
 * in LayoutRefreshRvBinding and ItemMainSxStBinding, so callers reach their inner views through
 * those nested bindings. Any missing id stops binding with a NullPointerException naming it.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.core.databinding.LayoutRefreshRvBinding;

public final class FragmentScriptLibCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the plain id back rather than an fsl_ prefixed one; findChildViewById returns the first
   * view carrying it below the root.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final LayoutRefreshRvBinding fslLv;

  @NonNull
  public final EditText fslSearch;

  /**
   * ItemMainSxStBinding comes from this same package, unlike the core-package nested binding
   * above.
   */
  @NonNull
  public final ItemMainSxStBinding fslSt;

  @NonNull
  public final RelativeLayout fslTitle;

  @NonNull
  public final TextView title;

  private FragmentScriptLibCheckBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LayoutRefreshRvBinding fslLv, @NonNull EditText fslSearch,
      @NonNull ItemMainSxStBinding fslSt, @NonNull RelativeLayout fslTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.fslLv = fslLv;
    this.fslSearch = fslSearch;
    this.fslSt = fslSt;
    this.fslTitle = fslTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptLibCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptLibCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params; attaching is done afterwards by addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_script_lib_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptLibCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fsl_lv;
      View fslLv = ViewBindings.findChildViewById(rootView, id);
      if (fslLv == null) {
        break missingId;
      }
      LayoutRefreshRvBinding binding_fslLv = LayoutRefreshRvBinding.bind(fslLv);

      id = R.id.fsl_search;
      EditText fslSearch = ViewBindings.findChildViewById(rootView, id);
      if (fslSearch == null) {
        break missingId;
      }

      id = R.id.fsl_st;
      View fslSt = ViewBindings.findChildViewById(rootView, id);
      if (fslSt == null) {
        break missingId;
      }
      // Wrapped only after its null check, so ItemMainSxStBinding.bind gets a non-null view from
      // here.
      ItemMainSxStBinding binding_fslSt = ItemMainSxStBinding.bind(fslSt);

      id = R.id.fsl_title;
      RelativeLayout fslTitle = ViewBindings.findChildViewById(rootView, id);
      if (fslTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentScriptLibCheckBinding((LinearLayout) rootView, back, binding_fslLv,
          fslSearch, binding_fslSt, fslTitle, title);
    }
    // With back present but fsl_lv missing, the message names fsl_lv and the remaining four ids
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
