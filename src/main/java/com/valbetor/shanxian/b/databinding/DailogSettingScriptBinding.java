/*
 * Binds the layout R.layout.dailog_setting_script, rooted in a RelativeLayout, to seventeen typed
 * child fields: two SwitchCompat, five EditText, five TextView, two LinearLayout, one ImageView,
 * one DrawableTextView and one LinearLayoutCompat. inflate reads the layout and hands the root to
 * bind. bind looks up the children in a fixed order and either returns a binding with all of them
 * set or throws on the first one absent. The instance holds nothing beyond these view references,
 * so it stays valid as long as the inflated hierarchy is in use.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class DailogSettingScriptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat dssCc;

  @NonNull
  public final ImageView dssClose;

  @NonNull
  public final SwitchCompat dssCross;

  @NonNull
  public final EditText dssDuration;

  @NonNull
  public final TextView dssDurationText;

  @NonNull
  public final EditText dssHsc;

  @NonNull
  public final TextView dssHscText;

  @NonNull
  public final LinearLayout dssMaxRatioBtn;

  @NonNull
  public final EditText dssPp;

  @NonNull
  public final TextView dssPpText;

  @NonNull
  public final DrawableTextView dssRatio;

  @NonNull
  public final LinearLayout dssRatioBtn;

  @NonNull
  public final EditText dssRatioMax;

  @NonNull
  public final TextView dssSave;

  @NonNull
  public final EditText dssTotal;

  @NonNull
  public final TextView dssTotalText;

  @NonNull
  public final LinearLayoutCompat dssWindow;

  /**
   * Private so every instance comes from bind, which supplies only non-null views. The parameter
   * order must match the argument list in bind, because several neighbours share a type (five
   * EditText and five TextView) and a swap would still compile.
   */
  private DailogSettingScriptBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat dssCc,
      @NonNull ImageView dssClose, @NonNull SwitchCompat dssCross, @NonNull EditText dssDuration,
      @NonNull TextView dssDurationText, @NonNull EditText dssHsc, @NonNull TextView dssHscText,
      @NonNull LinearLayout dssMaxRatioBtn, @NonNull EditText dssPp, @NonNull TextView dssPpText,
      @NonNull DrawableTextView dssRatio, @NonNull LinearLayout dssRatioBtn,
      @NonNull EditText dssRatioMax, @NonNull TextView dssSave, @NonNull EditText dssTotal,
      @NonNull TextView dssTotalText, @NonNull LinearLayoutCompat dssWindow) {
    this.rootView = rootView;
    this.dssCc = dssCc;
    this.dssClose = dssClose;
    this.dssCross = dssCross;
    this.dssDuration = dssDuration;
    this.dssDurationText = dssDurationText;
    this.dssHsc = dssHsc;
    this.dssHscText = dssHscText;
    this.dssMaxRatioBtn = dssMaxRatioBtn;
    this.dssPp = dssPp;
    this.dssPpText = dssPpText;
    this.dssRatio = dssRatio;
    this.dssRatioBtn = dssRatioBtn;
    this.dssRatioMax = dssRatioMax;
    this.dssSave = dssSave;
    this.dssTotal = dssTotal;
    this.dssTotalText = dssTotalText;
    this.dssWindow = dssWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogSettingScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes no parent, so the root is inflated with no layout params
    // from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogSettingScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it only supplies layout params. Attaching happens
    // in the next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_setting_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogSettingScriptBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If dss_cc and dss_close are found but dss_cross is not, id still holds R.id.dss_cross when
      // the break leaves the block. The message then names that view in the package:id/dss_cross
      // form that getResourceName returns.
      id = R.id.dss_cc;
      SwitchCompat dssCc = ViewBindings.findChildViewById(rootView, id);
      if (dssCc == null) {
        break missingId;
      }

      id = R.id.dss_close;
      ImageView dssClose = ViewBindings.findChildViewById(rootView, id);
      if (dssClose == null) {
        break missingId;
      }

      id = R.id.dss_cross;
      SwitchCompat dssCross = ViewBindings.findChildViewById(rootView, id);
      if (dssCross == null) {
        break missingId;
      }

      id = R.id.dss_duration;
      EditText dssDuration = ViewBindings.findChildViewById(rootView, id);
      if (dssDuration == null) {
        break missingId;
      }

      id = R.id.dss_duration_text;
      TextView dssDurationText = ViewBindings.findChildViewById(rootView, id);
      if (dssDurationText == null) {
        break missingId;
      }

      id = R.id.dss_hsc;
      EditText dssHsc = ViewBindings.findChildViewById(rootView, id);
      if (dssHsc == null) {
        break missingId;
      }

      id = R.id.dss_hsc_text;
      TextView dssHscText = ViewBindings.findChildViewById(rootView, id);
      if (dssHscText == null) {
        break missingId;
      }

      id = R.id.dss_max_ratio_btn;
      LinearLayout dssMaxRatioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dssMaxRatioBtn == null) {
        break missingId;
      }

      id = R.id.dss_pp;
      EditText dssPp = ViewBindings.findChildViewById(rootView, id);
      if (dssPp == null) {
        break missingId;
      }

      id = R.id.dss_pp_text;
      TextView dssPpText = ViewBindings.findChildViewById(rootView, id);
      if (dssPpText == null) {
        break missingId;
      }

      id = R.id.dss_ratio;
      // The view under dss_ratio must be a DrawableTextView. The generic return of
      // findChildViewById is cast on assignment, so a view of another class fails here with
      // ClassCastException rather than at the null check.
      DrawableTextView dssRatio = ViewBindings.findChildViewById(rootView, id);
      if (dssRatio == null) {
        break missingId;
      }

      id = R.id.dss_ratio_btn;
      LinearLayout dssRatioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dssRatioBtn == null) {
        break missingId;
      }

      id = R.id.dss_ratio_max;
      EditText dssRatioMax = ViewBindings.findChildViewById(rootView, id);
      if (dssRatioMax == null) {
        break missingId;
      }

      id = R.id.dss_save;
      TextView dssSave = ViewBindings.findChildViewById(rootView, id);
      if (dssSave == null) {
        break missingId;
      }

      id = R.id.dss_total;
      EditText dssTotal = ViewBindings.findChildViewById(rootView, id);
      if (dssTotal == null) {
        break missingId;
      }

      id = R.id.dss_total_text;
      TextView dssTotalText = ViewBindings.findChildViewById(rootView, id);
      if (dssTotalText == null) {
        break missingId;
      }

      id = R.id.dss_window;
      LinearLayoutCompat dssWindow = ViewBindings.findChildViewById(rootView, id);
      if (dssWindow == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view of another type passed to bind throws
      // ClassCastException even when all children are present.
      return new DailogSettingScriptBinding((RelativeLayout) rootView, dssCc, dssClose, dssCross,
          dssDuration, dssDurationText, dssHsc, dssHscText, dssMaxRatioBtn, dssPp, dssPpText,
          dssRatio, dssRatioBtn, dssRatioMax, dssSave, dssTotal, dssTotalText, dssWindow);
    }
    // Reached only by a break, with id set to the first lookup that returned null. The
    // NullPointerException carries the resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
