/*
 * Binds the views of the report layout, whose root is a LinearLayout. The inflate methods build
 * the tree from the layout resource, and bind finds four required descendants, an EditText, two
 * TextViews and an ImageView. It stores them with the root in final fields.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;

public final class LayoutReportBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind's cast throws ClassCastException if it is handed a root of
   * another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText frDes;

  @NonNull
  public final TextView frDesText;

  @NonNull
  public final ImageView frUpload;

  @NonNull
  public final TextView frUploadText;

  /**
   * Private, so instances come only from bind once all four views were found.
   */
  private LayoutReportBinding(@NonNull LinearLayout rootView, @NonNull EditText frDes,
      @NonNull TextView frDesText, @NonNull ImageView frUpload, @NonNull TextView frUploadText) {
    this.rootView = rootView;
    this.frDes = frDes;
    this.frDesText = frDesText;
    this.frUpload = frUpload;
    this.frUploadText = frUploadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; attachToParent true then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Only four lookups. If fr_upload is absent, id is R.id.fr_upload after fr_des and fr_des_text
    // were found, and fr_upload_text is never searched.
    missingId: {
      id = R.id.fr_des;
      EditText frDes = ViewBindings.findChildViewById(rootView, id);
      if (frDes == null) {
        break missingId;
      }

      id = R.id.fr_des_text;
      TextView frDesText = ViewBindings.findChildViewById(rootView, id);
      if (frDesText == null) {
        break missingId;
      }

      id = R.id.fr_upload;
      ImageView frUpload = ViewBindings.findChildViewById(rootView, id);
      if (frUpload == null) {
        break missingId;
      }

      id = R.id.fr_upload_text;
      TextView frUploadText = ViewBindings.findChildViewById(rootView, id);
      if (frUploadText == null) {
        break missingId;
      }

      return new LayoutReportBinding((LinearLayout) rootView, frDes, frDesText, frUpload,
          frUploadText);
    }
    // Resolves the recorded id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
