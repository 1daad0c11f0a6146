/*
 * Binds the nine child views of fragment_vote, whose root is a ConstraintLayout, to typed final
 * fields. Callers get an instance through inflate, which inflates the layout and passes the root
 * on, or by calling bind on an existing root. bind checks the ids one by one in a fixed order and
 * stops at the first one not found, throwing a NullPointerException with that resource's name.
 * Only when all nine views are present does it call the private constructor.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.CircleImageView;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.im.R;

/**
 * Vote
 *
 */
public final class FragmentVoteBinding implements ViewBinding {
    /**
     * Top-level view. Unlike the other fields, it is not searched for by id but taken directly
     * from bind's argument.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final CircleImageView fdsAvatar;

    /**
     * fdsContent and fdsContentLayout are each looked up separately under the root, so each needs
     * its own id in the layout.
     */
    @androidx.annotation.NonNull
    public final ScrollView fdsContent;

    @androidx.annotation.NonNull
    public final LinearLayout fdsContentLayout;

    @androidx.annotation.NonNull
    public final TextView fdsEndTime;

    @androidx.annotation.NonNull
    public final TextView fdsName;

    @androidx.annotation.NonNull
    public final TextView fdsSubmit;

    @androidx.annotation.NonNull
    public final TextView fdsTime;

    @androidx.annotation.NonNull
    public final TextView fdsTips;

    @androidx.annotation.NonNull
    public final TitleBar fdsTitle;

    /**
     * Private, so bind is the only way in, and it supplies a found view for every argument.
     */
    private FragmentVoteBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
            @androidx.annotation.NonNull CircleImageView fdsAvatar, @androidx.annotation.NonNull ScrollView fdsContent,
            @androidx.annotation.NonNull LinearLayout fdsContentLayout, @androidx.annotation.NonNull TextView fdsEndTime,
            @androidx.annotation.NonNull TextView fdsName, @androidx.annotation.NonNull TextView fdsSubmit,
            @androidx.annotation.NonNull TextView fdsTime, @androidx.annotation.NonNull TextView fdsTips,
            @androidx.annotation.NonNull TitleBar fdsTitle) {
        this.rootView = rootView;
        this.fdsAvatar = fdsAvatar;
        this.fdsContent = fdsContent;
        this.fdsContentLayout = fdsContentLayout;
        this.fdsEndTime = fdsEndTime;
        this.fdsName = fdsName;
        this.fdsSubmit = fdsSubmit;
        this.fdsTime = fdsTime;
        this.fdsTips = fdsTips;
        this.fdsTitle = fdsTitle;
    }

    /**
     * Returned as a ConstraintLayout, so callers can use its own methods without a cast.
     */
    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentVoteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at addView, so a container must be given when
     * attaching.
     */
    @androidx.annotation.NonNull
    public static FragmentVoteBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, which is what bind
        // needs. The parent, if any, only provides layout parameters before the manual addView.
        View root = inflater.inflate(R.layout.fragment_vote, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be a ConstraintLayout, because it is cast to one once all lookups
     * pass.
     */
    @androidx.annotation.NonNull
    public static FragmentVoteBinding bind(@androidx.annotation.NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A break from any check leaves this block with id naming the view that was not found.
        missingId: {
            // Example: if fds_avatar through fds_submit are found but fds_time is not, id is
            // R.id.fds_time, and fds_tips and fds_title are never searched.
            id = R.id.fds_avatar;
            CircleImageView fdsAvatar = ViewBindings.findChildViewById(rootView, id);
            if (fdsAvatar == null) {
                break missingId;
            }

            id = R.id.fds_content;
            ScrollView fdsContent = ViewBindings.findChildViewById(rootView, id);
            if (fdsContent == null) {
                break missingId;
            }

            id = R.id.fds_content_layout;
            LinearLayout fdsContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (fdsContentLayout == null) {
                break missingId;
            }

            id = R.id.fds_end_time;
            TextView fdsEndTime = ViewBindings.findChildViewById(rootView, id);
            if (fdsEndTime == null) {
                break missingId;
            }

            id = R.id.fds_name;
            TextView fdsName = ViewBindings.findChildViewById(rootView, id);
            if (fdsName == null) {
                break missingId;
            }

            id = R.id.fds_submit;
            TextView fdsSubmit = ViewBindings.findChildViewById(rootView, id);
            if (fdsSubmit == null) {
                break missingId;
            }

            id = R.id.fds_time;
            TextView fdsTime = ViewBindings.findChildViewById(rootView, id);
            if (fdsTime == null) {
                break missingId;
            }

            id = R.id.fds_tips;
            TextView fdsTips = ViewBindings.findChildViewById(rootView, id);
            if (fdsTips == null) {
                break missingId;
            }

            id = R.id.fds_title;
            TitleBar fdsTitle = ViewBindings.findChildViewById(rootView, id);
            if (fdsTitle == null) {
                break missingId;
            }

            return new FragmentVoteBinding((ConstraintLayout) rootView, fdsAvatar, fdsContent, fdsContentLayout,
                    fdsEndTime, fdsName, fdsSubmit, fdsTime, fdsTips, fdsTitle);
        }
        // The message carries the resource name rather than the raw int, so the missing view can
        // be identified.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
