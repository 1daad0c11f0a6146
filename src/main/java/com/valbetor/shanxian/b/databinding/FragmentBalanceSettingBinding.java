/*
 * Holds typed references to the views of the fragment_balance_setting layout so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which hand the new tree to bind, or pass an already inflated tree to bind directly.
 * bind resolves every required child id in a fixed order and builds the instance only when all
 * eleven are found; otherwise it throws, naming the first id it could not find. The fields are
 * final and set once by the private constructor, so an instance stays tied to the tree it was
 * bound to.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class FragmentBalanceSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it with
   * its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fbsBalance;

  @NonNull
  public final TextView fbsBalanceText;

  @NonNull
  public final Guideline fbsGuideCenter;

  @NonNull
  public final TextView fbsIncrease;

  @NonNull
  public final EditText fbsInputActual;

  @NonNull
  public final EditText fbsInputGive;

  @NonNull
  public final View fbsLine;

  @NonNull
  public final TextView fbsName;

  @NonNull
  public final TextView fbsPhone;

  @NonNull
  public final TextView fbsReduce;

  @NonNull
  public final TextView fbsTip;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private FragmentBalanceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fbsBalance, @NonNull TextView fbsBalanceText,
      @NonNull Guideline fbsGuideCenter, @NonNull TextView fbsIncrease,
      @NonNull EditText fbsInputActual, @NonNull EditText fbsInputGive, @NonNull View fbsLine,
      @NonNull TextView fbsName, @NonNull TextView fbsPhone, @NonNull TextView fbsReduce,
      @NonNull TextView fbsTip) {
    this.rootView = rootView;
    this.fbsBalance = fbsBalance;
    this.fbsBalanceText = fbsBalanceText;
    this.fbsGuideCenter = fbsGuideCenter;
    this.fbsIncrease = fbsIncrease;
    this.fbsInputActual = fbsInputActual;
    this.fbsInputGive = fbsInputGive;
    this.fbsLine = fbsLine;
    this.fbsName = fbsName;
    this.fbsPhone = fbsPhone;
    this.fbsReduce = fbsReduce;
    this.fbsTip = fbsTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBalanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the inflated root gets no layout params from a container and is not
    // attached anywhere, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBalanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root's layout params are built for it, but always passes
    // false for attaching; attaching, when asked, is done by addView just below. Because that step
    // calls addView on parent, a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_balance_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBalanceSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its resource id in id and then breaks out of this labeled block on
    // a null result, so after a break id still names the view that was not found. Views are
    // searched among the descendants of rootView, not rootView itself.
    missingId: {
      id = R.id.fbs_balance;
      TextView fbsBalance = ViewBindings.findChildViewById(rootView, id);
      if (fbsBalance == null) {
        break missingId;
      }

      id = R.id.fbs_balance_text;
      TextView fbsBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (fbsBalanceText == null) {
        break missingId;
      }

      id = R.id.fbs_guide_center;
      Guideline fbsGuideCenter = ViewBindings.findChildViewById(rootView, id);
      if (fbsGuideCenter == null) {
        break missingId;
      }

      id = R.id.fbs_increase;
      TextView fbsIncrease = ViewBindings.findChildViewById(rootView, id);
      if (fbsIncrease == null) {
        break missingId;
      }

      id = R.id.fbs_input_actual;
      EditText fbsInputActual = ViewBindings.findChildViewById(rootView, id);
      if (fbsInputActual == null) {
        break missingId;
      }

      id = R.id.fbs_input_give;
      EditText fbsInputGive = ViewBindings.findChildViewById(rootView, id);
      if (fbsInputGive == null) {
        break missingId;
      }

      id = R.id.fbs_line;
      View fbsLine = ViewBindings.findChildViewById(rootView, id);
      if (fbsLine == null) {
        break missingId;
      }

      id = R.id.fbs_name;
      TextView fbsName = ViewBindings.findChildViewById(rootView, id);
      if (fbsName == null) {
        break missingId;
      }

      id = R.id.fbs_phone;
      TextView fbsPhone = ViewBindings.findChildViewById(rootView, id);
      if (fbsPhone == null) {
        break missingId;
      }

      id = R.id.fbs_reduce;
      TextView fbsReduce = ViewBindings.findChildViewById(rootView, id);
      if (fbsReduce == null) {
        break missingId;
      }

      id = R.id.fbs_tip;
      TextView fbsTip = ViewBindings.findChildViewById(rootView, id);
      if (fbsTip == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type raises
      // ClassCastException here even when every child was found.
      return new FragmentBalanceSettingBinding((ConstraintLayout) rootView, fbsBalance,
          fbsBalanceText, fbsGuideCenter, fbsIncrease, fbsInputActual, fbsInputGive, fbsLine,
          fbsName, fbsPhone, fbsReduce, fbsTip);
    }
    // Reached only through a break. Example: if fbs_balance and fbs_balance_text are found but
    // fbs_guide_center is not, id holds R.id.fbs_guide_center and its resource name goes into the
    // message; the lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
