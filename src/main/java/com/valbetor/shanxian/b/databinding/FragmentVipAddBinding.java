/*
 * Binds the fragment_vip_add layout, rooted at a LinearLayout, to typed references for its five
 * required children: a TitleBar, two EditTexts and two TextViews. The inflate overloads create the
 * tree and pass it to bind. bind checks the ids one by one in a fixed order and either builds the
 * binding with every field non-null or throws, naming the first id it could not find.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentVipAddBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fvaAdd;

    @NonNull
    public final TextView fvaGetVerify;

    @NonNull
    public final EditText fvaPhone;

    @NonNull
    public final TitleBar fvaTitle;

    @NonNull
    public final EditText fvaVerify;

    private FragmentVipAddBinding(@NonNull LinearLayout rootView, @NonNull TextView fvaAdd,
            @NonNull TextView fvaGetVerify, @NonNull EditText fvaPhone, @NonNull TitleBar fvaTitle,
            @NonNull EditText fvaVerify) {
        this.rootView = rootView;
        this.fvaAdd = fvaAdd;
        this.fvaGetVerify = fvaGetVerify;
        this.fvaPhone = fvaPhone;
        this.fvaTitle = fvaTitle;
        this.fvaVerify = fvaVerify;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container and the
        // caller must add it somewhere before it is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_add, parent, false);
        // When attachToParent is true, parent must be non-null, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipAddBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fva_add;
            // The generic lookup is assigned to a TextView, so a view of an unrelated type under
            // fva_add fails with a ClassCastException rather than being reported as missing.
            TextView fvaAdd = ViewBindings.findChildViewById(rootView, id);
            if (fvaAdd == null) {
                break missingId;
            }

            id = R.id.fva_get_verify;
            TextView fvaGetVerify = ViewBindings.findChildViewById(rootView, id);
            if (fvaGetVerify == null) {
                break missingId;
            }

            id = R.id.fva_phone;
            EditText fvaPhone = ViewBindings.findChildViewById(rootView, id);
            if (fvaPhone == null) {
                break missingId;
            }

            id = R.id.fva_title;
            TitleBar fvaTitle = ViewBindings.findChildViewById(rootView, id);
            if (fvaTitle == null) {
                break missingId;
            }

            id = R.id.fva_verify;
            EditText fvaVerify = ViewBindings.findChildViewById(rootView, id);
            if (fvaVerify == null) {
                break missingId;
            }

            // Only reached when all five lookups succeeded; the cast needs the layout root to be a
            // LinearLayout.
            return new FragmentVipAddBinding((LinearLayout) rootView, fvaAdd, fvaGetVerify,
                    fvaPhone, fvaTitle, fvaVerify);
        }
        // The message uses the id's resource name, not its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
