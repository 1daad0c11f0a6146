/*
 * Binds include_vote_mvp, a layout whose root is itself a single RadioButton, so there are no
 * children to look up. bind checks the argument for null, casts it, and stores that same object in
 * both rootView and ivmName.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.valbetor.shanxian.im.R;

/**
 * MVP行项
 *
 */
public final class IncludeVoteMvpBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RadioButton rootView;

    /**
     * The same instance as rootView, not a separate child view.
     */
    @androidx.annotation.NonNull
    public final RadioButton ivmName;

    private IncludeVoteMvpBinding(@androidx.annotation.NonNull RadioButton rootView,
            @androidx.annotation.NonNull RadioButton ivmName) {
        this.rootView = rootView;
        this.ivmName = ivmName;
    }

    @Override
    @androidx.annotation.NonNull
    public RadioButton getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static IncludeVoteMvpBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static IncludeVoteMvpBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_vote_mvp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bind methods, nothing is searched. A null argument fails the explicit
     * check, and a view that is not a RadioButton fails the cast with a ClassCastException.
     */
    @androidx.annotation.NonNull
    public static IncludeVoteMvpBinding bind(@androidx.annotation.NonNull View rootView) {
        // The NonNull annotation is not enforced at run time, so this explicit check is what
        // rejects a null argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RadioButton ivmName = (RadioButton) rootView;
        return new IncludeVoteMvpBinding((RadioButton) rootView, ivmName);
    }
}
