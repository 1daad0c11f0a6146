/*
 * Binds the fragment_withdraw_record layout, rooted at a LinearLayout, to a nested
 * LayoutRefreshRvBinding, a DrawableTextView and a TitleBar. inflate builds the tree and calls
 * bind. bind checks the three ids in order and throws with the first missing id's name, so a
 * returned binding always has all three fields set.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentWithdrawRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the included layout's binding, through which its inner views are reached.
     */
    @NonNull
    public final LayoutRefreshRvBinding fwrLv;

    @NonNull
    public final DrawableTextView fwrMonth;

    @NonNull
    public final TitleBar fwrTitle;

    private FragmentWithdrawRecordBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutRefreshRvBinding fwrLv, @NonNull DrawableTextView fwrMonth,
            @NonNull TitleBar fwrTitle) {
        this.rootView = rootView;
        this.fwrLv = fwrLv;
        this.fwrMonth = fwrMonth;
        this.fwrTitle = fwrTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_withdraw_record, parent, false);
        // parent must be non-null when attachToParent is true, since only this addView attaches
        // the root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithdrawRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fwr_lv;
            View fwrLv = ViewBindings.findChildViewById(rootView, id);
            if (fwrLv == null) {
                break missingId;
            }
            // The included layout's root is found by id here and bound by
            // LayoutRefreshRvBinding.bind before fwr_month and fwr_title are looked up.
            LayoutRefreshRvBinding binding_fwrLv = LayoutRefreshRvBinding.bind(fwrLv);

            id = R.id.fwr_month;
            DrawableTextView fwrMonth = ViewBindings.findChildViewById(rootView, id);
            if (fwrMonth == null) {
                break missingId;
            }

            id = R.id.fwr_title;
            TitleBar fwrTitle = ViewBindings.findChildViewById(rootView, id);
            if (fwrTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a different root type throws
            // ClassCastException.
            return new FragmentWithdrawRecordBinding((LinearLayout) rootView, binding_fwrLv,
                    fwrMonth, fwrTitle);
        }
        // id still holds the failed lookup's id, and getResourceName converts it to a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
