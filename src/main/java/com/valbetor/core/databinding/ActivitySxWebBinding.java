/*
 * Gives typed access to the activity_sx_web layout: a LinearLayout root and its TitleBar. The
 * inflate overloads inflate detached, attach only when asked, then call bind. bind looks up the
 * one child by id and throws if it is absent.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;
import com.valbetor.core.widget.TitleBar;

public final class ActivitySxWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar aswTitle;

  private ActivitySxWebBinding(@NonNull LinearLayout rootView, @NonNull TitleBar aswTitle) {
    this.rootView = rootView;
    this.aswTitle = aswTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySxWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySxWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the parent only supplies layout params; with attachToParent true,
      // parent must be non-null for addView.
      View root = inflater.inflate(R.layout.activity_sx_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySxWebBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
      int id;
      // The break leaves id at asw_title, which the code after the block uses to name the missing
      // view.
      missingId: {
        id = R.id.asw_title;
        TitleBar aswTitle = ViewBindings.findChildViewById(rootView, id);
        if (aswTitle == null) {
          break missingId;
        }

        // The root is cast, not looked up, so a non-LinearLayout root throws ClassCastException.
        return new ActivitySxWebBinding((LinearLayout) rootView, aswTitle);
      }
      // getResourceName supplies a readable name instead of the numeric id.
      String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
