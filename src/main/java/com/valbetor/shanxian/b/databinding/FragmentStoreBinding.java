/*
 * Binds the fragment_store layout: a LinearLayout root holding a plain View, a TitleBar and an
 * included layout that is wrapped in its own LayoutRefreshRvBinding. inflate builds the tree and
 * calls bind. bind finds each view by ID in order and throws on the first missing one, naming its
 * resource.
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

public final class FragmentStoreBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View fsLine;

    /**
     * Nested binding for the included layout under fs_lv. Its inner views are reached through this
     * object, not through rootView.
     */
    @NonNull
    public final LayoutRefreshRvBinding fsLv;

    @NonNull
    public final TitleBar fsTitle;

    private FragmentStoreBinding(@NonNull LinearLayout rootView, @NonNull View fsLine,
            @NonNull LayoutRefreshRvBinding fsLv, @NonNull TitleBar fsTitle) {
        this.rootView = rootView;
        this.fsLine = fsLine;
        this.fsLv = fsLv;
        this.fsTitle = fsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams but the root is not attached here. If attachToParent is
        // true with a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_store, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fs_line;
            View fsLine = ViewBindings.findChildViewById(rootView, id);
            if (fsLine == null) {
                break missingId;
            }

            id = R.id.fs_lv;
            // Looked up as a plain View because it only serves as the root handed to
            // LayoutRefreshRvBinding.bind.
            View fsLv = ViewBindings.findChildViewById(rootView, id);
            if (fsLv == null) {
                break missingId;
            }
            // The included layout is bound before fs_title is checked, so any exception from this
            // call surfaces before a missing fs_title would be reported.
            LayoutRefreshRvBinding binding__fsLv = LayoutRefreshRvBinding.bind(fsLv);

            id = R.id.fs_title;
            TitleBar fsTitle = ViewBindings.findChildViewById(rootView, id);
            if (fsTitle == null) {
                break missingId;
            }

            return new FragmentStoreBinding((LinearLayout) rootView, fsLine, binding__fsLv, fsTitle);
        }
        // id still holds the ID whose lookup failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
