/*
 * Binds the activity_map_poi layout, rooted in a CoordinatorLayout, to typed view references.
 * inflate builds the view tree from that resource and passes its root to bind. bind finds five
 * required children by id, including a DrawableTextView, a RecyclerView, an EditText and a
 * TitleBar, and keeps them with the root in final fields. A layout missing any of those ids makes
 * bind throw a NullPointerException that names it, so no field is null on a built instance.
 */
package com.valbetor.shanxian.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.map.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class ActivityMapPoiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final DrawableTextView ampCity;

  @NonNull
  public final AppCompatImageView ampClearInput;

  @NonNull
  public final RecyclerView ampRv;

  @NonNull
  public final EditText ampSearchInput;

  @NonNull
  public final TitleBar ampTitle;

  private ActivityMapPoiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull DrawableTextView ampCity, @NonNull AppCompatImageView ampClearInput,
      @NonNull RecyclerView ampRv, @NonNull EditText ampSearchInput, @NonNull TitleBar ampTitle) {
    this.rootView = rootView;
    this.ampCity = ampCity;
    this.ampClearInput = ampClearInput;
    this.ampRv = ampRv;
    this.ampSearchInput = ampSearchInput;
    this.ampTitle = ampTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, leaving the root detached and without parent layout
   * params.
   */
  @NonNull
  public static ActivityMapPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and when
    // attachToParent is true the root is added to it by hand.
    View root = inflater.inflate(R.layout.activity_map_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPoiBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the first view not found in this
    // order. For example, if amp_city and amp_clear_input resolve but amp_rv does not, the message
    // names amp_rv and the later ids are not checked.
    missingId: {
      id = R.id.amp_city;
      DrawableTextView ampCity = ViewBindings.findChildViewById(rootView, id);
      if (ampCity == null) {
        break missingId;
      }

      id = R.id.amp_clear_input;
      AppCompatImageView ampClearInput = ViewBindings.findChildViewById(rootView, id);
      if (ampClearInput == null) {
        break missingId;
      }

      id = R.id.amp_rv;
      RecyclerView ampRv = ViewBindings.findChildViewById(rootView, id);
      if (ampRv == null) {
        break missingId;
      }

      id = R.id.amp_search_input;
      EditText ampSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (ampSearchInput == null) {
        break missingId;
      }

      id = R.id.amp_title;
      TitleBar ampTitle = ViewBindings.findChildViewById(rootView, id);
      if (ampTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; a different root type throws ClassCastException at
      // this cast.
      return new ActivityMapPoiBinding((CoordinatorLayout) rootView, ampCity, ampClearInput, ampRv,
          ampSearchInput, ampTitle);
    }
    // Only reached by a break. The numeric id is turned into its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
