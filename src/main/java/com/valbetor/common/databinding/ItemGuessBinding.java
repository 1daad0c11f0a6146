/*
 * Wraps an inflated item_guess layout: a LinearLayout root with a RecyclerView, two plain
 * separator Views and a title TextView. inflate creates the view tree and hands it to bind, which
 * resolves the four children by id in field order and throws naming the first one it cannot find.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;

public final class ItemGuessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView igRv;

  /**
   * Typed only as View, so bind accepts whatever widget the layout places under this id without a
   * cast failure.
   */
  @NonNull
  public final View igSeparator;

  @NonNull
  public final View igSeparatorBottom;

  @NonNull
  public final TextView igTitle;

  private ItemGuessBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView igRv,
      @NonNull View igSeparator, @NonNull View igSeparatorBottom, @NonNull TextView igTitle) {
    this.rootView = rootView;
    this.igRv = igRv;
    this.igSeparator = igSeparator;
    this.igSeparatorBottom = igSeparatorBottom;
    this.igTitle = igTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately below, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_guess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuessBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still set, so the error can name it.
    int id;
    missingId: {
      id = R.id.ig_rv;
      RecyclerView igRv = ViewBindings.findChildViewById(rootView, id);
      if (igRv == null) {
        break missingId;
      }

      id = R.id.ig_separator;
      View igSeparator = ViewBindings.findChildViewById(rootView, id);
      if (igSeparator == null) {
        break missingId;
      }

      id = R.id.ig_separator_bottom;
      View igSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (igSeparatorBottom == null) {
        break missingId;
      }

      id = R.id.ig_title;
      TextView igTitle = ViewBindings.findChildViewById(rootView, id);
      if (igTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast requires the top-level view of
      // item_guess to be a LinearLayout.
      return new ItemGuessBinding((LinearLayout) rootView, igRv, igSeparator, igSeparatorBottom,
          igTitle);
    }
    // The lookup order ig_rv, ig_separator, ig_separator_bottom, ig_title decides which name
    // appears when several are missing: with both separators absent, the message names
    // ig_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
