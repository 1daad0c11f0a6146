/*
 * Binds the fragment_withdraw_go layout, rooted at a LinearLayout, to typed references for its
 * eleven required views: one EditText, two plain Views, a TitleBar and seven TextViews. Both
 * inflate overloads create the tree and delegate to bind. bind resolves each id in field order,
 * breaks out at the first one missing and throws with its resource name. Only a tree that contains
 * all eleven views, each of a matching type, yields a binding.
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

public final class FragmentWithdrawGoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the only EditText here; every other field is a TextView, a TitleBar or a plain View.
     */
    @NonNull
    public final EditText fwgAmount;

    @NonNull
    public final TextView fwgBank;

    /**
     * Both dividers are plain Views, so their lookups can fail only because the view is absent,
     * never because of its type.
     */
    @NonNull
    public final View fwgDivider0;

    @NonNull
    public final View fwgDivider1;

    @NonNull
    public final TitleBar fwgTitle;

    @NonNull
    public final TextView fwgTxText;

    @NonNull
    public final TextView fwgUnit;

    @NonNull
    public final TextView fwgWayText;

    @NonNull
    public final TextView fwgWithdraw;

    @NonNull
    public final TextView fwgWithdrawAll;

    @NonNull
    public final TextView fwgWithdrawAvailable;

    private FragmentWithdrawGoBinding(@NonNull LinearLayout rootView, @NonNull EditText fwgAmount,
            @NonNull TextView fwgBank, @NonNull View fwgDivider0, @NonNull View fwgDivider1,
            @NonNull TitleBar fwgTitle, @NonNull TextView fwgTxText, @NonNull TextView fwgUnit,
            @NonNull TextView fwgWayText, @NonNull TextView fwgWithdraw,
            @NonNull TextView fwgWithdrawAll, @NonNull TextView fwgWithdrawAvailable) {
        this.rootView = rootView;
        this.fwgAmount = fwgAmount;
        this.fwgBank = fwgBank;
        this.fwgDivider0 = fwgDivider0;
        this.fwgDivider1 = fwgDivider1;
        this.fwgTitle = fwgTitle;
        this.fwgTxText = fwgTxText;
        this.fwgUnit = fwgUnit;
        this.fwgWayText = fwgWayText;
        this.fwgWithdraw = fwgWithdraw;
        this.fwgWithdrawAll = fwgWithdrawAll;
        this.fwgWithdrawAvailable = fwgWithdrawAvailable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWithdrawGoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWithdrawGoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater; the explicit addView below does the
        // attaching and throws on a null parent.
        View root = inflater.inflate(R.layout.fragment_withdraw_go, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithdrawGoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so that, on a break, it identifies the missing view for the
        // message after the block.
        missingId: {
            id = R.id.fwg_amount;
            // The generic result is cast to EditText on assignment, so a non-EditText view under
            // fwg_amount throws ClassCastException instead of being reported as missing.
            EditText fwgAmount = ViewBindings.findChildViewById(rootView, id);
            if (fwgAmount == null) {
                break missingId;
            }

            id = R.id.fwg_bank;
            TextView fwgBank = ViewBindings.findChildViewById(rootView, id);
            if (fwgBank == null) {
                break missingId;
            }

            // The ids are fwg_divider_0 and fwg_divider_1, while the field names drop the
            // underscore before the digit.
            id = R.id.fwg_divider_0;
            View fwgDivider0 = ViewBindings.findChildViewById(rootView, id);
            if (fwgDivider0 == null) {
                break missingId;
            }

            id = R.id.fwg_divider_1;
            View fwgDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (fwgDivider1 == null) {
                break missingId;
            }

            id = R.id.fwg_title;
            TitleBar fwgTitle = ViewBindings.findChildViewById(rootView, id);
            if (fwgTitle == null) {
                break missingId;
            }

            id = R.id.fwg_tx_text;
            TextView fwgTxText = ViewBindings.findChildViewById(rootView, id);
            if (fwgTxText == null) {
                break missingId;
            }

            id = R.id.fwg_unit;
            TextView fwgUnit = ViewBindings.findChildViewById(rootView, id);
            if (fwgUnit == null) {
                break missingId;
            }

            id = R.id.fwg_way_text;
            TextView fwgWayText = ViewBindings.findChildViewById(rootView, id);
            if (fwgWayText == null) {
                break missingId;
            }

            id = R.id.fwg_withdraw;
            TextView fwgWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (fwgWithdraw == null) {
                break missingId;
            }

            id = R.id.fwg_withdraw_all;
            TextView fwgWithdrawAll = ViewBindings.findChildViewById(rootView, id);
            if (fwgWithdrawAll == null) {
                break missingId;
            }

            id = R.id.fwg_withdraw_available;
            TextView fwgWithdrawAvailable = ViewBindings.findChildViewById(rootView, id);
            if (fwgWithdrawAvailable == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast requires the root to be a
            // LinearLayout.
            return new FragmentWithdrawGoBinding((LinearLayout) rootView, fwgAmount, fwgBank,
                    fwgDivider0, fwgDivider1, fwgTitle, fwgTxText, fwgUnit, fwgWayText,
                    fwgWithdraw, fwgWithdrawAll, fwgWithdrawAvailable);
        }
        // Example: with fwg_unit absent, id equals R.id.fwg_unit here, the four lookups after it
        // are skipped, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
