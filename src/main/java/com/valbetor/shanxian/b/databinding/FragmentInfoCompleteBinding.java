/*
 * Binds the fragment_info_complete layout: a LinearLayout root containing an ImageView, four
 * TextViews, two FrameLayouts, an EditText and a nested LinearLayout. Inflation goes through bind,
 * which resolves the nine ids one after another. It either hands back the filled instance or stops
 * and throws at the first id with no matching view.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

/**
 * Fields are final and filled only by the private constructor, so an instance always has all nine
 * views set.
 */
public final class FragmentInfoCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ficAvatar;

  @NonNull
  public final TextView ficBirthday;

  @NonNull
  public final TextView ficBirthdaySelect;

  @NonNull
  public final FrameLayout ficBoy;

  @NonNull
  public final TextView ficComplete;

  @NonNull
  public final FrameLayout ficGirl;

  @NonNull
  public final EditText ficNickInput;

  @NonNull
  public final LinearLayout ficSex;

  @NonNull
  public final TextView ficSexText;

  private FragmentInfoCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ficAvatar, @NonNull TextView ficBirthday,
      @NonNull TextView ficBirthdaySelect, @NonNull FrameLayout ficBoy,
      @NonNull TextView ficComplete, @NonNull FrameLayout ficGirl, @NonNull EditText ficNickInput,
      @NonNull LinearLayout ficSex, @NonNull TextView ficSexText) {
    this.rootView = rootView;
    this.ficAvatar = ficAvatar;
    this.ficBirthday = ficBirthday;
    this.ficBirthdaySelect = ficBirthdaySelect;
    this.ficBoy = ficBoy;
    this.ficComplete = ficComplete;
    this.ficGirl = ficGirl;
    this.ficNickInput = ficNickInput;
    this.ficSex = ficSex;
    this.ficSexText = ficSexText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentInfoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation instead of being passed through, keeping root
    // equal to the layout's top view for bind.
    View root = inflater.inflate(R.layout.fragment_info_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoCompleteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The search covers rootView's children and their descendants, so views nested inside ficSex
      // or the FrameLayouts are found as well as direct children.
      id = R.id.fic_avatar;
      ImageView ficAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ficAvatar == null) {
        break missingId;
      }

      id = R.id.fic_birthday;
      TextView ficBirthday = ViewBindings.findChildViewById(rootView, id);
      if (ficBirthday == null) {
        break missingId;
      }

      id = R.id.fic_birthday_select;
      TextView ficBirthdaySelect = ViewBindings.findChildViewById(rootView, id);
      if (ficBirthdaySelect == null) {
        break missingId;
      }

      id = R.id.fic_boy;
      // ficBoy and ficGirl are looked up as FrameLayout; if the view under either id is another
      // class, the assignment throws ClassCastException rather than breaking out.
      FrameLayout ficBoy = ViewBindings.findChildViewById(rootView, id);
      if (ficBoy == null) {
        break missingId;
      }

      id = R.id.fic_complete;
      TextView ficComplete = ViewBindings.findChildViewById(rootView, id);
      if (ficComplete == null) {
        break missingId;
      }

      id = R.id.fic_girl;
      FrameLayout ficGirl = ViewBindings.findChildViewById(rootView, id);
      if (ficGirl == null) {
        break missingId;
      }

      id = R.id.fic_nick_input;
      EditText ficNickInput = ViewBindings.findChildViewById(rootView, id);
      if (ficNickInput == null) {
        break missingId;
      }

      id = R.id.fic_sex;
      LinearLayout ficSex = ViewBindings.findChildViewById(rootView, id);
      if (ficSex == null) {
        break missingId;
      }

      id = R.id.fic_sex_text;
      TextView ficSexText = ViewBindings.findChildViewById(rootView, id);
      if (ficSexText == null) {
        break missingId;
      }

      // All nine views are present here; the root is cast to LinearLayout without a check.
      return new FragmentInfoCompleteBinding((LinearLayout) rootView, ficAvatar, ficBirthday,
          ficBirthdaySelect, ficBoy, ficComplete, ficGirl, ficNickInput, ficSex, ficSexText);
    }
    // Example: a layout lacking fic_sex_text breaks at the last check, so id holds
    // R.id.fic_sex_text and the message ends with id/fic_sex_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
