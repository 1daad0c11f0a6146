/*
 * Gives typed access to the dialog_input layout: a FrameLayout root and its EditText. inflate
 * inflates detached, attaches on request and passes the root to bind. bind looks up the EditText
 * and throws if it is absent.
 */
package com.valbetor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText diInput;

  private DialogInputBinding(@NonNull FrameLayout rootView, @NonNull EditText diInput) {
    this.rootView = rootView;
    this.diInput = diInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
      // Detached inflation lets the parent supply layout params; attaching needs a non-null
      // parent.
      View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
      int id;
      // The break leaves id at di_input so the code after the block can name it.
      missingId: {
        id = R.id.di_input;
        EditText diInput = ViewBindings.findChildViewById(rootView, id);
        if (diInput == null) {
          break missingId;
        }

        // The root is cast, so a non-FrameLayout root fails with ClassCastException.
        return new DialogInputBinding((FrameLayout) rootView, diInput);
      }
      // The numeric id is turned into a readable resource name for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
