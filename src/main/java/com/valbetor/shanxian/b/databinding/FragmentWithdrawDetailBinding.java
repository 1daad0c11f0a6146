/*
 * Binds the fragment_withdraw_detail layout, rooted at a LinearLayout, to typed references for its
 * fifteen required views: TextViews, DrawableTextViews, plain Views and a TitleBar. inflate builds
 * the tree and passes it to bind. bind looks the ids up in the same order as the fields, stops at
 * the first miss and throws with that id's resource name; otherwise it hands all fifteen to the
 * private constructor. A binding therefore exists only when every view is present with a matching
 * type, so callers can use its fields without null checks.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentWithdrawDetailBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout, so callers can reach LinearLayout methods without
     * casting.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fwdAmount;

    @NonNull
    public final DrawableTextView fwdBasicInfo;

    /**
     * Typed as a plain View, so any widget under fwd_basic_line satisfies the lookup; only its
     * presence is checked.
     */
    @NonNull
    public final View fwdBasicLine;

    @NonNull
    public final TextView fwdBiTime;

    @NonNull
    public final TextView fwdDealProcess;

    @NonNull
    public final DrawableTextView fwdDealing;

    @NonNull
    public final View fwdDealingLine;

    @NonNull
    public final TextView fwdDealingTime;

    @NonNull
    public final TextView fwdInfoTitle;

    @NonNull
    public final TextView fwdInfoValue;

    @NonNull
    public final View fwdLine;

    @NonNull
    public final View fwdLine1;

    @NonNull
    public final DrawableTextView fwdSuccess;

    @NonNull
    public final TextView fwdSuccessTime;

    @NonNull
    public final TitleBar fwdTitle;

    /**
     * Private: instances come only from bind, which guarantees every argument is non-null.
     */
    private FragmentWithdrawDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fwdAmount, @NonNull DrawableTextView fwdBasicInfo,
            @NonNull View fwdBasicLine, @NonNull TextView fwdBiTime,
            @NonNull TextView fwdDealProcess, @NonNull DrawableTextView fwdDealing,
            @NonNull View fwdDealingLine, @NonNull TextView fwdDealingTime,
            @NonNull TextView fwdInfoTitle, @NonNull TextView fwdInfoValue, @NonNull View fwdLine,
            @NonNull View fwdLine1, @NonNull DrawableTextView fwdSuccess,
            @NonNull TextView fwdSuccessTime, @NonNull TitleBar fwdTitle) {
        this.rootView = rootView;
        this.fwdAmount = fwdAmount;
        this.fwdBasicInfo = fwdBasicInfo;
        this.fwdBasicLine = fwdBasicLine;
        this.fwdBiTime = fwdBiTime;
        this.fwdDealProcess = fwdDealProcess;
        this.fwdDealing = fwdDealing;
        this.fwdDealingLine = fwdDealingLine;
        this.fwdDealingTime = fwdDealingTime;
        this.fwdInfoTitle = fwdInfoTitle;
        this.fwdInfoValue = fwdInfoValue;
        this.fwdLine = fwdLine;
        this.fwdLine1 = fwdLine1;
        this.fwdSuccess = fwdSuccess;
        this.fwdSuccessTime = fwdSuccessTime;
        this.fwdTitle = fwdTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, leaving the root for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWithdrawDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; the inflater never attaches here, and the
        // addView below needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_withdraw_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWithdrawDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block avoids fifteen separate throws: each failed check breaks out with id
        // still set to that lookup's id.
        missingId: {
            id = R.id.fwd_amount;
            TextView fwdAmount = ViewBindings.findChildViewById(rootView, id);
            if (fwdAmount == null) {
                break missingId;
            }

            id = R.id.fwd_basic_info;
            // Assigning the generic result to DrawableTextView inserts a cast, so a different view
            // type under fwd_basic_info throws ClassCastException rather than counting as missing.
            DrawableTextView fwdBasicInfo = ViewBindings.findChildViewById(rootView, id);
            if (fwdBasicInfo == null) {
                break missingId;
            }

            id = R.id.fwd_basic_line;
            View fwdBasicLine = ViewBindings.findChildViewById(rootView, id);
            if (fwdBasicLine == null) {
                break missingId;
            }

            id = R.id.fwd_bi_time;
            TextView fwdBiTime = ViewBindings.findChildViewById(rootView, id);
            if (fwdBiTime == null) {
                break missingId;
            }

            id = R.id.fwd_deal_process;
            TextView fwdDealProcess = ViewBindings.findChildViewById(rootView, id);
            if (fwdDealProcess == null) {
                break missingId;
            }

            id = R.id.fwd_dealing;
            DrawableTextView fwdDealing = ViewBindings.findChildViewById(rootView, id);
            if (fwdDealing == null) {
                break missingId;
            }

            id = R.id.fwd_dealing_line;
            View fwdDealingLine = ViewBindings.findChildViewById(rootView, id);
            if (fwdDealingLine == null) {
                break missingId;
            }

            id = R.id.fwd_dealing_time;
            TextView fwdDealingTime = ViewBindings.findChildViewById(rootView, id);
            if (fwdDealingTime == null) {
                break missingId;
            }

            id = R.id.fwd_info_title;
            TextView fwdInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (fwdInfoTitle == null) {
                break missingId;
            }

            id = R.id.fwd_info_value;
            TextView fwdInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (fwdInfoValue == null) {
                break missingId;
            }

            id = R.id.fwd_line;
            View fwdLine = ViewBindings.findChildViewById(rootView, id);
            if (fwdLine == null) {
                break missingId;
            }

            id = R.id.fwd_line1;
            View fwdLine1 = ViewBindings.findChildViewById(rootView, id);
            if (fwdLine1 == null) {
                break missingId;
            }

            id = R.id.fwd_success;
            DrawableTextView fwdSuccess = ViewBindings.findChildViewById(rootView, id);
            if (fwdSuccess == null) {
                break missingId;
            }

            id = R.id.fwd_success_time;
            TextView fwdSuccessTime = ViewBindings.findChildViewById(rootView, id);
            if (fwdSuccessTime == null) {
                break missingId;
            }

            id = R.id.fwd_title;
            // This is the last lookup; a miss here means all fourteen lookups before it succeeded.
            TitleBar fwdTitle = ViewBindings.findChildViewById(rootView, id);
            if (fwdTitle == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; the arguments follow the constructor's
            // parameter order, which matches the order of the lookups.
            return new FragmentWithdrawDetailBinding((LinearLayout) rootView, fwdAmount, fwdBasicInfo,
                    fwdBasicLine, fwdBiTime, fwdDealProcess, fwdDealing, fwdDealingLine,
                    fwdDealingTime, fwdInfoTitle, fwdInfoValue, fwdLine, fwdLine1, fwdSuccess,
                    fwdSuccessTime, fwdTitle);
        }
        // Example: if fwd_amount through fwd_dealing_time are all found but fwd_info_title is not,
        // id still holds R.id.fwd_info_title here and the message names it; the remaining six
        // lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is thrown even though no null was dereferenced; it reports a
        // layout that lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
