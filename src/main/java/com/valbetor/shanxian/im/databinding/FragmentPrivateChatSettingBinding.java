/*
 * Binds the three views of fragment_private_chat_setting to final fields: a switch, a
 * DrawableTextView and a title bar. inflate creates the hierarchy and hands its root to bind. bind
 * finds each child by id and throws a NullPointerException naming the first one that is missing.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.im.R;
import com.valbetor.shanxian.resource.DrawableTextView;

/**
 * Private chat setting.
 *
 */
public final class FragmentPrivateChatSettingBinding implements ViewBinding {
    /**
     * Top-level view of the layout, returned unchanged by getRoot.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final SwitchCompat fcsBlacklist;

    @androidx.annotation.NonNull
    public final DrawableTextView fcsReport;

    @androidx.annotation.NonNull
    public final TitleBar fcsTitle;

    private FragmentPrivateChatSettingBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull SwitchCompat fcsBlacklist, @androidx.annotation.NonNull DrawableTextView fcsReport,
            @androidx.annotation.NonNull TitleBar fcsTitle) {
        this.rootView = rootView;
        this.fcsBlacklist = fcsBlacklist;
        this.fcsReport = fcsReport;
        this.fcsTitle = fcsTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentPrivateChatSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it
     * directly.
     */
    @androidx.annotation.NonNull
    public static FragmentPrivateChatSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches here, so the returned value is the layout root itself. A parent, when
        // given, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.fragment_private_chat_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout for the final cast to succeed.
     */
    @androidx.annotation.NonNull
    public static FragmentPrivateChatSettingBinding bind(@androidx.annotation.NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before each lookup, so after a break it names the missing view.
        missingId: {
            id = R.id.fcs_blacklist;
            SwitchCompat fcsBlacklist = ViewBindings.findChildViewById(rootView, id);
            if (fcsBlacklist == null) {
                break missingId;
            }

            id = R.id.fcs_report;
            DrawableTextView fcsReport = ViewBindings.findChildViewById(rootView, id);
            if (fcsReport == null) {
                break missingId;
            }

            id = R.id.fcs_title;
            TitleBar fcsTitle = ViewBindings.findChildViewById(rootView, id);
            if (fcsTitle == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded.
            return new FragmentPrivateChatSettingBinding((LinearLayout) rootView, fcsBlacklist, fcsReport, fcsTitle);
        }
        // Converts the id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
