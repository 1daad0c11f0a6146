/*
 * Wraps the fragment_script_upload layout in one object that holds a typed, non-null reference to
 * each of its 38 named child views. Both inflate overloads end in bind, which looks the views up
 * one by one in a fixed order. It stops at the first absent id and throws a NullPointerException
 * that names it. Only when every lookup succeeds does bind pass the views, with the root cast to
 * LinearLayout, to the private constructor, which copies them into public final fields. The
 * argument list in bind must follow the constructor's parameter order, because many neighbouring
 * parameters share a type.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentScriptUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's DrawableTextView, so the view at fsu_add_tag must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final DrawableTextView fsuAddTag;

  @NonNull
  public final SwitchCompat fsuChangeClothes;

  @NonNull
  public final SwitchCompat fsuCross;

  /**
   * fsuDiff and fsuType are RadioGroups. No listeners are set here, so callers read or watch the
   * checked button themselves.
   */
  @NonNull
  public final RadioGroup fsuDiff;

  @NonNull
  public final TextView fsuDiffText;

  @NonNull
  public final TextView fsuDuration;

  @NonNull
  public final TextView fsuDurationText;

  /**
   * Only the ChipGroup container is bound, and any chips inside it have no field here, so they
   * must be reached through the group.
   */
  @NonNull
  public final ChipGroup fsuFlow;

  @NonNull
  public final EditText fsuIntroduce;

  /**
   * A ConstraintLayout Guideline is still a required lookup, because bind has no optional views
   * and rejects a layout that lacks fsu_left.
   */
  @NonNull
  public final Guideline fsuLeft;

  /**
   * fsuLine1 to fsuLine9 are held as plain View, so a view of any class satisfies their lookups,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View fsuLine1;

  @NonNull
  public final View fsuLine2;

  @NonNull
  public final View fsuLine3;

  @NonNull
  public final View fsuLine4;

  @NonNull
  public final View fsuLine5;

  @NonNull
  public final View fsuLine6;

  @NonNull
  public final View fsuLine7;

  @NonNull
  public final View fsuLine8;

  @NonNull
  public final View fsuLine9;

  @NonNull
  public final TextView fsuMax;

  @NonNull
  public final TextView fsuMaxText;

  @NonNull
  public final TextView fsuMsn;

  @NonNull
  public final TextView fsuMsnText;

  @NonNull
  public final Guideline fsuRight;

  @NonNull
  public final TextView fsuRs;

  @NonNull
  public final TextView fsuRsText;

  /**
   * Only the RecyclerView reference is stored. No adapter or layout manager is attached here, so
   * the owner must set them before any items appear.
   */
  @NonNull
  public final RecyclerView fsuRv;

  @NonNull
  public final EditText fsuScriptPrice;

  @NonNull
  public final EditText fsuSn;

  @NonNull
  public final TextView fsuSnText;

  @NonNull
  public final TextView fsuStpText;

  @NonNull
  public final TextView fsuSubmit;

  @NonNull
  public final TextView fsuTagText;

  /**
   * The project's TitleBar widget. As with the other custom types, the class declared in the
   * layout must be assignable to it.
   */
  @NonNull
  public final TitleBar fsuTitle;

  @NonNull
  public final RadioGroup fsuType;

  @NonNull
  public final TextView fsuTypeText;

  @NonNull
  public final EditText fsuZrs;

  @NonNull
  public final TextView fsuZrsText;

  /**
   * Private, so instances come only from bind. It stores each argument without checks and relies
   * on bind having already rejected every null.
   */
  private FragmentScriptUploadBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView fsuAddTag, @NonNull SwitchCompat fsuChangeClothes,
      @NonNull SwitchCompat fsuCross, @NonNull RadioGroup fsuDiff,
      @NonNull TextView fsuDiffText, @NonNull TextView fsuDuration,
      @NonNull TextView fsuDurationText, @NonNull ChipGroup fsuFlow,
      @NonNull EditText fsuIntroduce, @NonNull Guideline fsuLeft, @NonNull View fsuLine1,
      @NonNull View fsuLine2, @NonNull View fsuLine3, @NonNull View fsuLine4,
      @NonNull View fsuLine5, @NonNull View fsuLine6, @NonNull View fsuLine7,
      @NonNull View fsuLine8, @NonNull View fsuLine9, @NonNull TextView fsuMax,
      @NonNull TextView fsuMaxText, @NonNull TextView fsuMsn, @NonNull TextView fsuMsnText,
      @NonNull Guideline fsuRight, @NonNull TextView fsuRs, @NonNull TextView fsuRsText,
      @NonNull RecyclerView fsuRv, @NonNull EditText fsuScriptPrice, @NonNull EditText fsuSn,
      @NonNull TextView fsuSnText, @NonNull TextView fsuStpText, @NonNull TextView fsuSubmit,
      @NonNull TextView fsuTagText, @NonNull TitleBar fsuTitle, @NonNull RadioGroup fsuType,
      @NonNull TextView fsuTypeText, @NonNull EditText fsuZrs, @NonNull TextView fsuZrsText) {
    this.rootView = rootView;
    this.fsuAddTag = fsuAddTag;
    this.fsuChangeClothes = fsuChangeClothes;
    this.fsuCross = fsuCross;
    this.fsuDiff = fsuDiff;
    this.fsuDiffText = fsuDiffText;
    this.fsuDuration = fsuDuration;
    this.fsuDurationText = fsuDurationText;
    this.fsuFlow = fsuFlow;
    this.fsuIntroduce = fsuIntroduce;
    this.fsuLeft = fsuLeft;
    this.fsuLine1 = fsuLine1;
    this.fsuLine2 = fsuLine2;
    this.fsuLine3 = fsuLine3;
    this.fsuLine4 = fsuLine4;
    this.fsuLine5 = fsuLine5;
    this.fsuLine6 = fsuLine6;
    this.fsuLine7 = fsuLine7;
    this.fsuLine8 = fsuLine8;
    this.fsuLine9 = fsuLine9;
    this.fsuMax = fsuMax;
    this.fsuMaxText = fsuMaxText;
    this.fsuMsn = fsuMsn;
    this.fsuMsnText = fsuMsnText;
    this.fsuRight = fsuRight;
    this.fsuRs = fsuRs;
    this.fsuRsText = fsuRsText;
    this.fsuRv = fsuRv;
    this.fsuScriptPrice = fsuScriptPrice;
    this.fsuSn = fsuSn;
    this.fsuSnText = fsuSnText;
    this.fsuStpText = fsuStpText;
    this.fsuSubmit = fsuSubmit;
    this.fsuTagText = fsuTagText;
    this.fsuTitle = fsuTitle;
    this.fsuType = fsuType;
    this.fsuTypeText = fsuTypeText;
    this.fsuZrs = fsuZrs;
    this.fsuZrsText = fsuZrsText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get layout-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-derived layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. Passing parent here only lets the root's
    // layout params come from it, and addView below attaches when asked. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_script_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup sits inside this labeled block. A break skips the remaining lookups and the
    // constructor call and lands on the throw below, with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.fsu_add_tag;
      // findChildViewById is generic, so the cast to DrawableTextView happens at this assignment.
      // A view of another class under this id throws ClassCastException rather than being reported
      // as missing.
      DrawableTextView fsuAddTag = ViewBindings.findChildViewById(rootView, id);
      if (fsuAddTag == null) {
        break missingId;
      }

      id = R.id.fsu_change_clothes;
      SwitchCompat fsuChangeClothes = ViewBindings.findChildViewById(rootView, id);
      if (fsuChangeClothes == null) {
        break missingId;
      }

      id = R.id.fsu_cross;
      SwitchCompat fsuCross = ViewBindings.findChildViewById(rootView, id);
      if (fsuCross == null) {
        break missingId;
      }

      id = R.id.fsu_diff;
      RadioGroup fsuDiff = ViewBindings.findChildViewById(rootView, id);
      if (fsuDiff == null) {
        break missingId;
      }

      id = R.id.fsu_diff_text;
      TextView fsuDiffText = ViewBindings.findChildViewById(rootView, id);
      if (fsuDiffText == null) {
        break missingId;
      }

      id = R.id.fsu_duration;
      TextView fsuDuration = ViewBindings.findChildViewById(rootView, id);
      if (fsuDuration == null) {
        break missingId;
      }

      id = R.id.fsu_duration_text;
      TextView fsuDurationText = ViewBindings.findChildViewById(rootView, id);
      if (fsuDurationText == null) {
        break missingId;
      }

      id = R.id.fsu_flow;
      ChipGroup fsuFlow = ViewBindings.findChildViewById(rootView, id);
      if (fsuFlow == null) {
        break missingId;
      }

      id = R.id.fsu_introduce;
      EditText fsuIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (fsuIntroduce == null) {
        break missingId;
      }

      id = R.id.fsu_left;
      Guideline fsuLeft = ViewBindings.findChildViewById(rootView, id);
      if (fsuLeft == null) {
        break missingId;
      }

      // The nine line lookups differ only in id. Each still runs in sequence, so a missing
      // fsu_line3 is reported even when later ids are missing too.
      id = R.id.fsu_line1;
      View fsuLine1 = ViewBindings.findChildViewById(rootView, id);
      if (fsuLine1 == null) {
        break missingId;
      }

      id = R.id.fsu_line2;
      View fsuLine2 = ViewBindings.findChildViewById(rootView, id);
      if (fsuLine2 == null) {
        break missingId;
      }

      id = R.id.fsu_line3;
      View fsuLine3 = ViewBindings.findChildViewById(rootView, id);
      if (fsuLine3 == null) {
        break missingId;
      }

      id = R.id.fsu_line4;
      View fsuLine4 = ViewBindings.findChildViewById(rootView, id);
      if (fsuLine4 == null) {
        break missingId;
      }

      id = R.id.fsu_line5;
      View fsuLine5 = ViewBindings.findChildViewById(rootView, id);
      if (fsuLine5 == null) {
        break missingId;
      }

      id = R.id.fsu_line6;
      View fsuLine6 = ViewBindings.findChildViewById(rootView, id);
      if (fsuLine6 == null) {
        break missingId;
      }

      id = R.id.fsu_line7;
      View fsuLine7 = ViewBindings.findChildViewById(rootView, id);
      if (fsuLine7 == null) {
        break missingId;
      }

      id = R.id.fsu_line8;
      View fsuLine8 = ViewBindings.findChildViewById(rootView, id);
      if (fsuLine8 == null) {
        break missingId;
      }

      id = R.id.fsu_line9;
      View fsuLine9 = ViewBindings.findChildViewById(rootView, id);
      if (fsuLine9 == null) {
        break missingId;
      }

      id = R.id.fsu_max;
      TextView fsuMax = ViewBindings.findChildViewById(rootView, id);
      if (fsuMax == null) {
        break missingId;
      }

      id = R.id.fsu_max_text;
      TextView fsuMaxText = ViewBindings.findChildViewById(rootView, id);
      if (fsuMaxText == null) {
        break missingId;
      }

      id = R.id.fsu_msn;
      TextView fsuMsn = ViewBindings.findChildViewById(rootView, id);
      if (fsuMsn == null) {
        break missingId;
      }

      id = R.id.fsu_msn_text;
      TextView fsuMsnText = ViewBindings.findChildViewById(rootView, id);
      if (fsuMsnText == null) {
        break missingId;
      }

      id = R.id.fsu_right;
      Guideline fsuRight = ViewBindings.findChildViewById(rootView, id);
      if (fsuRight == null) {
        break missingId;
      }

      id = R.id.fsu_rs;
      TextView fsuRs = ViewBindings.findChildViewById(rootView, id);
      if (fsuRs == null) {
        break missingId;
      }

      id = R.id.fsu_rs_text;
      TextView fsuRsText = ViewBindings.findChildViewById(rootView, id);
      if (fsuRsText == null) {
        break missingId;
      }

      id = R.id.fsu_rv;
      RecyclerView fsuRv = ViewBindings.findChildViewById(rootView, id);
      if (fsuRv == null) {
        break missingId;
      }

      id = R.id.fsu_script_price;
      EditText fsuScriptPrice = ViewBindings.findChildViewById(rootView, id);
      if (fsuScriptPrice == null) {
        break missingId;
      }

      id = R.id.fsu_sn;
      EditText fsuSn = ViewBindings.findChildViewById(rootView, id);
      if (fsuSn == null) {
        break missingId;
      }

      id = R.id.fsu_sn_text;
      TextView fsuSnText = ViewBindings.findChildViewById(rootView, id);
      if (fsuSnText == null) {
        break missingId;
      }

      id = R.id.fsu_stp_text;
      TextView fsuStpText = ViewBindings.findChildViewById(rootView, id);
      if (fsuStpText == null) {
        break missingId;
      }

      id = R.id.fsu_submit;
      TextView fsuSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fsuSubmit == null) {
        break missingId;
      }

      id = R.id.fsu_tag_text;
      TextView fsuTagText = ViewBindings.findChildViewById(rootView, id);
      if (fsuTagText == null) {
        break missingId;
      }

      id = R.id.fsu_title;
      TitleBar fsuTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsuTitle == null) {
        break missingId;
      }

      id = R.id.fsu_type;
      RadioGroup fsuType = ViewBindings.findChildViewById(rootView, id);
      if (fsuType == null) {
        break missingId;
      }

      id = R.id.fsu_type_text;
      TextView fsuTypeText = ViewBindings.findChildViewById(rootView, id);
      if (fsuTypeText == null) {
        break missingId;
      }

      id = R.id.fsu_zrs;
      EditText fsuZrs = ViewBindings.findChildViewById(rootView, id);
      if (fsuZrs == null) {
        break missingId;
      }

      id = R.id.fsu_zrs_text;
      TextView fsuZrsText = ViewBindings.findChildViewById(rootView, id);
      if (fsuZrsText == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. The nine View arguments and the many
      // TextView and EditText ones could be swapped without any compile error, and the fields
      // would then point at the wrong views.
      return new FragmentScriptUploadBinding((LinearLayout) rootView, fsuAddTag, fsuChangeClothes,
          fsuCross, fsuDiff, fsuDiffText, fsuDuration, fsuDurationText, fsuFlow, fsuIntroduce,
          fsuLeft, fsuLine1, fsuLine2, fsuLine3, fsuLine4, fsuLine5, fsuLine6, fsuLine7, fsuLine8,
          fsuLine9, fsuMax, fsuMaxText, fsuMsn, fsuMsnText, fsuRight, fsuRs, fsuRsText, fsuRv,
          fsuScriptPrice, fsuSn, fsuSnText, fsuStpText, fsuSubmit, fsuTagText, fsuTitle, fsuType,
          fsuTypeText, fsuZrs, fsuZrsText);
    }
    // getResourceName returns a package:id/entry name. For example, if fsu_diff is absent, the
    // lookups for fsu_add_tag, fsu_change_clothes and fsu_cross succeed, the fourth breaks out,
    // and the message ends in id/fsu_diff.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
