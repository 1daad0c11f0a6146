/*
 * Binds the views of the item_lib_script layout to typed fields, so callers read them without
 * repeated lookups. A binding comes from inflate, which builds the layout and hands it to bind, or
 * from bind called on a view already inflated. bind looks up each required child by id and either
 * returns a fully filled instance or throws, so no public field is ever null on a returned
 * binding.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class ItemLibScriptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ilsAdd;

  @NonNull
  public final ImageView ilsCover;

  @NonNull
  public final TextView ilsName;

  @NonNull
  public final DrawableTextView ilsPeople;

  /**
   * This is the same object as the root view, because bind casts the root itself into this field
   * rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout ilsRoot;

  @NonNull
  public final TextView ilsScore;

  private ItemLibScriptBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ilsAdd,
      @NonNull ImageView ilsCover, @NonNull TextView ilsName, @NonNull DrawableTextView ilsPeople,
      @NonNull ConstraintLayout ilsRoot, @NonNull TextView ilsScore) {
    this.rootView = rootView;
    this.ilsAdd = ilsAdd;
    this.ilsCover = ilsCover;
    this.ilsName = ilsName;
    this.ilsPeople = ilsPeople;
    this.ilsRoot = ilsRoot;
    this.ilsScore = ilsScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibScriptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // view stays detached. attachToParent true needs a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_lib_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibScriptBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first absent view. A
    // missing ils_cover, for example, ends with the message naming ils_cover even if later views
    // are also absent.
    missingId: {
      id = R.id.ils_add;
      TextView ilsAdd = ViewBindings.findChildViewById(rootView, id);
      if (ilsAdd == null) {
        break missingId;
      }

      id = R.id.ils_cover;
      ImageView ilsCover = ViewBindings.findChildViewById(rootView, id);
      if (ilsCover == null) {
        break missingId;
      }

      id = R.id.ils_name;
      TextView ilsName = ViewBindings.findChildViewById(rootView, id);
      if (ilsName == null) {
        break missingId;
      }

      id = R.id.ils_people;
      DrawableTextView ilsPeople = ViewBindings.findChildViewById(rootView, id);
      if (ilsPeople == null) {
        break missingId;
      }

      ConstraintLayout ilsRoot = (ConstraintLayout) rootView;

      id = R.id.ils_score;
      TextView ilsScore = ViewBindings.findChildViewById(rootView, id);
      if (ilsScore == null) {
        break missingId;
      }

      return new ItemLibScriptBinding((ConstraintLayout) rootView, ilsAdd, ilsCover, ilsName,
          ilsPeople, ilsRoot, ilsScore);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
