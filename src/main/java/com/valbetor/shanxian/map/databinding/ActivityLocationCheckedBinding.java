/*
 * Binds the activity_location_checked layout, whose root is a FrameLayout, to typed view
 * references. inflate builds the view tree from that resource and passes its root to bind. bind
 * finds five required children by id, among them a LinearLayoutCompat, a DrawableTextView and an
 * EditText, and keeps them with the root in final fields. If any id is missing from the layout,
 * bind throws a NullPointerException naming it, so callers can use every field without null
 * checks.
 */
package com.valbetor.shanxian.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.map.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class ActivityLocationCheckedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat alcBtnCheck;

  @NonNull
  public final TextView alcCancel;

  @NonNull
  public final DrawableTextView alcCity;

  @NonNull
  public final AppCompatImageView alcClearInput;

  @NonNull
  public final EditText alcSearchInput;

  private ActivityLocationCheckedBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat alcBtnCheck, @NonNull TextView alcCancel,
      @NonNull DrawableTextView alcCity, @NonNull AppCompatImageView alcClearInput,
      @NonNull EditText alcSearchInput) {
    this.rootView = rootView;
    this.alcBtnCheck = alcBtnCheck;
    this.alcCancel = alcCancel;
    this.alcCity = alcCity;
    this.alcClearInput = alcClearInput;
    this.alcSearchInput = alcSearchInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, so the root is left detached with no parent layout
   * params.
   */
  @NonNull
  public static ActivityLocationCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationCheckedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call, so a parent given here only contributes layout params.
    // The root is added to parent explicitly when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_location_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationCheckedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before looking the view up, so on break id still holds the id that
    // failed. For example, if alc_btn_check, alc_cancel and alc_city resolve but alc_clear_input
    // does not, the message names alc_clear_input and alc_search_input is never tried.
    missingId: {
      id = R.id.alc_btn_check;
      LinearLayoutCompat alcBtnCheck = ViewBindings.findChildViewById(rootView, id);
      if (alcBtnCheck == null) {
        break missingId;
      }

      id = R.id.alc_cancel;
      TextView alcCancel = ViewBindings.findChildViewById(rootView, id);
      if (alcCancel == null) {
        break missingId;
      }

      id = R.id.alc_city;
      DrawableTextView alcCity = ViewBindings.findChildViewById(rootView, id);
      if (alcCity == null) {
        break missingId;
      }

      id = R.id.alc_clear_input;
      AppCompatImageView alcClearInput = ViewBindings.findChildViewById(rootView, id);
      if (alcClearInput == null) {
        break missingId;
      }

      id = R.id.alc_search_input;
      EditText alcSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (alcSearchInput == null) {
        break missingId;
      }

      // Unlike layouts with a ConstraintLayout root, this root must be a FrameLayout, or the cast
      // throws ClassCastException.
      return new ActivityLocationCheckedBinding((FrameLayout) rootView, alcBtnCheck, alcCancel,
          alcCity, alcClearInput, alcSearchInput);
    }
    // Reached only through a break. getResourceName yields the package:id/entry form of the failed
    // id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
