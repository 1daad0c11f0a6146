/*
 * Binds the fragment_box_add layout to a LinearLayout root and sixteen named child views, among
 * them two ImageView, two EditText and a SwitchCompat. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order, stops at the first miss and throws with that id's
 * resource name, and builds the binding only once all sixteen are found. The ids fba_guide_left,
 * fba_guide_right and fba_title are the same ids that FragmentBookkeepingAddBinding looks up. Each
 * bind searches only beneath its own rootView, so the two bindings never pick up each other's
 * views.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentBoxAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to LinearLayout after all lookups, so another root class
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fbaBoxCover;

  @NonNull
  public final ImageView fbaBoxCoverClose;

  @NonNull
  public final EditText fbaBoxName;

  @NonNull
  public final TextView fbaBoxNameKey;

  @NonNull
  public final EditText fbaBoxNum;

  @NonNull
  public final TextView fbaBoxNumKey;

  @NonNull
  public final TextView fbaBoxPicKey;

  @NonNull
  public final TextView fbaBoxSave;

  @NonNull
  public final TextView fbaBoxScript;

  @NonNull
  public final TextView fbaBoxScriptKey;

  /**
   * Required like every other child, so removing either guideline from the layout makes bind
   * throw.
   */
  @NonNull
  public final Guideline fbaGuideLeft;

  @NonNull
  public final Guideline fbaGuideRight;

  @NonNull
  public final TextView fbaIsOpenKey;

  @NonNull
  public final SwitchCompat fbaOpen;

  @NonNull
  public final TitleBar fbaTitle;

  /**
   * Typed as plain View, so any view class under fba_title_divider is accepted.
   */
  @NonNull
  public final View fbaTitleDivider;

  /**
   * Only bind calls this, and only with every view already checked non-null.
   */
  private FragmentBoxAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView fbaBoxCover,
      @NonNull ImageView fbaBoxCoverClose, @NonNull EditText fbaBoxName,
      @NonNull TextView fbaBoxNameKey, @NonNull EditText fbaBoxNum, @NonNull TextView fbaBoxNumKey,
      @NonNull TextView fbaBoxPicKey, @NonNull TextView fbaBoxSave, @NonNull TextView fbaBoxScript,
      @NonNull TextView fbaBoxScriptKey, @NonNull Guideline fbaGuideLeft,
      @NonNull Guideline fbaGuideRight, @NonNull TextView fbaIsOpenKey,
      @NonNull SwitchCompat fbaOpen, @NonNull TitleBar fbaTitle, @NonNull View fbaTitleDivider) {
    this.rootView = rootView;
    this.fbaBoxCover = fbaBoxCover;
    this.fbaBoxCoverClose = fbaBoxCoverClose;
    this.fbaBoxName = fbaBoxName;
    this.fbaBoxNameKey = fbaBoxNameKey;
    this.fbaBoxNum = fbaBoxNum;
    this.fbaBoxNumKey = fbaBoxNumKey;
    this.fbaBoxPicKey = fbaBoxPicKey;
    this.fbaBoxSave = fbaBoxSave;
    this.fbaBoxScript = fbaBoxScript;
    this.fbaBoxScriptKey = fbaBoxScriptKey;
    this.fbaGuideLeft = fbaGuideLeft;
    this.fbaGuideRight = fbaGuideRight;
    this.fbaIsOpenKey = fbaIsOpenKey;
    this.fbaOpen = fbaOpen;
    this.fbaTitle = fbaTitle;
    this.fbaTitleDivider = fbaTitleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout's root-level layout_ attributes are not
   * turned into LayoutParams.
   */
  @NonNull
  public static FragmentBoxAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoxAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent.
    // The optional attach is the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_box_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoxAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, if fba_box_cover and fba_box_cover_close are
      // both found but fba_box_name is missing, id holds R.id.fba_box_name at the break and only
      // that name is reported, even if later ids are missing too.
      id = R.id.fba_box_cover;
      ImageView fbaBoxCover = ViewBindings.findChildViewById(rootView, id);
      if (fbaBoxCover == null) {
        break missingId;
      }

      id = R.id.fba_box_cover_close;
      ImageView fbaBoxCoverClose = ViewBindings.findChildViewById(rootView, id);
      if (fbaBoxCoverClose == null) {
        break missingId;
      }

      id = R.id.fba_box_name;
      EditText fbaBoxName = ViewBindings.findChildViewById(rootView, id);
      if (fbaBoxName == null) {
        break missingId;
      }

      id = R.id.fba_box_name_key;
      TextView fbaBoxNameKey = ViewBindings.findChildViewById(rootView, id);
      if (fbaBoxNameKey == null) {
        break missingId;
      }

      id = R.id.fba_box_num;
      EditText fbaBoxNum = ViewBindings.findChildViewById(rootView, id);
      if (fbaBoxNum == null) {
        break missingId;
      }

      id = R.id.fba_box_num_key;
      TextView fbaBoxNumKey = ViewBindings.findChildViewById(rootView, id);
      if (fbaBoxNumKey == null) {
        break missingId;
      }

      id = R.id.fba_box_pic_key;
      TextView fbaBoxPicKey = ViewBindings.findChildViewById(rootView, id);
      if (fbaBoxPicKey == null) {
        break missingId;
      }

      id = R.id.fba_box_save;
      TextView fbaBoxSave = ViewBindings.findChildViewById(rootView, id);
      if (fbaBoxSave == null) {
        break missingId;
      }

      id = R.id.fba_box_script;
      TextView fbaBoxScript = ViewBindings.findChildViewById(rootView, id);
      if (fbaBoxScript == null) {
        break missingId;
      }

      id = R.id.fba_box_script_key;
      TextView fbaBoxScriptKey = ViewBindings.findChildViewById(rootView, id);
      if (fbaBoxScriptKey == null) {
        break missingId;
      }

      id = R.id.fba_guide_left;
      Guideline fbaGuideLeft = ViewBindings.findChildViewById(rootView, id);
      if (fbaGuideLeft == null) {
        break missingId;
      }

      id = R.id.fba_guide_right;
      Guideline fbaGuideRight = ViewBindings.findChildViewById(rootView, id);
      if (fbaGuideRight == null) {
        break missingId;
      }

      id = R.id.fba_is_open_key;
      TextView fbaIsOpenKey = ViewBindings.findChildViewById(rootView, id);
      if (fbaIsOpenKey == null) {
        break missingId;
      }

      id = R.id.fba_open;
      // The found view is cast to SwitchCompat on assignment, so a view of another class under
      // fba_open throws ClassCastException instead of reaching the null check.
      SwitchCompat fbaOpen = ViewBindings.findChildViewById(rootView, id);
      if (fbaOpen == null) {
        break missingId;
      }

      id = R.id.fba_title;
      TitleBar fbaTitle = ViewBindings.findChildViewById(rootView, id);
      if (fbaTitle == null) {
        break missingId;
      }

      id = R.id.fba_title_divider;
      View fbaTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (fbaTitleDivider == null) {
        break missingId;
      }

      return new FragmentBoxAddBinding((LinearLayout) rootView, fbaBoxCover, fbaBoxCoverClose,
          fbaBoxName, fbaBoxNameKey, fbaBoxNum, fbaBoxNumKey, fbaBoxPicKey, fbaBoxSave,
          fbaBoxScript, fbaBoxScriptKey, fbaGuideLeft, fbaGuideRight, fbaIsOpenKey, fbaOpen,
          fbaTitle, fbaTitleDivider);
    }
    // id still holds the failed lookup's id here, because every break leaves it set and the
    // success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
