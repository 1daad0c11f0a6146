/*
 * Holds typed references to the six named views of the fragment_sx_about layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, and callers with an existing view tree can
 * call bind directly. bind looks up every required child by id in a fixed order and builds the
 * object only when all are found; otherwise it throws before any instance exists, so each public
 * field of a built object is non-null.
 */
package com.valbetor.common.databinding;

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

import com.valbetor.common.R;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentSxAboutBinding implements ViewBinding {
  /**
   * The layout's own root view, which getRoot returns so callers can attach or show the whole
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fsaLogo;

  @NonNull
  public final TextView fsaName;

  @NonNull
  public final DrawableTextView fsaPrivacy;

  @NonNull
  public final TitleBar fsaTitle;

  @NonNull
  public final DrawableTextView fsaUpdate;

  @NonNull
  public final DrawableTextView fsaUser;

  private FragmentSxAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView fsaLogo,
      @NonNull TextView fsaName, @NonNull DrawableTextView fsaPrivacy, @NonNull TitleBar fsaTitle,
      @NonNull DrawableTextView fsaUpdate, @NonNull DrawableTextView fsaUser) {
    this.rootView = rootView;
    this.fsaLogo = fsaLogo;
    this.fsaName = fsaName;
    this.fsaPrivacy = fsaPrivacy;
    this.fsaTitle = fsaTitle;
    this.fsaUpdate = fsaUpdate;
    this.fsaUser = fsaUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSxAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSxAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets a non-null parent supply layout params, and attaching
    // is done by hand below, so attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_sx_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSxAboutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fsa_logo;
      ImageView fsaLogo = ViewBindings.findChildViewById(rootView, id);
      if (fsaLogo == null) {
        break missingId;
      }

      id = R.id.fsa_name;
      TextView fsaName = ViewBindings.findChildViewById(rootView, id);
      if (fsaName == null) {
        break missingId;
      }

      id = R.id.fsa_privacy;
      DrawableTextView fsaPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (fsaPrivacy == null) {
        break missingId;
      }

      id = R.id.fsa_title;
      TitleBar fsaTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsaTitle == null) {
        break missingId;
      }

      id = R.id.fsa_update;
      DrawableTextView fsaUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fsaUpdate == null) {
        break missingId;
      }

      id = R.id.fsa_user;
      DrawableTextView fsaUser = ViewBindings.findChildViewById(rootView, id);
      if (fsaUser == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new FragmentSxAboutBinding((LinearLayout) rootView, fsaLogo, fsaName, fsaPrivacy,
          fsaTitle, fsaUpdate, fsaUser);
    }
    // Example: if fsa_privacy is absent, id still holds R.id.fsa_privacy, the later ids are never
    // searched, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
