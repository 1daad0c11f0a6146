/*
 * Binds the include_aod_role layout into a caller's container and keeps a typed reference to its
 * single RecyclerView, aod_roles; inflate attaches the views to the given parent and binds that
 * parent, which getRoot then returns.
 */
package com.valbetor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.common.R;

import java.util.Objects;

public final class IncludeAodRoleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView aodRoles;

  private IncludeAodRoleBinding(@NonNull View rootView, @NonNull RecyclerView aodRoles) {
    this.rootView = rootView;
    this.aodRoles = aodRoles;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAodRoleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused before inflating, with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.include_aod_role, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeAodRoleBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.aod_roles;
      // A view with this id that is not a RecyclerView throws ClassCastException on this
      // assignment.
      RecyclerView aodRoles = ViewBindings.findChildViewById(rootView, id);
      if (aodRoles == null) {
        break missingId;
      }

      return new IncludeAodRoleBinding(rootView, aodRoles);
    }
    // Only reached when aod_roles cannot be found below rootView, so the message always names
    // aod_roles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
