/*
 * Gives typed access to the activity_phone_auth layout: its LinearLayout root plus a logo
 * ImageView, a switch TextView and a TitleBar. Both inflate overloads inflate the layout detached,
 * attach it only on request, then hand it to bind. bind resolves each child by id and builds the
 * binding only when all three are present.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;
import com.valbetor.core.widget.TitleBar;

public final class ActivityPhoneAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView apaLogo;

  @NonNull
  public final TextView apaSwitch;

  @NonNull
  public final TitleBar apaTitle;

  private ActivityPhoneAuthBinding(@NonNull LinearLayout rootView, @NonNull ImageView apaLogo,
      @NonNull TextView apaSwitch, @NonNull TitleBar apaTitle) {
    this.rootView = rootView;
    this.apaLogo = apaLogo;
    this.apaSwitch = apaSwitch;
    this.apaTitle = apaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the parent only supplies layout params; the addView call does the
      // attaching, and it needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.activity_phone_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAuthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
      int id;
      // Each break leaves id set to the child that was not found, so the code after the block can
      // name it; for example, with apa_logo and apa_switch present but apa_title absent, the
      // exception names apa_title.
      missingId: {
        id = R.id.apa_logo;
        ImageView apaLogo = ViewBindings.findChildViewById(rootView, id);
        if (apaLogo == null) {
          break missingId;
        }

        id = R.id.apa_switch;
        TextView apaSwitch = ViewBindings.findChildViewById(rootView, id);
        if (apaSwitch == null) {
          break missingId;
        }

        id = R.id.apa_title;
        TitleBar apaTitle = ViewBindings.findChildViewById(rootView, id);
        if (apaTitle == null) {
          break missingId;
        }

        // The root is cast rather than looked up, so a root that is not a LinearLayout fails with
        // ClassCastException.
        return new ActivityPhoneAuthBinding((LinearLayout) rootView, apaLogo, apaSwitch,
            apaTitle);
      }
      // getResourceName turns the numeric id into a readable package:type/entry name for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
