/*
 * Binds the layout R.layout.fragme_withdraw, a LinearLayout root, to public final fields: two
 * LinearLayoutCompat containers, three TextViews, a LinearLayout and a TitleBar. Control runs from
 * inflate to bind, which requires all seven children and builds the binding only when each is
 * found. A missing one ends the call with an exception naming it.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmeWithdrawBinding implements ViewBinding {
  /**
   * Not public; getRoot returns it typed as LinearLayout, which is also the type bind casts the
   * given root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat fwAlipay;

  @NonNull
  public final TextView fwAlipayBtn;

  @NonNull
  public final TextView fwBank;

  @NonNull
  public final LinearLayout fwContent;

  @NonNull
  public final TitleBar fwTitle;

  @NonNull
  public final LinearLayoutCompat fwWechat;

  @NonNull
  public final TextView fwWechatBtn;

  /**
   * Private so bind is the only way in; it receives views in the same order bind looks them up.
   */
  private FragmeWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat fwAlipay, @NonNull TextView fwAlipayBtn,
      @NonNull TextView fwBank, @NonNull LinearLayout fwContent, @NonNull TitleBar fwTitle,
      @NonNull LinearLayoutCompat fwWechat, @NonNull TextView fwWechatBtn) {
    this.rootView = rootView;
    this.fwAlipay = fwAlipay;
    this.fwAlipayBtn = fwAlipayBtn;
    this.fwBank = fwBank;
    this.fwContent = fwContent;
    this.fwTitle = fwTitle;
    this.fwWechat = fwWechat;
    this.fwWechatBtn = fwWechatBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmeWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view comes back detached and
    // without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmeWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false to the inflater and adding the view separately keeps both inflate forms
    // going through the same bind call on the root.
    View root = inflater.inflate(R.layout.fragme_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmeWithdrawBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fw_alipay;
      LinearLayoutCompat fwAlipay = ViewBindings.findChildViewById(rootView, id);
      if (fwAlipay == null) {
        break missingId;
      }

      id = R.id.fw_alipay_btn;
      TextView fwAlipayBtn = ViewBindings.findChildViewById(rootView, id);
      if (fwAlipayBtn == null) {
        break missingId;
      }

      id = R.id.fw_bank;
      TextView fwBank = ViewBindings.findChildViewById(rootView, id);
      if (fwBank == null) {
        break missingId;
      }

      // fw_content must resolve to a LinearLayout. A LinearLayoutCompat or other class under that
      // id fails the implicit cast with ClassCastException, not the null check.
      id = R.id.fw_content;
      LinearLayout fwContent = ViewBindings.findChildViewById(rootView, id);
      if (fwContent == null) {
        break missingId;
      }

      id = R.id.fw_title;
      TitleBar fwTitle = ViewBindings.findChildViewById(rootView, id);
      if (fwTitle == null) {
        break missingId;
      }

      id = R.id.fw_wechat;
      LinearLayoutCompat fwWechat = ViewBindings.findChildViewById(rootView, id);
      if (fwWechat == null) {
        break missingId;
      }

      id = R.id.fw_wechat_btn;
      TextView fwWechatBtn = ViewBindings.findChildViewById(rootView, id);
      if (fwWechatBtn == null) {
        break missingId;
      }

      return new FragmeWithdrawBinding((LinearLayout) rootView, fwAlipay, fwAlipayBtn, fwBank,
          fwContent, fwTitle, fwWechat, fwWechatBtn);
    }
    // Worked case: with fw_alipay and fw_alipay_btn found but fw_bank absent, id equals
    // R.id.fw_bank here. The message then ends with the name getResourceName gives for it, such as
    // package:id/fw_bank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
