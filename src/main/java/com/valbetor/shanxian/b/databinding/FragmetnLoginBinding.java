/*
 * Holds typed references to the views of the fragmetn_login layout. The inflate methods build the
 * tree from that layout and pass its root to bind. bind looks up five required children by id and
 * throws a NullPointerException naming the first one it cannot find. After construction the object
 * only stores the root FrameLayout and those five views, which callers reach through the public
 * fields and getRoot.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valbetor.shanxian.b.R;

public final class FragmetnLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox flAgree;

  @NonNull
  public final MaterialButton flLogin;

  @NonNull
  public final TextView flLoginPhone;

  @NonNull
  public final LinearLayout flLoginView;

  @NonNull
  public final ImageView flLogo;

  private FragmetnLoginBinding(@NonNull FrameLayout rootView, @NonNull CheckBox flAgree,
      @NonNull MaterialButton flLogin, @NonNull TextView flLoginPhone,
      @NonNull LinearLayout flLoginView, @NonNull ImageView flLogo) {
    this.rootView = rootView;
    this.flAgree = flAgree;
    this.flLogin = flLogin;
    this.flLoginPhone = flLoginPhone;
    this.flLoginView = flLoginView;
    this.flLogo = flLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmetnLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container, and the tree stays detached until
    // the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmetnLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, so bind
    // receives the FrameLayout; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragmetn_login, parent, false);
    // A true flag needs a non-null parent, because the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmetnLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in the order written, and the constructor call at the end is reached only
    // when all five succeed.
    missingId: {
      id = R.id.fl_agree;
      CheckBox flAgree = ViewBindings.findChildViewById(rootView, id);
      if (flAgree == null) {
        break missingId;
      }

      id = R.id.fl_login;
      MaterialButton flLogin = ViewBindings.findChildViewById(rootView, id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.fl_login_phone;
      TextView flLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (flLoginPhone == null) {
        break missingId;
      }

      id = R.id.fl_login_view;
      LinearLayout flLoginView = ViewBindings.findChildViewById(rootView, id);
      if (flLoginView == null) {
        break missingId;
      }

      id = R.id.fl_logo;
      ImageView flLogo = ViewBindings.findChildViewById(rootView, id);
      if (flLogo == null) {
        break missingId;
      }

      return new FragmetnLoginBinding((FrameLayout) rootView, flAgree, flLogin, flLoginPhone,
          flLoginView, flLogo);
    }
    // If fl_agree is found but fl_login is not, id still holds fl_login, so the message names it
    // even when fl_logo is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
