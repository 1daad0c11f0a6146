/*
 * Binds the six child views of include_vote_dm_score under a ConstraintLayout root: two
 * AndRatingBars, an EditText and three TextViews. The two inflate overloads inflate that layout
 * and hand the root to bind. bind resolves the children by id in a fixed order. It either returns
 * a binding with every field set or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.shanxian.im.R;
import com.valbetor.shanxian.resource.rating.AndRatingBar;

/**
 * 投票
 *
 */
public final class IncludeVoteDmScoreBinding implements ViewBinding {
    /**
     * The layout root that was passed to bind, held without a lookup and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AndRatingBar fdsProficiency;

    @NonNull
    public final TextView fdsProficiencyTxt;

    /**
     * Declared as an EditText, so the view found under this id must be an EditText or a subclass
     * of it.
     */
    @NonNull
    public final EditText fdsRemarks;

    @NonNull
    public final TextView fdsRemarksTxt;

    @NonNull
    public final AndRatingBar fdsService;

    @NonNull
    public final TextView fdsServiceTxt;

    private IncludeVoteDmScoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull AndRatingBar fdsProficiency, @NonNull TextView fdsProficiencyTxt,
            @NonNull EditText fdsRemarks, @NonNull TextView fdsRemarksTxt,
            @NonNull AndRatingBar fdsService, @NonNull TextView fdsServiceTxt) {
        this.rootView = rootView;
        this.fdsProficiency = fdsProficiency;
        this.fdsProficiencyTxt = fdsProficiencyTxt;
        this.fdsRemarks = fdsRemarks;
        this.fdsRemarksTxt = fdsRemarksTxt;
        this.fdsService = fdsService;
        this.fdsServiceTxt = fdsServiceTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeVoteDmScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent for the addView call.
     */
    @NonNull
    public static IncludeVoteDmScoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself. A supplied parent only gives it layout
        // parameters until it is added below.
        View root = inflater.inflate(R.layout.include_vote_dm_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast at construction fails.
     */
    @NonNull
    public static IncludeVoteDmScoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is stored before its lookup, so breaking out of this block leaves id set to the
        // missing view.
        missingId: {
            id = R.id.fds_proficiency;
            // Each lookup result is cast to the declared local type. A view of a different type
            // under this id therefore throws a ClassCastException rather than a missing-view
            // error.
            AndRatingBar fdsProficiency = ViewBindings.findChildViewById(rootView, id);
            if (fdsProficiency == null) {
                break missingId;
            }

            id = R.id.fds_proficiency_txt;
            TextView fdsProficiencyTxt = ViewBindings.findChildViewById(rootView, id);
            if (fdsProficiencyTxt == null) {
                break missingId;
            }

            id = R.id.fds_remarks;
            EditText fdsRemarks = ViewBindings.findChildViewById(rootView, id);
            if (fdsRemarks == null) {
                break missingId;
            }

            id = R.id.fds_remarks_txt;
            TextView fdsRemarksTxt = ViewBindings.findChildViewById(rootView, id);
            if (fdsRemarksTxt == null) {
                break missingId;
            }

            id = R.id.fds_service;
            AndRatingBar fdsService = ViewBindings.findChildViewById(rootView, id);
            if (fdsService == null) {
                break missingId;
            }

            id = R.id.fds_service_txt;
            TextView fdsServiceTxt = ViewBindings.findChildViewById(rootView, id);
            if (fdsServiceTxt == null) {
                break missingId;
            }

            // Reached only after all six lookups found a view.
            return new IncludeVoteDmScoreBinding((ConstraintLayout) rootView, fdsProficiency,
                    fdsProficiencyTxt, fdsRemarks, fdsRemarksTxt, fdsService, fdsServiceTxt);
        }
        // The id is resolved to its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
