/*
 * Binds the item_price_script layout, a LinearLayout root with three TextViews and a CheckBox, to
 * typed fields. inflate creates the layout and passes it to bind, which finds each of the four
 * children by id and builds the binding only when all exist. Any absent child makes bind throw
 * with that id's resource name.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class ItemPriceScriptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ipsCount;

  @NonNull
  public final TextView ipsDuration;

  /**
   * Held as a CheckBox, so callers get its checked state as well as its text.
   */
  @NonNull
  public final CheckBox ipsName;

  @NonNull
  public final TextView ipsPreview;

  private ItemPriceScriptBinding(@NonNull LinearLayout rootView, @NonNull TextView ipsCount,
      @NonNull TextView ipsDuration, @NonNull CheckBox ipsName, @NonNull TextView ipsPreview) {
    this.rootView = rootView;
    this.ipsCount = ipsCount;
    this.ipsDuration = ipsDuration;
    this.ipsName = ipsName;
    this.ipsPreview = ipsPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceScriptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceScriptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout params. addView below attaches the view
    // when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_price_script, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceScriptBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, after a break, the throw reports the first child not
    // found, in the order count, duration, name, preview.
    missingId: {
      id = R.id.ips_count;
      TextView ipsCount = ViewBindings.findChildViewById(rootView, id);
      if (ipsCount == null) {
        break missingId;
      }

      id = R.id.ips_duration;
      TextView ipsDuration = ViewBindings.findChildViewById(rootView, id);
      if (ipsDuration == null) {
        break missingId;
      }

      id = R.id.ips_name;
      CheckBox ipsName = ViewBindings.findChildViewById(rootView, id);
      if (ipsName == null) {
        break missingId;
      }

      id = R.id.ips_preview;
      TextView ipsPreview = ViewBindings.findChildViewById(rootView, id);
      if (ipsPreview == null) {
        break missingId;
      }

      return new ItemPriceScriptBinding((LinearLayout) rootView, ipsCount, ipsDuration, ipsName,
          ipsPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
