/*
 * Binds the include_aod_introduce layout into a caller's container and keeps a typed reference to
 * its one required TextView, aod_introduce; inflate attaches the views to the given parent and
 * binds that parent, which becomes the root.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;

import java.util.Objects;

public final class IncludeAodIntroduceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView aodIntroduce;

  private IncludeAodIntroduceBinding(@NonNull View rootView, @NonNull TextView aodIntroduce) {
    this.rootView = rootView;
    this.aodIntroduce = aodIntroduce;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAodIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parents are refused here because the two-argument inflate attaches to parent and bind
    // then searches it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_aod_introduce, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeAodIntroduceBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.aod_introduce;
      TextView aodIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (aodIntroduce == null) {
        break missingId;
      }

      return new IncludeAodIntroduceBinding(rootView, aodIntroduce);
    }
    // Only reachable when aod_introduce is absent under rootView, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
