/*
 * Gives typed access to the fragment_bank_list layout: a nested LayoutRefreshRvBinding built over
 * the fbl_lv child, a WaveSideBarView and a TitleBar. inflate creates the tree and passes it to
 * bind, which looks up the three children in order and throws, naming the first one it cannot
 * find.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.core.widget.slidebar.WaveSideBarView;
import com.valbetor.shanxian.b.R;

public final class FragmentBankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a view but a binding wrapped around the fbl_lv subtree; reach that subtree's views through
   * this object.
   */
  @NonNull
  public final LayoutRefreshRvBinding fblLv;

  @NonNull
  public final WaveSideBarView fblSlide;

  @NonNull
  public final TitleBar fblTitle;

  private FragmentBankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutRefreshRvBinding fblLv, @NonNull WaveSideBarView fblSlide,
      @NonNull TitleBar fblTitle) {
    this.rootView = rootView;
    this.fblLv = fblLv;
    this.fblSlide = fblSlide;
    this.fblTitle = fblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens through addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fbl_lv;
      // Looked up as a plain View because it is handed straight to LayoutRefreshRvBinding.bind,
      // which wraps it in its own binding before the next lookup.
      View fblLv = ViewBindings.findChildViewById(rootView, id);
      if (fblLv == null) {
        break missingId;
      }
      LayoutRefreshRvBinding binding_fblLv = LayoutRefreshRvBinding.bind(fblLv);

      id = R.id.fbl_slide;
      WaveSideBarView fblSlide = ViewBindings.findChildViewById(rootView, id);
      if (fblSlide == null) {
        break missingId;
      }

      id = R.id.fbl_title;
      TitleBar fblTitle = ViewBindings.findChildViewById(rootView, id);
      if (fblTitle == null) {
        break missingId;
      }

      // Stores the nested binding rather than the raw fbl_lv view; the cast assumes the root is a
      // ConstraintLayout.
      return new FragmentBankListBinding((ConstraintLayout) rootView, binding_fblLv, fblSlide,
          fblTitle);
    }
    // Example: if fbl_lv and fbl_slide resolve but fbl_title does not, id was last set to
    // R.id.fbl_title, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
