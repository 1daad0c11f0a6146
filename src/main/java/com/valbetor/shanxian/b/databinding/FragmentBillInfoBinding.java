/*
 * Wraps the fragment_bill_info layout, a ConstraintLayout with eight required children including a
 * TitleBar, a DrawableTextView and an ImageView, in an object of final typed fields. inflate turns
 * the layout resource into a view tree and passes it to bind, and bind can also be applied to an
 * existing tree. bind checks each child in a fixed order and returns an instance only when all are
 * present; the first absent id is reported in a NullPointerException.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentBillInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fbiAmount;

  @NonNull
  public final DrawableTextView fbiDelete;

  @NonNull
  public final ImageView fbiIcon;

  @NonNull
  public final TextView fbiInfo;

  @NonNull
  public final TextView fbiInfoText;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fbiLine;

  @NonNull
  public final TextView fbiName;

  @NonNull
  public final TitleBar fbiTitle;

  /**
   * Private: bind is the only caller and has already rejected null children.
   */
  private FragmentBillInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fbiAmount, @NonNull DrawableTextView fbiDelete, @NonNull ImageView fbiIcon,
      @NonNull TextView fbiInfo, @NonNull TextView fbiInfoText, @NonNull View fbiLine,
      @NonNull TextView fbiName, @NonNull TitleBar fbiTitle) {
    this.rootView = rootView;
    this.fbiAmount = fbiAmount;
    this.fbiDelete = fbiDelete;
    this.fbiIcon = fbiIcon;
    this.fbiInfo = fbiInfo;
    this.fbiInfoText = fbiInfoText;
    this.fbiLine = fbiLine;
    this.fbiName = fbiName;
    this.fbiTitle = fbiTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the caller is responsible for adding the returned
    // root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater itself never attaches; attaching is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bill_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Target of every failed lookup: a break skips the remaining lookups and the return, landing
    // on the throw with id still set to the view just searched.
    missingId: {
      id = R.id.fbi_amount;
      TextView fbiAmount = ViewBindings.findChildViewById(rootView, id);
      if (fbiAmount == null) {
        break missingId;
      }

      id = R.id.fbi_delete;
      DrawableTextView fbiDelete = ViewBindings.findChildViewById(rootView, id);
      if (fbiDelete == null) {
        break missingId;
      }

      id = R.id.fbi_icon;
      ImageView fbiIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbiIcon == null) {
        break missingId;
      }

      id = R.id.fbi_info;
      TextView fbiInfo = ViewBindings.findChildViewById(rootView, id);
      if (fbiInfo == null) {
        break missingId;
      }

      id = R.id.fbi_info_text;
      TextView fbiInfoText = ViewBindings.findChildViewById(rootView, id);
      if (fbiInfoText == null) {
        break missingId;
      }

      id = R.id.fbi_line;
      View fbiLine = ViewBindings.findChildViewById(rootView, id);
      if (fbiLine == null) {
        break missingId;
      }

      id = R.id.fbi_name;
      TextView fbiName = ViewBindings.findChildViewById(rootView, id);
      if (fbiName == null) {
        break missingId;
      }

      id = R.id.fbi_title;
      TitleBar fbiTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbiTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // even though all children were found.
      return new FragmentBillInfoBinding((ConstraintLayout) rootView, fbiAmount, fbiDelete,
          fbiIcon, fbiInfo, fbiInfoText, fbiLine, fbiName, fbiTitle);
    }
    // Example: a layout lacking only fbi_info_text passes the first four lookups and breaks on the
    // fifth with id equal to R.id.fbi_info_text, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
