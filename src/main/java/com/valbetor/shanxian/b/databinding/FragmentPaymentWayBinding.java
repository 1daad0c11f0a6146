/*
 * Binds the fragment_payment_way layout, rooted at a ConstraintLayout, to four typed children: two
 * images, a guideline and a title bar. Inflation never attaches through the inflater; the root is
 * added to the parent only when asked, and then bind looks up each id in order and throws on the
 * first one absent.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentPaymentWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fpwAlipay;

  @NonNull
  public final Guideline fpwGuideCenter;

  @NonNull
  public final TitleBar fpwTitle;

  @NonNull
  public final ImageView fpwWechat;

  private FragmentPaymentWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fpwAlipay, @NonNull Guideline fpwGuideCenter,
      @NonNull TitleBar fpwTitle, @NonNull ImageView fpwWechat) {
    this.rootView = rootView;
    this.fpwAlipay = fpwAlipay;
    this.fpwGuideCenter = fpwGuideCenter;
    this.fpwTitle = fpwTitle;
    this.fpwWechat = fpwWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_way, parent, false);
    // parent is dereferenced here when attachToParent is true, so a null parent must be paired
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentWayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order decides which id the error reports: with fpw_alipay and fpw_wechat both absent, the
      // message names fpw_alipay.
      id = R.id.fpw_alipay;
      ImageView fpwAlipay = ViewBindings.findChildViewById(rootView, id);
      if (fpwAlipay == null) {
        break missingId;
      }

      id = R.id.fpw_guide_center;
      Guideline fpwGuideCenter = ViewBindings.findChildViewById(rootView, id);
      if (fpwGuideCenter == null) {
        break missingId;
      }

      id = R.id.fpw_title;
      TitleBar fpwTitle = ViewBindings.findChildViewById(rootView, id);
      if (fpwTitle == null) {
        break missingId;
      }

      id = R.id.fpw_wechat;
      ImageView fpwWechat = ViewBindings.findChildViewById(rootView, id);
      if (fpwWechat == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException even after all
      // four lookups have succeeded.
      return new FragmentPaymentWayBinding((ConstraintLayout) rootView, fpwAlipay,
          fpwGuideCenter, fpwTitle, fpwWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
