/*
 * Gives typed, non-null access to the three required children of the fragment_change_member
 * layout, whose root is a LinearLayout. Both inflate overloads inflate the layout and hand its
 * root to bind. bind looks up each child by id and builds the binding only when all are found. The
 * first absent id aborts with a NullPointerException naming it.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.im.R;

public final class FragmentChangeMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fcmRv;

  @NonNull
  public final TextView fcmSubmit;

  @NonNull
  public final TitleBar fcmTitle;

  private FragmentChangeMemberBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView fcmRv,
      @NonNull TextView fcmSubmit, @NonNull TitleBar fcmTitle) {
    this.rootView = rootView;
    this.fcmRv = fcmRv;
    this.fcmSubmit = fcmSubmit;
    this.fcmTitle = fcmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than parent, yet parent still provides
    // layout params; addView then attaches it, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_change_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Any null lookup breaks out and skips the constructor; ids run in alphabetical order, so if
    // both fcm_submit and fcm_title are absent only fcm_submit is reported.
    missingId: {
      id = R.id.fcm_rv;
      RecyclerView fcmRv = ViewBindings.findChildViewById(rootView, id);
      if (fcmRv == null) {
        break missingId;
      }

      id = R.id.fcm_submit;
      TextView fcmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fcmSubmit == null) {
        break missingId;
      }

      id = R.id.fcm_title;
      TitleBar fcmTitle = ViewBindings.findChildViewById(rootView, id);
      if (fcmTitle == null) {
        break missingId;
      }

      return new FragmentChangeMemberBinding((LinearLayout) rootView, fcmRv, fcmSubmit, fcmTitle);
    }
    // Turns the int id of the failed lookup into a name of the form package:id/entry, e.g. ending
    // in id/fcm_title, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
