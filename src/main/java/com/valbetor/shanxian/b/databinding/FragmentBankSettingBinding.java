/*
 * Exposes the eighteen named views of the fragment_bank_setting layout, whose root is a
 * LinearLayout, as final typed fields. inflate builds the tree from the layout resource and defers
 * to bind; bind may also be called on a tree inflated elsewhere. bind resolves children one at a
 * time in alphabetical order of their ids. Any miss aborts the whole binding with an exception
 * naming that id, so a partly filled instance is never returned.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentBankSettingBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings here, so
   * getRoot and the cast in bind both depend on the layout keeping a LinearLayout at its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView fbsAccountCategory;

  @NonNull
  public final EditText fbsBankNumber;

  @NonNull
  public final LinearLayout fbsBtnCardCategory;

  @NonNull
  public final LinearLayout fbsBtnCategory;

  @NonNull
  public final LinearLayout fbsBtnCity;

  @NonNull
  public final LinearLayout fbsBtnFullName;

  @NonNull
  public final LinearLayout fbsBtnRegister;

  @NonNull
  public final DrawableTextView fbsCardCategory;

  @NonNull
  public final DrawableTextView fbsCity;

  @NonNull
  public final DrawableTextView fbsFullName;

  /**
   * Declared as the AppCompat LinearLayoutCompat, which is not a subclass of LinearLayout, so it
   * cannot be handled as a plain LinearLayout.
   */
  @NonNull
  public final LinearLayoutCompat fbsItems;

  @NonNull
  public final DrawableTextView fbsRegisterBank;

  @NonNull
  public final EditText fbsRegisterName;

  @NonNull
  public final LinearLayout fbsStatus;

  @NonNull
  public final TextView fbsStatusIcon;

  @NonNull
  public final TextView fbsStatusText;

  @NonNull
  public final TextView fbsSubmit;

  @NonNull
  public final TitleBar fbsTitle;

  /**
   * Only bind calls this. Many parameters share a type (five LinearLayouts, four
   * DrawableTextViews), so passing two of them in swapped positions would still compile; the
   * argument order must match the field list exactly.
   */
  private FragmentBankSettingBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView fbsAccountCategory, @NonNull EditText fbsBankNumber,
      @NonNull LinearLayout fbsBtnCardCategory, @NonNull LinearLayout fbsBtnCategory,
      @NonNull LinearLayout fbsBtnCity, @NonNull LinearLayout fbsBtnFullName,
      @NonNull LinearLayout fbsBtnRegister, @NonNull DrawableTextView fbsCardCategory,
      @NonNull DrawableTextView fbsCity, @NonNull DrawableTextView fbsFullName,
      @NonNull LinearLayoutCompat fbsItems, @NonNull DrawableTextView fbsRegisterBank,
      @NonNull EditText fbsRegisterName, @NonNull LinearLayout fbsStatus,
      @NonNull TextView fbsStatusIcon, @NonNull TextView fbsStatusText, @NonNull TextView fbsSubmit,
      @NonNull TitleBar fbsTitle) {
    this.rootView = rootView;
    this.fbsAccountCategory = fbsAccountCategory;
    this.fbsBankNumber = fbsBankNumber;
    this.fbsBtnCardCategory = fbsBtnCardCategory;
    this.fbsBtnCategory = fbsBtnCategory;
    this.fbsBtnCity = fbsBtnCity;
    this.fbsBtnFullName = fbsBtnFullName;
    this.fbsBtnRegister = fbsBtnRegister;
    this.fbsCardCategory = fbsCardCategory;
    this.fbsCity = fbsCity;
    this.fbsFullName = fbsFullName;
    this.fbsItems = fbsItems;
    this.fbsRegisterBank = fbsRegisterBank;
    this.fbsRegisterName = fbsRegisterName;
    this.fbsStatus = fbsStatus;
    this.fbsStatusIcon = fbsStatusIcon;
    this.fbsStatusText = fbsStatusText;
    this.fbsSubmit = fbsSubmit;
    this.fbsTitle = fbsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not generated from a container, and the caller
    // attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added by addView only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_bank_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, on a null result, the break leaves it holding
    // the missing view's id; views found before that point are dropped with the block's locals.
    missingId: {
      id = R.id.fbs_account_category;
      DrawableTextView fbsAccountCategory = ViewBindings.findChildViewById(rootView, id);
      if (fbsAccountCategory == null) {
        break missingId;
      }

      id = R.id.fbs_bank_number;
      EditText fbsBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (fbsBankNumber == null) {
        break missingId;
      }

      id = R.id.fbs_btn_card_category;
      LinearLayout fbsBtnCardCategory = ViewBindings.findChildViewById(rootView, id);
      if (fbsBtnCardCategory == null) {
        break missingId;
      }

      id = R.id.fbs_btn_category;
      LinearLayout fbsBtnCategory = ViewBindings.findChildViewById(rootView, id);
      if (fbsBtnCategory == null) {
        break missingId;
      }

      id = R.id.fbs_btn_city;
      LinearLayout fbsBtnCity = ViewBindings.findChildViewById(rootView, id);
      if (fbsBtnCity == null) {
        break missingId;
      }

      id = R.id.fbs_btn_full_name;
      LinearLayout fbsBtnFullName = ViewBindings.findChildViewById(rootView, id);
      if (fbsBtnFullName == null) {
        break missingId;
      }

      id = R.id.fbs_btn_register;
      LinearLayout fbsBtnRegister = ViewBindings.findChildViewById(rootView, id);
      if (fbsBtnRegister == null) {
        break missingId;
      }

      id = R.id.fbs_card_category;
      DrawableTextView fbsCardCategory = ViewBindings.findChildViewById(rootView, id);
      if (fbsCardCategory == null) {
        break missingId;
      }

      id = R.id.fbs_city;
      DrawableTextView fbsCity = ViewBindings.findChildViewById(rootView, id);
      if (fbsCity == null) {
        break missingId;
      }

      id = R.id.fbs_full_name;
      DrawableTextView fbsFullName = ViewBindings.findChildViewById(rootView, id);
      if (fbsFullName == null) {
        break missingId;
      }

      id = R.id.fbs_items;
      // The lookup result is assigned to a LinearLayoutCompat, so if the view with this id has
      // another type, a ClassCastException is thrown here rather than taking the missing-id path.
      LinearLayoutCompat fbsItems = ViewBindings.findChildViewById(rootView, id);
      if (fbsItems == null) {
        break missingId;
      }

      id = R.id.fbs_register_bank;
      DrawableTextView fbsRegisterBank = ViewBindings.findChildViewById(rootView, id);
      if (fbsRegisterBank == null) {
        break missingId;
      }

      id = R.id.fbs_register_name;
      EditText fbsRegisterName = ViewBindings.findChildViewById(rootView, id);
      if (fbsRegisterName == null) {
        break missingId;
      }

      id = R.id.fbs_status;
      LinearLayout fbsStatus = ViewBindings.findChildViewById(rootView, id);
      if (fbsStatus == null) {
        break missingId;
      }

      id = R.id.fbs_status_icon;
      TextView fbsStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbsStatusIcon == null) {
        break missingId;
      }

      id = R.id.fbs_status_text;
      TextView fbsStatusText = ViewBindings.findChildViewById(rootView, id);
      if (fbsStatusText == null) {
        break missingId;
      }

      id = R.id.fbs_submit;
      TextView fbsSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fbsSubmit == null) {
        break missingId;
      }

      id = R.id.fbs_title;
      TitleBar fbsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbsTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter order, and the cast demands a
      // LinearLayout root.
      return new FragmentBankSettingBinding((LinearLayout) rootView, fbsAccountCategory,
          fbsBankNumber, fbsBtnCardCategory, fbsBtnCategory, fbsBtnCity, fbsBtnFullName,
          fbsBtnRegister, fbsCardCategory, fbsCity, fbsFullName, fbsItems, fbsRegisterBank,
          fbsRegisterName, fbsStatus, fbsStatusIcon, fbsStatusText, fbsSubmit, fbsTitle);
    }
    // Example: if every lookup up to fbs_status_icon succeeds but fbs_status_text returns null, id
    // holds R.id.fbs_status_text and the message carries its resource name; fbs_submit and
    // fbs_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
