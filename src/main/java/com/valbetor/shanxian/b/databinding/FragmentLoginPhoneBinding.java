/*
 * Gives typed access to the fragment_login_phone layout: two EditTexts, a TitleBar, a
 * MaterialButton and four TextViews under a LinearLayout root. inflate creates the tree and hands
 * it to bind, which looks up every required child and either builds the binding or throws naming
 * the first one missing, so callers can use the public fields without null checks.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentLoginPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flbBtn;

  @NonNull
  public final EditText flbCode;

  @NonNull
  public final EditText flbNumber;

  @NonNull
  public final TitleBar flbTitle;

  @NonNull
  public final MaterialButton flpPhone;

  @NonNull
  public final TextView flpResend;

  @NonNull
  public final TextView flpSms;

  @NonNull
  public final TextView flpTip;

  private FragmentLoginPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView flbBtn,
      @NonNull EditText flbCode, @NonNull EditText flbNumber, @NonNull TitleBar flbTitle,
      @NonNull MaterialButton flpPhone, @NonNull TextView flpResend, @NonNull TextView flpSms,
      @NonNull TextView flpTip) {
    this.rootView = rootView;
    this.flbBtn = flbBtn;
    this.flbCode = flbCode;
    this.flbNumber = flbNumber;
    this.flbTitle = flbTitle;
    this.flpPhone = flpPhone;
    this.flpResend = flpResend;
    this.flpSms = flpSms;
    this.flpTip = flpTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to generate layout parameters from, so the
    // root gets none from a parent and the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, because attaching through the inflater would make it return
    // parent instead of the layout root; the root is attached separately so the returned view is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_login_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, when a lookup fails and breaks out of the
      // block, id still names the view that was missing.
      id = R.id.flb_btn;
      TextView flbBtn = ViewBindings.findChildViewById(rootView, id);
      if (flbBtn == null) {
        break missingId;
      }

      id = R.id.flb_code;
      EditText flbCode = ViewBindings.findChildViewById(rootView, id);
      if (flbCode == null) {
        break missingId;
      }

      id = R.id.flb_number;
      EditText flbNumber = ViewBindings.findChildViewById(rootView, id);
      if (flbNumber == null) {
        break missingId;
      }

      id = R.id.flb_title;
      TitleBar flbTitle = ViewBindings.findChildViewById(rootView, id);
      if (flbTitle == null) {
        break missingId;
      }

      id = R.id.flp_phone;
      MaterialButton flpPhone = ViewBindings.findChildViewById(rootView, id);
      if (flpPhone == null) {
        break missingId;
      }

      id = R.id.flp_resend;
      TextView flpResend = ViewBindings.findChildViewById(rootView, id);
      if (flpResend == null) {
        break missingId;
      }

      id = R.id.flp_sms;
      TextView flpSms = ViewBindings.findChildViewById(rootView, id);
      if (flpSms == null) {
        break missingId;
      }

      id = R.id.flp_tip;
      TextView flpTip = ViewBindings.findChildViewById(rootView, id);
      if (flpTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new FragmentLoginPhoneBinding((LinearLayout) rootView, flbBtn, flbCode, flbNumber,
          flbTitle, flpPhone, flpResend, flpSms, flpTip);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so a missing flp_tip yields a message ending in id/flp_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
