/*
 * Gives typed access to the seven child views of the fragment_organize_notify_setting layout, two
 * of which are switches. inflate builds the view hierarchy and passes its root to bind, and bind
 * can also be called on a view inflated elsewhere. bind looks up each id in turn and stops at the
 * first one that is absent, throwing a NullPointerException that names it, so a returned binding
 * has every field set.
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
 * Notification setting of organization.
 *
 */
public final class FragmentOrganizeNotifySettingBinding implements ViewBinding {
    /**
     * Top-level view, the same object that was passed to bind and that getRoot returns.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final SwitchCompat onsNotify;

    @androidx.annotation.NonNull
    public final TitleBar onsTitle;

    @androidx.annotation.NonNull
    public final SwitchCompat onsWaitPlay;

    @androidx.annotation.NonNull
    public final DrawableTextView onsWeekend;

    @androidx.annotation.NonNull
    public final LinearLayout onsWeekendBtn;

    @androidx.annotation.NonNull
    public final DrawableTextView onsWorkDay;

    @androidx.annotation.NonNull
    public final LinearLayout onsWorkDayBtn;

    /**
     * Only bind calls this, after every lookup has found its view.
     */
    private FragmentOrganizeNotifySettingBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull SwitchCompat onsNotify, @androidx.annotation.NonNull TitleBar onsTitle,
            @androidx.annotation.NonNull SwitchCompat onsWaitPlay,
            @androidx.annotation.NonNull DrawableTextView onsWeekend,
            @androidx.annotation.NonNull LinearLayout onsWeekendBtn,
            @androidx.annotation.NonNull DrawableTextView onsWorkDay,
            @androidx.annotation.NonNull LinearLayout onsWorkDayBtn) {
        this.rootView = rootView;
        this.onsNotify = onsNotify;
        this.onsTitle = onsTitle;
        this.onsWaitPlay = onsWaitPlay;
        this.onsWeekend = onsWeekend;
        this.onsWeekendBtn = onsWeekendBtn;
        this.onsWorkDay = onsWorkDay;
        this.onsWorkDayBtn = onsWorkDayBtn;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static FragmentOrganizeNotifySettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at addView, so callers that attach must
     * supply the container.
     */
    @androidx.annotation.NonNull
    public static FragmentOrganizeNotifySettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the explicit addView below, so this call returns the inflated root
        // rather than the parent. A non-null parent here only provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_organize_notify_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The argument must be a LinearLayout, because it is cast to one when the binding is
     * constructed.
     */
    @androidx.annotation.NonNull
    public static FragmentOrganizeNotifySettingBinding bind(@androidx.annotation.NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Breaking out of this block skips the constructor and goes to the error path, with id
        // still set to the lookup that failed.
        missingId: {
            // The order decides which id the error names. If ons_notify is present and ons_title
            // is absent, the exception names ons_title and the later five ids are not checked.
            id = R.id.ons_notify;
            SwitchCompat onsNotify = ViewBindings.findChildViewById(rootView, id);
            if (onsNotify == null) {
                break missingId;
            }

            id = R.id.ons_title;
            TitleBar onsTitle = ViewBindings.findChildViewById(rootView, id);
            if (onsTitle == null) {
                break missingId;
            }

            id = R.id.ons_wait_play;
            SwitchCompat onsWaitPlay = ViewBindings.findChildViewById(rootView, id);
            if (onsWaitPlay == null) {
                break missingId;
            }

            id = R.id.ons_weekend;
            DrawableTextView onsWeekend = ViewBindings.findChildViewById(rootView, id);
            if (onsWeekend == null) {
                break missingId;
            }

            id = R.id.ons_weekend_btn;
            LinearLayout onsWeekendBtn = ViewBindings.findChildViewById(rootView, id);
            if (onsWeekendBtn == null) {
                break missingId;
            }

            id = R.id.ons_work_day;
            DrawableTextView onsWorkDay = ViewBindings.findChildViewById(rootView, id);
            if (onsWorkDay == null) {
                break missingId;
            }

            id = R.id.ons_work_day_btn;
            LinearLayout onsWorkDayBtn = ViewBindings.findChildViewById(rootView, id);
            if (onsWorkDayBtn == null) {
                break missingId;
            }

            return new FragmentOrganizeNotifySettingBinding((LinearLayout) rootView, onsNotify, onsTitle, onsWaitPlay,
                    onsWeekend, onsWeekendBtn, onsWorkDay, onsWorkDayBtn);
        }
        // Resolves the int id to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
