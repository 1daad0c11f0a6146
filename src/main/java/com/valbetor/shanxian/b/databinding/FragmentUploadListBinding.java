/*
 * Binds the fragment_upload_list layout, whose root is a ConstraintLayout, to a TextView, a
 * TitleBar and an included layout wrapped in LayoutRefreshRvBinding. inflate builds the tree and
 * calls bind. bind finds each view by ID in order and throws on the first missing one, naming its
 * resource.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.databinding.LayoutRefreshRvBinding;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

public final class FragmentUploadListBinding implements ViewBinding {

    /**
     * getRoot returns this ConstraintLayout type. bind casts the passed root to ConstraintLayout,
     * so a root of another type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView fulBtn;

    @NonNull
    public final LayoutRefreshRvBinding fulLv;

    @NonNull
    public final TitleBar fulTitle;

    private FragmentUploadListBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fulBtn, @NonNull LayoutRefreshRvBinding fulLv,
            @NonNull TitleBar fulTitle) {
        this.rootView = rootView;
        this.fulBtn = fulBtn;
        this.fulLv = fulLv;
        this.fulTitle = fulTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUploadListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUploadListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. If attachToParent is true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_upload_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUploadListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ful_btn;
            TextView fulBtn = ViewBindings.findChildViewById(rootView, id);
            if (fulBtn == null) {
                break missingId;
            }

            id = R.id.ful_lv;
            // A plain View lookup, because this view only serves as the root handed to
            // LayoutRefreshRvBinding.bind, which produces fulLv.
            View fulLv = ViewBindings.findChildViewById(rootView, id);
            if (fulLv == null) {
                break missingId;
            }
            // The nested binding is built before ful_title is checked, so an exception from this
            // call comes before a missing ful_title would be reported.
            LayoutRefreshRvBinding binding__fulLv = LayoutRefreshRvBinding.bind(fulLv);

            id = R.id.ful_title;
            TitleBar fulTitle = ViewBindings.findChildViewById(rootView, id);
            if (fulTitle == null) {
                break missingId;
            }

            return new FragmentUploadListBinding((ConstraintLayout) rootView, fulBtn,
                    binding__fulLv, fulTitle);
        }
        // Example: if ful_btn is missing, the very first lookup breaks out, id is R.id.ful_btn,
        // and the message names ful_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
