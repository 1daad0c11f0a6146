/*
 * Binds the layout_share_friends layout, a ConstraintLayout root with four required children, to
 * typed fields. The inflate overloads pass the new tree to bind, which looks up lsf_close,
 * lsf_line, lsf_rv and lsf_search in that order. It constructs the holder only if all four exist,
 * and otherwise throws a NullPointerException naming the first missing id.
 */
package com.zero.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zero.share.R;

public final class LayoutShareFriendsBinding implements ViewBinding {
  /**
   * Layout root. bind casts the passed view to ConstraintLayout, so a root of another type throws
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lsfClose;

  @NonNull
  public final View lsfLine;

  @NonNull
  public final RecyclerView lsfRv;

  @NonNull
  public final EditText lsfSearch;

  private LayoutShareFriendsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView lsfClose,
      @NonNull View lsfLine, @NonNull RecyclerView lsfRv, @NonNull EditText lsfSearch) {
    this.rootView = rootView;
    this.lsfClose = lsfClose;
    this.lsfLine = lsfLine;
    this.lsfRv = lsfRv;
    this.lsfSearch = lsfSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without parent or attachment, so the caller adds getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the layout root is returned. Attachment is done by addView and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_share_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFriendsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if lsf_rv is absent, lsf_close and lsf_line are found first and the break
    // leaves id at R.id.lsf_rv. lsf_search is never looked up.
    missingId: {
      id = R.id.lsf_close;
      ImageView lsfClose = ViewBindings.findChildViewById(rootView, id);
      if (lsfClose == null) {
        break missingId;
      }

      id = R.id.lsf_line;
      View lsfLine = ViewBindings.findChildViewById(rootView, id);
      if (lsfLine == null) {
        break missingId;
      }

      id = R.id.lsf_rv;
      RecyclerView lsfRv = ViewBindings.findChildViewById(rootView, id);
      if (lsfRv == null) {
        break missingId;
      }

      id = R.id.lsf_search;
      EditText lsfSearch = ViewBindings.findChildViewById(rootView, id);
      if (lsfSearch == null) {
        break missingId;
      }

      return new LayoutShareFriendsBinding((ConstraintLayout) rootView, lsfClose, lsfLine, lsfRv,
          lsfSearch);
    }
    // Resource name of the missing id, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
