/*
 * Binds the activity_city_select layout to typed view references, including the custom TitleBar
 * and WaveSideBarView widgets. inflate builds the view tree from that resource and passes its root
 * to bind. bind finds five required child views by id and stores them, with the root, in final
 * fields. If any id is absent, bind throws a NullPointerException naming that id, so every public
 * field is non-null once an instance exists.
 */
package com.valbetor.shanxian.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.core.widget.slidebar.WaveSideBarView;
import com.valbetor.shanxian.map.R;

public final class ActivityCitySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView acsClear;

  @NonNull
  public final RecyclerView acsRv;

  @NonNull
  public final EditText acsSearch;

  @NonNull
  public final WaveSideBarView acsSlide;

  @NonNull
  public final TitleBar acsTitle;

  private ActivityCitySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView acsClear, @NonNull RecyclerView acsRv, @NonNull EditText acsSearch,
      @NonNull WaveSideBarView acsSlide, @NonNull TitleBar acsTitle) {
    this.rootView = rootView;
    this.acsClear = acsClear;
    this.acsRv = acsRv;
    this.acsSearch = acsSearch;
    this.acsSlide = acsSlide;
    this.acsTitle = acsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root carries no parent layout params.
   */
  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. parent only shapes layout params, and the root
    // is added to parent by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each first stores its id. A break therefore reports only the
    // first missing view; for example, if acs_clear, acs_rv and acs_search resolve but acs_slide
    // does not, the message names acs_slide and acs_title is never checked.
    missingId: {
      id = R.id.acs_clear;
      ImageView acsClear = ViewBindings.findChildViewById(rootView, id);
      if (acsClear == null) {
        break missingId;
      }

      id = R.id.acs_rv;
      RecyclerView acsRv = ViewBindings.findChildViewById(rootView, id);
      if (acsRv == null) {
        break missingId;
      }

      id = R.id.acs_search;
      EditText acsSearch = ViewBindings.findChildViewById(rootView, id);
      if (acsSearch == null) {
        break missingId;
      }

      id = R.id.acs_slide;
      WaveSideBarView acsSlide = ViewBindings.findChildViewById(rootView, id);
      if (acsSlide == null) {
        break missingId;
      }

      id = R.id.acs_title;
      TitleBar acsTitle = ViewBindings.findChildViewById(rootView, id);
      if (acsTitle == null) {
        break missingId;
      }

      // This cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ActivityCitySelectBinding((ConstraintLayout) rootView, acsClear, acsRv, acsSearch,
          acsSlide, acsTitle);
    }
    // Only reached through a break. The id is turned into its package:id/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
