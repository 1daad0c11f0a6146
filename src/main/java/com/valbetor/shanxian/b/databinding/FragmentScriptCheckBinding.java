/*
 * Binds the fragment_script_check layout, whose root is a LinearLayout, to six required children.
 * These are two DrawableTextViews, an EditText, a RecyclerView and a TitleBar, plus an included
 * list that is wrapped in its own LayoutRefreshRvBinding. inflate builds the tree and passes its
 * root to bind, which resolves each child in order and constructs the holder only when all are
 * found. Callers reach the included list's inner views through fscLv, not through a raw view.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentScriptCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView fscDiff;

  @NonNull
  public final LayoutRefreshRvBinding fscLv;

  @NonNull
  public final DrawableTextView fscPeopleNum;

  @NonNull
  public final EditText fscSearch;

  @NonNull
  public final RecyclerView fscTags;

  @NonNull
  public final TitleBar fscTitle;

  /**
   * Only bind calls this, after each child, including the nested binding's root, has passed its
   * null check.
   */
  private FragmentScriptCheckBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView fscDiff, @NonNull LayoutRefreshRvBinding fscLv,
      @NonNull DrawableTextView fscPeopleNum, @NonNull EditText fscSearch,
      @NonNull RecyclerView fscTags, @NonNull TitleBar fscTitle) {
    this.rootView = rootView;
    this.fscDiff = fscDiff;
    this.fscLv = fscLv;
    this.fscPeopleNum = fscPeopleNum;
    this.fscSearch = fscSearch;
    this.fscTags = fscTags;
    this.fscTitle = fscTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true the root is added here, which fails if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_script_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptCheckBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares one failure exit. A null result breaks out with id naming the view that
    // was not found, and later views are not searched.
    missingId: {
      id = R.id.fsc_diff;
      DrawableTextView fscDiff = ViewBindings.findChildViewById(rootView, id);
      if (fscDiff == null) {
        break missingId;
      }

      id = R.id.fsc_lv;
      // Looked up as a plain View because it is the root of an included layout.
      View fscLv = ViewBindings.findChildViewById(rootView, id);
      if (fscLv == null) {
        break missingId;
      }
      // The null check above guarantees a non-null view here; the nested holder is stored in place
      // of the raw view.
      LayoutRefreshRvBinding binding_fscLv = LayoutRefreshRvBinding.bind(fscLv);

      id = R.id.fsc_people_num;
      DrawableTextView fscPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (fscPeopleNum == null) {
        break missingId;
      }

      id = R.id.fsc_search;
      EditText fscSearch = ViewBindings.findChildViewById(rootView, id);
      if (fscSearch == null) {
        break missingId;
      }

      id = R.id.fsc_tags;
      RecyclerView fscTags = ViewBindings.findChildViewById(rootView, id);
      if (fscTags == null) {
        break missingId;
      }

      id = R.id.fsc_title;
      TitleBar fscTitle = ViewBindings.findChildViewById(rootView, id);
      if (fscTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new FragmentScriptCheckBinding((LinearLayout) rootView, fscDiff, binding_fscLv,
          fscPeopleNum, fscSearch, fscTags, fscTitle);
    }
    // If fsc_diff and fsc_lv are found but fsc_people_num is missing, id still holds
    // fsc_people_num, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
