/*
 * Gives typed access to the fragment_norify layout: five SwitchCompat toggles, a RecyclerView, a
 * TextView and a TitleBar under a LinearLayout root. Callers get an instance from inflate, which
 * creates the tree and calls bind, or from bind on an existing tree. bind checks every child
 * before the private constructor runs, so every public field is non-null.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentNorifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each switch field holds the widget itself; its checked state lives on the SwitchCompat and is
   * not stored in this binding.
   */
  @NonNull
  public final SwitchCompat fnHelp;

  @NonNull
  public final SwitchCompat fnJump;

  @NonNull
  public final SwitchCompat fnOrders;

  @NonNull
  public final SwitchCompat fnOrganized;

  @NonNull
  public final RecyclerView fnRv;

  @NonNull
  public final TextView fnSelect;

  @NonNull
  public final SwitchCompat fnStart;

  @NonNull
  public final TitleBar fnTitle;

  private FragmentNorifyBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat fnHelp,
      @NonNull SwitchCompat fnJump, @NonNull SwitchCompat fnOrders,
      @NonNull SwitchCompat fnOrganized, @NonNull RecyclerView fnRv, @NonNull TextView fnSelect,
      @NonNull SwitchCompat fnStart, @NonNull TitleBar fnTitle) {
    this.rootView = rootView;
    this.fnHelp = fnHelp;
    this.fnJump = fnJump;
    this.fnOrders = fnOrders;
    this.fnOrganized = fnOrganized;
    this.fnRv = fnRv;
    this.fnSelect = fnSelect;
    this.fnStart = fnStart;
    this.fnTitle = fnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNorifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNorifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is always the layout's own root, because attaching is never delegated
    // to the inflater. attachToParent set to true requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_norify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNorifyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, from fn_help to fn_title, and stop at the first absent id,
    // so if fn_jump and fn_rv are both missing, only fn_jump is reported.
    missingId: {
      id = R.id.fn_help;
      SwitchCompat fnHelp = ViewBindings.findChildViewById(rootView, id);
      if (fnHelp == null) {
        break missingId;
      }

      id = R.id.fn_jump;
      SwitchCompat fnJump = ViewBindings.findChildViewById(rootView, id);
      if (fnJump == null) {
        break missingId;
      }

      id = R.id.fn_orders;
      SwitchCompat fnOrders = ViewBindings.findChildViewById(rootView, id);
      if (fnOrders == null) {
        break missingId;
      }

      id = R.id.fn_organized;
      SwitchCompat fnOrganized = ViewBindings.findChildViewById(rootView, id);
      if (fnOrganized == null) {
        break missingId;
      }

      id = R.id.fn_rv;
      RecyclerView fnRv = ViewBindings.findChildViewById(rootView, id);
      if (fnRv == null) {
        break missingId;
      }

      id = R.id.fn_select;
      TextView fnSelect = ViewBindings.findChildViewById(rootView, id);
      if (fnSelect == null) {
        break missingId;
      }

      id = R.id.fn_start;
      SwitchCompat fnStart = ViewBindings.findChildViewById(rootView, id);
      if (fnStart == null) {
        break missingId;
      }

      id = R.id.fn_title;
      TitleBar fnTitle = ViewBindings.findChildViewById(rootView, id);
      if (fnTitle == null) {
        break missingId;
      }

      // This is reached only when all eight lookups have succeeded; the cast requires the layout
      // root to be a LinearLayout.
      return new FragmentNorifyBinding((LinearLayout) rootView, fnHelp, fnJump, fnOrders,
          fnOrganized, fnRv, fnSelect, fnStart, fnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
