/*
 * Holds typed references to the views of the layout_organize_star_time layout so callers can skip
 * repeated id lookups. inflate adds the layout's content straight into the given parent. It then
 * calls bind on that parent, so the parent itself becomes the root. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;
import com.valbetor.shanxian.resource.DMSTextView;

import java.util.Objects;

public final class LayoutOrganizeStarTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View aodDateBg;

  @NonNull
  public final TextView aodOpenDateText;

  @NonNull
  public final TextView aodOpenTime;

  @NonNull
  public final DMSTextView aodRemain;

  @NonNull
  public final View aodTimeBg;

  private LayoutOrganizeStarTimeBinding(@NonNull View rootView, @NonNull View aodDateBg,
      @NonNull TextView aodOpenDateText, @NonNull TextView aodOpenTime,
      @NonNull DMSTextView aodRemain, @NonNull View aodTimeBg) {
    this.rootView = rootView;
    this.aodDateBg = aodDateBg;
    this.aodOpenDateText = aodOpenDateText;
    this.aodOpenTime = aodOpenTime;
    this.aodRemain = aodRemain;
    this.aodTimeBg = aodTimeBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrganizeStarTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the detached inflate overloads elsewhere in the package, a parent is required here.
    // The two-argument LayoutInflater.inflate attaches the content to a non-null parent, and the
    // children are then resolved against it. requireNonNull rejects a null parent up front with
    // the message parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_organize_star_time, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutOrganizeStarTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out leaves id holding the first missing
    // view. For example, if aod_date_bg and aod_open_date_text resolve but aod_open_time does not,
    // the block exits with id = R.id.aod_open_time and the error names that resource; later ids
    // are never checked.
    missingId: {
      id = R.id.aod_date_bg;
      View aodDateBg = ViewBindings.findChildViewById(rootView, id);
      if (aodDateBg == null) {
        break missingId;
      }

      id = R.id.aod_open_date_text;
      TextView aodOpenDateText = ViewBindings.findChildViewById(rootView, id);
      if (aodOpenDateText == null) {
        break missingId;
      }

      id = R.id.aod_open_time;
      TextView aodOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (aodOpenTime == null) {
        break missingId;
      }

      id = R.id.aod_remain;
      DMSTextView aodRemain = ViewBindings.findChildViewById(rootView, id);
      if (aodRemain == null) {
        break missingId;
      }

      id = R.id.aod_time_bg;
      View aodTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (aodTimeBg == null) {
        break missingId;
      }

      return new LayoutOrganizeStarTimeBinding(rootView, aodDateBg, aodOpenDateText, aodOpenTime,
          aodRemain, aodTimeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
