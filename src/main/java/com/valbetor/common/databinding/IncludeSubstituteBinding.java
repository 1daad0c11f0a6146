/*
 * Binds a RecyclerView and a DrawableTextView from the include_substitute layout, which is
 * inflated straight into a required parent. bind looks both views up under the given root and
 * throws naming the first one missing, so a returned binding never has a null field.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.shanxian.resource.DrawableTextView;

import java.util.Objects;

public final class IncludeSubstituteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView aodSubstitute;

  @NonNull
  public final DrawableTextView aodSubstituteCount;

  private IncludeSubstituteBinding(@NonNull View rootView,
      @NonNull RecyclerView aodSubstitute, @NonNull DrawableTextView aodSubstituteCount) {
    this.rootView = rootView;
    this.aodSubstitute = aodSubstitute;
    this.aodSubstituteCount = aodSubstituteCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachment to parent, then binds against parent itself, so getRoot later returns
   * the parent rather than a view from the layout.
   */
  @NonNull
  public static IncludeSubstituteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_substitute, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeSubstituteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first; when both views are missing, the error names
      // aod_substitute.
      id = R.id.aod_substitute;
      RecyclerView aodSubstitute = ViewBindings.findChildViewById(rootView, id);
      if (aodSubstitute == null) {
        break missingId;
      }

      id = R.id.aod_substitute_count;
      DrawableTextView aodSubstituteCount = ViewBindings.findChildViewById(rootView, id);
      if (aodSubstituteCount == null) {
        break missingId;
      }

      return new IncludeSubstituteBinding(rootView, aodSubstitute, aodSubstituteCount);
    }
    // Only reached by a break; the resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
