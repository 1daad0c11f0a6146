/*
 * Gives typed access to the eighteen named views of the fragment_organize_publish_v2 layout. It
 * has a LinearLayout root holding a title bar, three switches, several DrawableTextView rows with
 * their containers and dividers, a price field and a create text. Callers inflate through either
 * inflate overload, which defers to bind. bind resolves every id in a fixed order and only then
 * calls the private constructor, so a returned binding never holds a null view. A missing id
 * aborts with a NullPointerException naming that id, and no partial binding is returned.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentOrganizePublishV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so holding the binding keeps
   * the whole view tree reachable for as long as the binding lives.
   */
  @NonNull
  public final SwitchCompat fopBoarding;

  @NonNull
  public final FrameLayout fopBoardingLayout;

  @NonNull
  public final DrawableTextView fopCheckScript;

  @NonNull
  public final DrawableTextView fopCheckStore;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking the
   * lookup.
   */
  @NonNull
  public final View fopCheckStoreDivider;

  @NonNull
  public final DrawableTextView fopCheckTime;

  @NonNull
  public final LinearLayout fopCheckTimeBtn;

  @NonNull
  public final LinearLayout fopContent;

  @NonNull
  public final TextView fopCreate;

  @NonNull
  public final DrawableTextView fopCredit;

  @NonNull
  public final LinearLayout fopCreditPoints;

  @NonNull
  public final SwitchCompat fopNotify;

  @NonNull
  public final DrawableTextView fopPlayer;

  @NonNull
  public final LinearLayout fopPlayerBtn;

  @NonNull
  public final View fopPlayerBtnDivider;

  @NonNull
  public final EditText fopPrice;

  @NonNull
  public final SwitchCompat fopPublic;

  @NonNull
  public final TitleBar fopTitle;

  /**
   * Takes the root plus eighteen children in the same order bind resolves them; being private, it
   * is reached only through bind.
   */
  private FragmentOrganizePublishV2Binding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat fopBoarding, @NonNull FrameLayout fopBoardingLayout,
      @NonNull DrawableTextView fopCheckScript, @NonNull DrawableTextView fopCheckStore,
      @NonNull View fopCheckStoreDivider, @NonNull DrawableTextView fopCheckTime,
      @NonNull LinearLayout fopCheckTimeBtn, @NonNull LinearLayout fopContent,
      @NonNull TextView fopCreate, @NonNull DrawableTextView fopCredit,
      @NonNull LinearLayout fopCreditPoints, @NonNull SwitchCompat fopNotify,
      @NonNull DrawableTextView fopPlayer, @NonNull LinearLayout fopPlayerBtn,
      @NonNull View fopPlayerBtnDivider, @NonNull EditText fopPrice, @NonNull SwitchCompat fopPublic,
      @NonNull TitleBar fopTitle) {
    this.rootView = rootView;
    this.fopBoarding = fopBoarding;
    this.fopBoardingLayout = fopBoardingLayout;
    this.fopCheckScript = fopCheckScript;
    this.fopCheckStore = fopCheckStore;
    this.fopCheckStoreDivider = fopCheckStoreDivider;
    this.fopCheckTime = fopCheckTime;
    this.fopCheckTimeBtn = fopCheckTimeBtn;
    this.fopContent = fopContent;
    this.fopCreate = fopCreate;
    this.fopCredit = fopCredit;
    this.fopCreditPoints = fopCreditPoints;
    this.fopNotify = fopNotify;
    this.fopPlayer = fopPlayer;
    this.fopPlayerBtn = fopPlayerBtn;
    this.fopPlayerBtnDivider = fopPlayerBtnDivider;
    this.fopPrice = fopPrice;
    this.fopPublic = fopPublic;
    this.fopTitle = fopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizePublishV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not applied and the tree stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizePublishV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent, if given, only provides layout params for the
    // root, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_organize_publish_v2, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizePublishV2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order follows the field order; if both fop_boarding and fop_title were missing,
      // only fop_boarding would be reported.
      id = R.id.fop_boarding;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException rather than breaking out.
      SwitchCompat fopBoarding = ViewBindings.findChildViewById(rootView, id);
      if (fopBoarding == null) {
        break missingId;
      }

      id = R.id.fop_boarding_layout;
      FrameLayout fopBoardingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fopBoardingLayout == null) {
        break missingId;
      }

      id = R.id.fop_check_script;
      DrawableTextView fopCheckScript = ViewBindings.findChildViewById(rootView, id);
      if (fopCheckScript == null) {
        break missingId;
      }

      id = R.id.fop_check_store;
      DrawableTextView fopCheckStore = ViewBindings.findChildViewById(rootView, id);
      if (fopCheckStore == null) {
        break missingId;
      }

      id = R.id.fop_check_store_divider;
      View fopCheckStoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (fopCheckStoreDivider == null) {
        break missingId;
      }

      id = R.id.fop_check_time;
      DrawableTextView fopCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (fopCheckTime == null) {
        break missingId;
      }

      id = R.id.fop_check_time_btn;
      LinearLayout fopCheckTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (fopCheckTimeBtn == null) {
        break missingId;
      }

      id = R.id.fop_content;
      LinearLayout fopContent = ViewBindings.findChildViewById(rootView, id);
      if (fopContent == null) {
        break missingId;
      }

      id = R.id.fop_create;
      TextView fopCreate = ViewBindings.findChildViewById(rootView, id);
      if (fopCreate == null) {
        break missingId;
      }

      id = R.id.fop_credit;
      DrawableTextView fopCredit = ViewBindings.findChildViewById(rootView, id);
      if (fopCredit == null) {
        break missingId;
      }

      id = R.id.fop_credit_points;
      LinearLayout fopCreditPoints = ViewBindings.findChildViewById(rootView, id);
      if (fopCreditPoints == null) {
        break missingId;
      }

      id = R.id.fop_notify;
      SwitchCompat fopNotify = ViewBindings.findChildViewById(rootView, id);
      if (fopNotify == null) {
        break missingId;
      }

      id = R.id.fop_player;
      DrawableTextView fopPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fopPlayer == null) {
        break missingId;
      }

      id = R.id.fop_player_btn;
      LinearLayout fopPlayerBtn = ViewBindings.findChildViewById(rootView, id);
      if (fopPlayerBtn == null) {
        break missingId;
      }

      id = R.id.fop_player_btn_divider;
      View fopPlayerBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (fopPlayerBtnDivider == null) {
        break missingId;
      }

      id = R.id.fop_price;
      // A missing EditText is handled the same as any other view; every id in this layout is
      // required.
      EditText fopPrice = ViewBindings.findChildViewById(rootView, id);
      if (fopPrice == null) {
        break missingId;
      }

      id = R.id.fop_public;
      SwitchCompat fopPublic = ViewBindings.findChildViewById(rootView, id);
      if (fopPublic == null) {
        break missingId;
      }

      id = R.id.fop_title;
      // Like the others, TitleBar is checked only for presence and type here, not for any state.
      TitleBar fopTitle = ViewBindings.findChildViewById(rootView, id);
      if (fopTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point; the root cast requires the inflated or supplied
      // view to be a LinearLayout.
      return new FragmentOrganizePublishV2Binding((LinearLayout) rootView, fopBoarding,
          fopBoardingLayout, fopCheckScript, fopCheckStore, fopCheckStoreDivider, fopCheckTime,
          fopCheckTimeBtn, fopContent, fopCreate, fopCredit, fopCreditPoints, fopNotify, fopPlayer,
          fopPlayerBtn, fopPlayerBtnDivider, fopPrice, fopPublic, fopTitle);
    }
    // id still holds the last id assigned, which is the one that failed, e.g. fop_price if
    // fop_price is missing. getResourceName turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
