/*
 * Binds the fragment_vip_remark layout, rooted at a ConstraintLayout, to typed references for its
 * six required children: a Guideline, which ConstraintLayout uses as an invisible anchor, an
 * EditText and four TextViews. inflate builds the tree and hands it to bind. bind resolves the ids
 * in a fixed order and returns only when every one is found; otherwise it throws with the first
 * missing id's name.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.b.R;

public final class FragmentVipRemarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fvrCancel;

    /**
     * A Guideline draws nothing; holding a reference to it lets callers reposition that anchor at
     * runtime.
     */
    @NonNull
    public final Guideline fvrGuideCenter;

    @NonNull
    public final EditText fvrInput;

    @NonNull
    public final TextView fvrOk;

    @NonNull
    public final TextView fvrTitle;

    @NonNull
    public final TextView fvrWordsCount;

    private FragmentVipRemarkBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fvrCancel, @NonNull Guideline fvrGuideCenter,
            @NonNull EditText fvrInput, @NonNull TextView fvrOk, @NonNull TextView fvrTitle,
            @NonNull TextView fvrWordsCount) {
        this.rootView = rootView;
        this.fvrCancel = fvrCancel;
        this.fvrGuideCenter = fvrGuideCenter;
        this.fvrInput = fvrInput;
        this.fvrOk = fvrOk;
        this.fvrTitle = fvrTitle;
        this.fvrWordsCount = fvrWordsCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVipRemarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVipRemarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that parent only informs layout params; attaching
        // is done below via addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_vip_remark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVipRemarkBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup overwrites id first, so a break leaves the id of the view that was missing,
        // and every lookup after it is skipped.
        missingId: {
            id = R.id.fvr_cancel;
            TextView fvrCancel = ViewBindings.findChildViewById(rootView, id);
            if (fvrCancel == null) {
                break missingId;
            }

            id = R.id.fvr_guide_center;
            // Even the Guideline is required: if the layout lacks it, bind throws just as it would
            // for any other view.
            Guideline fvrGuideCenter = ViewBindings.findChildViewById(rootView, id);
            if (fvrGuideCenter == null) {
                break missingId;
            }

            id = R.id.fvr_input;
            EditText fvrInput = ViewBindings.findChildViewById(rootView, id);
            if (fvrInput == null) {
                break missingId;
            }

            id = R.id.fvr_ok;
            TextView fvrOk = ViewBindings.findChildViewById(rootView, id);
            if (fvrOk == null) {
                break missingId;
            }

            id = R.id.fvr_title;
            TextView fvrTitle = ViewBindings.findChildViewById(rootView, id);
            if (fvrTitle == null) {
                break missingId;
            }

            id = R.id.fvr_words_count;
            TextView fvrWordsCount = ViewBindings.findChildViewById(rootView, id);
            if (fvrWordsCount == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; otherwise it throws
            // ClassCastException even though all children were found.
            return new FragmentVipRemarkBinding((ConstraintLayout) rootView, fvrCancel,
                    fvrGuideCenter, fvrInput, fvrOk, fvrTitle, fvrWordsCount);
        }
        // getResourceName turns the numeric id into its package:type/entry name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
