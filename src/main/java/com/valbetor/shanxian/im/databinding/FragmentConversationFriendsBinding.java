/*
 * Gives typed, non-null access to the six required children of the fragment_conversation_friends
 * layout, whose root is a CoordinatorLayout. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds the children by id in alphabetical order, casting each to the
 * declared field type. It constructs the binding only when all are present, and otherwise throws a
 * NullPointerException naming the first absent id. The four DrawableTextView fields share one
 * type, so only their ids tell them apart.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valbetor.shanxian.im.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentConversationFriendsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by id among the root's children like the other fields, so it is a child view, never the
   * root itself.
   */
  @NonNull
  public final AppBarLayout fcfAppBar;

  @NonNull
  public final DrawableTextView fcfChatCount;

  @NonNull
  public final DrawableTextView fcfInteraction;

  @NonNull
  public final DrawableTextView fcfMatchList;

  @NonNull
  public final DrawableTextView fcfOrganizeNotify;

  @NonNull
  public final RecyclerView fcfRv;

  private FragmentConversationFriendsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout fcfAppBar, @NonNull DrawableTextView fcfChatCount,
      @NonNull DrawableTextView fcfInteraction, @NonNull DrawableTextView fcfMatchList,
      @NonNull DrawableTextView fcfOrganizeNotify, @NonNull RecyclerView fcfRv) {
    this.rootView = rootView;
    this.fcfAppBar = fcfAppBar;
    this.fcfChatCount = fcfChatCount;
    this.fcfInteraction = fcfInteraction;
    this.fcfMatchList = fcfMatchList;
    this.fcfOrganizeNotify = fcfOrganizeNotify;
    this.fcfRv = fcfRv;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the layout root rather than parent, with parent still
    // supplying layout params; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conversation_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationFriendsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // On the first null, control breaks here with id naming that view; e.g. a missing
    // fcf_interaction stops bind before fcf_match_list, fcf_organize_notify and fcf_rv are looked
    // up.
    missingId: {
      id = R.id.fcf_app_bar;
      AppBarLayout fcfAppBar = ViewBindings.findChildViewById(rootView, id);
      if (fcfAppBar == null) {
        break missingId;
      }

      id = R.id.fcf_chat_count;
      // The declared type is applied by an unchecked cast on return, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      DrawableTextView fcfChatCount = ViewBindings.findChildViewById(rootView, id);
      if (fcfChatCount == null) {
        break missingId;
      }

      id = R.id.fcf_interaction;
      DrawableTextView fcfInteraction = ViewBindings.findChildViewById(rootView, id);
      if (fcfInteraction == null) {
        break missingId;
      }

      id = R.id.fcf_match_list;
      DrawableTextView fcfMatchList = ViewBindings.findChildViewById(rootView, id);
      if (fcfMatchList == null) {
        break missingId;
      }

      id = R.id.fcf_organize_notify;
      DrawableTextView fcfOrganizeNotify = ViewBindings.findChildViewById(rootView, id);
      if (fcfOrganizeNotify == null) {
        break missingId;
      }

      id = R.id.fcf_rv;
      RecyclerView fcfRv = ViewBindings.findChildViewById(rootView, id);
      if (fcfRv == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a CoordinatorLayout or the
      // cast throws.
      return new FragmentConversationFriendsBinding((CoordinatorLayout) rootView, fcfAppBar,
          fcfChatCount, fcfInteraction, fcfMatchList, fcfOrganizeNotify, fcfRv);
    }
    // Maps the id left from the failed lookup to a package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
