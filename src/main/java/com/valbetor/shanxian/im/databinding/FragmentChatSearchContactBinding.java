/*
 * Gives typed, non-null access to the five required children of the fragment_chat_search_contact
 * layout, whose root is a LinearLayout. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up each child by id in alphabetical order and constructs the binding
 * only if every one exists. Otherwise it throws a NullPointerException naming the first id it did
 * not find.
 */
package com.valbetor.shanxian.im.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.im.R;

public final class FragmentChatSearchContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fsCancel;

  @NonNull
  public final ImageView fsClear;

  @NonNull
  public final EditText fsInput;

  /**
   * 顶部搜索
   */
  @NonNull
  public final RelativeLayout fsSearchBar;

  /**
   * Bound from the plain id rv, without the fs prefix the other children use.
   */
  @NonNull
  public final RecyclerView rv;

  private FragmentChatSearchContactBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fsCancel, @NonNull ImageView fsClear, @NonNull EditText fsInput,
      @NonNull RelativeLayout fsSearchBar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.fsCancel = fsCancel;
    this.fsClear = fsClear;
    this.fsInput = fsInput;
    this.fsSearchBar = fsSearchBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatSearchContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatSearchContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the layout root is returned instead of parent, and parent is used only for
    // layout params; addView attaches it when requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_search_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatSearchContactBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out with id still holding that view's id; e.g. if fs_clear and
    // rv are both absent, only fs_clear is reported.
    missingId: {
      id = R.id.fs_cancel;
      TextView fsCancel = ViewBindings.findChildViewById(rootView, id);
      if (fsCancel == null) {
        break missingId;
      }

      id = R.id.fs_clear;
      ImageView fsClear = ViewBindings.findChildViewById(rootView, id);
      if (fsClear == null) {
        break missingId;
      }

      id = R.id.fs_input;
      EditText fsInput = ViewBindings.findChildViewById(rootView, id);
      if (fsInput == null) {
        break missingId;
      }

      id = R.id.fs_search_bar;
      RelativeLayout fsSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (fsSearchBar == null) {
        break missingId;
      }

      // Checked last, so a missing rv is reported only once all four fs views were found.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded; the root cast throws ClassCastException if
      // the view is not a LinearLayout.
      return new FragmentChatSearchContactBinding((LinearLayout) rootView, fsCancel, fsClear,
          fsInput, fsSearchBar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
