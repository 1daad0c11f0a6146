/*
 * Gives typed, non-null access to the children of the fragment_chat_group layout, whose root is a
 * CoordinatorLayout. Both inflate overloads pass the inflated root to bind, which finds each child
 * by id in alphabetical order. The fcg_organize child is not kept as a raw view: it is handed to
 * LayoutOrganizingBinding.bind, and that nested binding is stored instead. The first id not found
 * stops bind with a NullPointerException naming it.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.im.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentChatGroupBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView fcgAllOrganize;

  @NonNull
  public final TextView fcgCount;

  /**
   * Holds a nested binding for the fcg_organize view rather than the view itself; its getRoot is
   * the found view.
   */
  @NonNull
  public final LayoutOrganizingBinding fcgOrganize;

  @NonNull
  public final LinearLayout fcgOrganizeLayout;

  @NonNull
  public final RecyclerView fcgRv;

  @NonNull
  public final DrawableTextView fcgSearch;

  private FragmentChatGroupBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView fcgAllOrganize, @NonNull TextView fcgCount,
      @NonNull LayoutOrganizingBinding fcgOrganize, @NonNull LinearLayout fcgOrganizeLayout,
      @NonNull RecyclerView fcgRv, @NonNull DrawableTextView fcgSearch) {
    this.rootView = rootView;
    this.fcgAllOrganize = fcgAllOrganize;
    this.fcgCount = fcgCount;
    this.fcgOrganize = fcgOrganize;
    this.fcgOrganizeLayout = fcgOrganizeLayout;
    this.fcgRv = fcgRv;
    this.fcgSearch = fcgSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not parent; parent only shapes layout
    // params until addView attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chat_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks here with id naming that view; e.g. if fcg_count is missing,
    // fcg_organize and later ids are never looked up.
    missingId: {
      id = R.id.fcg_all_organize;
      TextView fcgAllOrganize = ViewBindings.findChildViewById(rootView, id);
      if (fcgAllOrganize == null) {
        break missingId;
      }

      id = R.id.fcg_count;
      TextView fcgCount = ViewBindings.findChildViewById(rootView, id);
      if (fcgCount == null) {
        break missingId;
      }

      id = R.id.fcg_organize;
      View fcgOrganize = ViewBindings.findChildViewById(rootView, id);
      if (fcgOrganize == null) {
        break missingId;
      }
      // Runs right after the null check and before the later lookups, so if this call throws, the
      // exception leaves bind as is and fcg_organize_layout onward are never checked.
      LayoutOrganizingBinding binding_fcgOrganize = LayoutOrganizingBinding.bind(fcgOrganize);

      id = R.id.fcg_organize_layout;
      LinearLayout fcgOrganizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fcgOrganizeLayout == null) {
        break missingId;
      }

      id = R.id.fcg_rv;
      RecyclerView fcgRv = ViewBindings.findChildViewById(rootView, id);
      if (fcgRv == null) {
        break missingId;
      }

      id = R.id.fcg_search;
      DrawableTextView fcgSearch = ViewBindings.findChildViewById(rootView, id);
      if (fcgSearch == null) {
        break missingId;
      }

      // Called only when every lookup above succeeded; the root must be a CoordinatorLayout or the
      // cast throws ClassCastException.
      return new FragmentChatGroupBinding((CoordinatorLayout) rootView, fcgAllOrganize, fcgCount,
          binding_fcgOrganize, fcgOrganizeLayout, fcgRv, fcgSearch);
    }
    // getResourceName maps the failed id to a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
