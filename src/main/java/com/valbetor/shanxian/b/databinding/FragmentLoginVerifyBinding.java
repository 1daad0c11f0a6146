/*
 * Gives typed access to the fragment_login_verify layout: a TitleBar, a VerificationCodeView and
 * two TextViews under a LinearLayout root. Both inflate overloads funnel into bind, which checks
 * the four children in field order and throws on the first one absent, so a constructed binding
 * holds every view.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.b.widget.verify.VerificationCodeView;

public final class FragmentLoginVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar flbTitle;

  @NonNull
  public final VerificationCodeView flvInput;

  @NonNull
  public final TextView flvResend;

  @NonNull
  public final TextView flvTag;

  private FragmentLoginVerifyBinding(@NonNull LinearLayout rootView, @NonNull TitleBar flbTitle,
      @NonNull VerificationCodeView flvInput, @NonNull TextView flvResend, @NonNull TextView flvTag) {
    this.rootView = rootView;
    this.flbTitle = flbTitle;
    this.flvInput = flvInput;
    this.flvResend = flvResend;
    this.flvTag = flvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginVerifyBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit: any failed lookup breaks to the error code below,
    // while full success returns from inside the block.
    missingId: {
      id = R.id.flb_title;
      TitleBar flbTitle = ViewBindings.findChildViewById(rootView, id);
      if (flbTitle == null) {
        break missingId;
      }

      id = R.id.flv_input;
      // The typed result is an unchecked cast, so a view of another class under flv_input fails
      // here with a ClassCastException, not with the missing-view error.
      VerificationCodeView flvInput = ViewBindings.findChildViewById(rootView, id);
      if (flvInput == null) {
        break missingId;
      }

      id = R.id.flv_resend;
      TextView flvResend = ViewBindings.findChildViewById(rootView, id);
      if (flvResend == null) {
        break missingId;
      }

      id = R.id.flv_tag;
      TextView flvTag = ViewBindings.findChildViewById(rootView, id);
      if (flvTag == null) {
        break missingId;
      }

      return new FragmentLoginVerifyBinding((LinearLayout) rootView, flbTitle, flvInput, flvResend,
          flvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
