/*
 * Binds the fragment_v_manage layout, whose root is a CoordinatorLayout, to typed references for
 * its six required children, one of them an included layout wrapped in its own
 * LayoutRefreshRvBinding. Both inflate overloads build the view tree and then delegate to bind,
 * which can also be called on a tree obtained elsewhere. bind resolves the ids in a fixed order
 * and either returns an instance with every field set or throws. A constructed binding therefore
 * never holds a null view, so callers can use its fields without null checks.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;
import com.valbetor.shanxian.resource.DrawableTextView;

public final class FragmentVManageBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton fvmFab;

    @NonNull
    public final DrawableTextView fvmFilter;

    @NonNull
    public final TextView fvmFree;

    @NonNull
    public final TextView fvmList;

    /**
     * Holds the nested binding, not the raw view, so the included layout's own children are
     * reached through it.
     */
    @NonNull
    public final LayoutRefreshRvBinding fvmLv;

    @NonNull
    public final TitleBar fvmTitle;

    private FragmentVManageBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton fvmFab, @NonNull DrawableTextView fvmFilter,
            @NonNull TextView fvmFree, @NonNull TextView fvmList,
            @NonNull LayoutRefreshRvBinding fvmLv, @NonNull TitleBar fvmTitle) {
        this.rootView = rootView;
        this.fvmFab = fvmFab;
        this.fvmFilter = fvmFilter;
        this.fvmFree = fvmFree;
        this.fvmList = fvmList;
        this.fvmLv = fvmLv;
        this.fvmTitle = fvmTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching is left to the explicit addView,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_v_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVManageBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so after a break it still names the first view not
        // found, e.g. fvm_filter when the fab exists but the filter does not.
        missingId: {
            id = R.id.fvm_fab;
            FloatingActionButton fvmFab = ViewBindings.findChildViewById(rootView, id);
            if (fvmFab == null) {
                break missingId;
            }

            id = R.id.fvm_filter;
            DrawableTextView fvmFilter = ViewBindings.findChildViewById(rootView, id);
            if (fvmFilter == null) {
                break missingId;
            }

            id = R.id.fvm_free;
            TextView fvmFree = ViewBindings.findChildViewById(rootView, id);
            if (fvmFree == null) {
                break missingId;
            }

            id = R.id.fvm_list;
            TextView fvmList = ViewBindings.findChildViewById(rootView, id);
            if (fvmList == null) {
                break missingId;
            }

            id = R.id.fvm_lv;
            View fvmLv = ViewBindings.findChildViewById(rootView, id);
            if (fvmLv == null) {
                break missingId;
            }
            // The included layout's root is found by its own id in this tree and then handed to
            // LayoutRefreshRvBinding.bind, which resolves that layout's children.
            LayoutRefreshRvBinding binding_fvmLv = LayoutRefreshRvBinding.bind(fvmLv);

            id = R.id.fvm_title;
            TitleBar fvmTitle = ViewBindings.findChildViewById(rootView, id);
            if (fvmTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout; any other root type
            // fails here with a ClassCastException rather than the missing-view error.
            return new FragmentVManageBinding((CoordinatorLayout) rootView, fvmFab, fvmFilter,
                    fvmFree, fvmList, binding_fvmLv, fvmTitle);
        }
        // Reached only through a break; the numeric id becomes its package:type/entry resource
        // name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
