/*
 * Binds the item_home_store layout, a LinearLayout root under which four views are found by id: a
 * plain View, a RecyclerView, a NestedScrollableHost and a ConstraintLayout. The inflate overloads
 * build the views and hand the root to bind, which checks the four lookups in order and builds the
 * binding only when all of them succeed.
 */
package com.valbetor.shanxian.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.resource.R;
import com.valbetor.shanxian.resource.host.NestedScrollableHost;

public final class ItemHomeStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ihsLine;

  @NonNull
  public final RecyclerView ihsScripts;

  @NonNull
  public final NestedScrollableHost ihsScriptsHost;

  @NonNull
  public final ConstraintLayout ihsStore;

  private ItemHomeStoreBinding(@NonNull LinearLayout rootView, @NonNull View ihsLine,
      @NonNull RecyclerView ihsScripts, @NonNull NestedScrollableHost ihsScriptsHost,
      @NonNull ConstraintLayout ihsStore) {
    this.rootView = rootView;
    this.ihsLine = ihsLine;
    this.ihsScripts = ihsScripts;
    this.ihsScriptsHost = ihsScriptsHost;
    this.ihsStore = ihsStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into LayoutParams, so the
    // caller's container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the line below, so passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_home_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeStoreBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error below.
    int id;
    // The lookups run in the order ihs_line, ihs_scripts, ihs_scripts_host, ihs_store. If
    // ihs_scripts_host returns null, for example, id still holds its value, the message ends with
    // its resource name, and ihs_store is never searched for.
    missingId: {
      id = R.id.ihs_line;
      View ihsLine = ViewBindings.findChildViewById(rootView, id);
      if (ihsLine == null) {
        break missingId;
      }

      id = R.id.ihs_scripts;
      RecyclerView ihsScripts = ViewBindings.findChildViewById(rootView, id);
      if (ihsScripts == null) {
        break missingId;
      }

      id = R.id.ihs_scripts_host;
      NestedScrollableHost ihsScriptsHost = ViewBindings.findChildViewById(rootView, id);
      if (ihsScriptsHost == null) {
        break missingId;
      }

      id = R.id.ihs_store;
      ConstraintLayout ihsStore = ViewBindings.findChildViewById(rootView, id);
      if (ihsStore == null) {
        break missingId;
      }

      // Only the root is cast. A root that is not a LinearLayout passes all four lookups and then
      // fails here with ClassCastException.
      return new ItemHomeStoreBinding((LinearLayout) rootView, ihsLine, ihsScripts,
          ihsScriptsHost, ihsStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is an unchecked NullPointerException, so callers are not forced by the compiler to
    // handle a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
