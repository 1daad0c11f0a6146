/*
 * Holds typed references to the views of the fragment_store_add layout under a LinearLayout root:
 * EditText fields, TextViews, ImageViews, FrameLayouts, plain View lines, two Guidelines and a
 * TitleBar. Callers either call inflate, which builds the view tree and passes its root to bind,
 * or pass an already inflated root straight to bind. bind looks up each view by ID in a fixed
 * order and builds an instance only if every lookup succeeds, so every public field of an existing
 * instance is non-null. The fields are final and set once, and the class attaches no listeners and
 * holds no other state.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

/**
 * Instances come only from bind, because the constructor is private. A binding keeps strong
 * references to its views, so holding it keeps the whole view tree reachable.
 */
public final class FragmentStoreAddBinding implements ViewBinding {

    /**
     * The root view, returned by getRoot. bind casts the passed view to LinearLayout only after
     * all child lookups succeed, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * 店铺地址按钮
     */
    @NonNull
    public final TextView fsaAddress;

    @NonNull
    public final TextView fsaAddressText;

    @NonNull
    public final FrameLayout fsaBoxLayout;

    @NonNull
    public final ImageView fsaBoxPic;

    @NonNull
    public final ImageView fsaBoxPicClear;

    @NonNull
    public final TextView fsaBoxPicText;

    @NonNull
    public final TextView fsaBoxPicTip;

    /**
     * 门牌号
     */
    @NonNull
    public final EditText fsaDoor;

    @NonNull
    public final TextView fsaDoorText;

    /**
     * These are ConstraintLayout Guidelines, and bind requires them like any other view, so
     * removing either from the layout makes bind throw.
     */
    @NonNull
    public final Guideline fsaGuideLeft;

    @NonNull
    public final Guideline fsaGuideRight;

    @NonNull
    public final FrameLayout fsaInnerLayout;

    @NonNull
    public final ImageView fsaInnerPic;

    @NonNull
    public final ImageView fsaInnerPicClear;

    @NonNull
    public final TextView fsaInnerText;

    /**
     * The five line fields are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View fsaLine;

    @NonNull
    public final View fsaLine0;

    @NonNull
    public final View fsaLine1;

    @NonNull
    public final View fsaLine2;

    @NonNull
    public final View fsaLine3;

    /**
     * 店铺名称
     */
    @NonNull
    public final EditText fsaName;

    /**
     * 店铺简称
     */
    @NonNull
    public final EditText fsaNameSimple;

    @NonNull
    public final TextView fsaNameSimpleText;

    @NonNull
    public final TextView fsaNameText;

    @NonNull
    public final TextView fsaSubmit;

    @NonNull
    public final TitleBar fsaTitle;

    /**
     * Called only from bind, after every argument has passed its null check. It only stores
     * references and does no lookups of its own.
     */
    private FragmentStoreAddBinding(@NonNull LinearLayout rootView, @NonNull TextView fsaAddress,
            @NonNull TextView fsaAddressText, @NonNull FrameLayout fsaBoxLayout,
            @NonNull ImageView fsaBoxPic, @NonNull ImageView fsaBoxPicClear,
            @NonNull TextView fsaBoxPicText, @NonNull TextView fsaBoxPicTip,
            @NonNull EditText fsaDoor, @NonNull TextView fsaDoorText,
            @NonNull Guideline fsaGuideLeft, @NonNull Guideline fsaGuideRight,
            @NonNull FrameLayout fsaInnerLayout, @NonNull ImageView fsaInnerPic,
            @NonNull ImageView fsaInnerPicClear, @NonNull TextView fsaInnerText,
            @NonNull View fsaLine, @NonNull View fsaLine0, @NonNull View fsaLine1,
            @NonNull View fsaLine2, @NonNull View fsaLine3, @NonNull EditText fsaName,
            @NonNull EditText fsaNameSimple, @NonNull TextView fsaNameSimpleText,
            @NonNull TextView fsaNameText, @NonNull TextView fsaSubmit,
            @NonNull TitleBar fsaTitle) {
        this.rootView = rootView;
        this.fsaAddress = fsaAddress;
        this.fsaAddressText = fsaAddressText;
        this.fsaBoxLayout = fsaBoxLayout;
        this.fsaBoxPic = fsaBoxPic;
        this.fsaBoxPicClear = fsaBoxPicClear;
        this.fsaBoxPicText = fsaBoxPicText;
        this.fsaBoxPicTip = fsaBoxPicTip;
        this.fsaDoor = fsaDoor;
        this.fsaDoorText = fsaDoorText;
        this.fsaGuideLeft = fsaGuideLeft;
        this.fsaGuideRight = fsaGuideRight;
        this.fsaInnerLayout = fsaInnerLayout;
        this.fsaInnerPic = fsaInnerPic;
        this.fsaInnerPicClear = fsaInnerPicClear;
        this.fsaInnerText = fsaInnerText;
        this.fsaLine = fsaLine;
        this.fsaLine0 = fsaLine0;
        this.fsaLine1 = fsaLine1;
        this.fsaLine2 = fsaLine2;
        this.fsaLine3 = fsaLine3;
        this.fsaName = fsaName;
        this.fsaNameSimple = fsaNameSimple;
        this.fsaNameSimpleText = fsaNameSimpleText;
        this.fsaNameText = fsaNameText;
        this.fsaSubmit = fsaSubmit;
        this.fsaTitle = fsaTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was passed to bind, not the parent given to inflate.
        return rootView;
    }

    @NonNull
    public static FragmentStoreAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes have no
        // container to build LayoutParams from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build LayoutParams for the root from parent,
        // while attaching is left to the next step. If attachToParent is true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_store_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing, the root is already inside parent
        // when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static FragmentStoreAddBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. After a break it still names the view that was
        // not found, which is what the error message reports.
        int id;
        // Labeled block: any break skips the return and falls through to the throw after the
        // block, so success leaves only through the return inside it.
        missingId: {
            id = R.id.fsa_address;
            // findChildViewById searches under rootView and returns null when no view has this ID.
            // Its generic result is cast to the declared type, so a view of the wrong class under
            // this ID throws ClassCastException instead of giving null.
            TextView fsaAddress = ViewBindings.findChildViewById(rootView, id);
            if (fsaAddress == null) {
                break missingId;
            }

            id = R.id.fsa_address_text;
            TextView fsaAddressText = ViewBindings.findChildViewById(rootView, id);
            if (fsaAddressText == null) {
                break missingId;
            }

            id = R.id.fsa_box_layout;
            FrameLayout fsaBoxLayout = ViewBindings.findChildViewById(rootView, id);
            if (fsaBoxLayout == null) {
                break missingId;
            }

            id = R.id.fsa_box_pic;
            ImageView fsaBoxPic = ViewBindings.findChildViewById(rootView, id);
            if (fsaBoxPic == null) {
                break missingId;
            }

            id = R.id.fsa_box_pic_clear;
            ImageView fsaBoxPicClear = ViewBindings.findChildViewById(rootView, id);
            if (fsaBoxPicClear == null) {
                break missingId;
            }

            id = R.id.fsa_box_pic_text;
            TextView fsaBoxPicText = ViewBindings.findChildViewById(rootView, id);
            if (fsaBoxPicText == null) {
                break missingId;
            }

            id = R.id.fsa_box_pic_tip;
            TextView fsaBoxPicTip = ViewBindings.findChildViewById(rootView, id);
            if (fsaBoxPicTip == null) {
                break missingId;
            }

            // Lookups run in a fixed order and stop at the first null, so only one missing view is
            // ever reported. For example, if both fsa_door and fsa_name are absent, the message
            // names fsa_door because it is checked first.
            id = R.id.fsa_door;
            EditText fsaDoor = ViewBindings.findChildViewById(rootView, id);
            if (fsaDoor == null) {
                break missingId;
            }

            id = R.id.fsa_door_text;
            TextView fsaDoorText = ViewBindings.findChildViewById(rootView, id);
            if (fsaDoorText == null) {
                break missingId;
            }

            id = R.id.fsa_guide_left;
            Guideline fsaGuideLeft = ViewBindings.findChildViewById(rootView, id);
            if (fsaGuideLeft == null) {
                break missingId;
            }

            id = R.id.fsa_guide_right;
            Guideline fsaGuideRight = ViewBindings.findChildViewById(rootView, id);
            if (fsaGuideRight == null) {
                break missingId;
            }

            id = R.id.fsa_inner_layout;
            FrameLayout fsaInnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (fsaInnerLayout == null) {
                break missingId;
            }

            id = R.id.fsa_inner_pic;
            ImageView fsaInnerPic = ViewBindings.findChildViewById(rootView, id);
            if (fsaInnerPic == null) {
                break missingId;
            }

            id = R.id.fsa_inner_pic_clear;
            ImageView fsaInnerPicClear = ViewBindings.findChildViewById(rootView, id);
            if (fsaInnerPicClear == null) {
                break missingId;
            }

            id = R.id.fsa_inner_text;
            TextView fsaInnerText = ViewBindings.findChildViewById(rootView, id);
            if (fsaInnerText == null) {
                break missingId;
            }

            id = R.id.fsa_line;
            View fsaLine = ViewBindings.findChildViewById(rootView, id);
            if (fsaLine == null) {
                break missingId;
            }

            id = R.id.fsa_line0;
            View fsaLine0 = ViewBindings.findChildViewById(rootView, id);
            if (fsaLine0 == null) {
                break missingId;
            }

            id = R.id.fsa_line1;
            View fsaLine1 = ViewBindings.findChildViewById(rootView, id);
            if (fsaLine1 == null) {
                break missingId;
            }

            id = R.id.fsa_line2;
            View fsaLine2 = ViewBindings.findChildViewById(rootView, id);
            if (fsaLine2 == null) {
                break missingId;
            }

            id = R.id.fsa_line3;
            View fsaLine3 = ViewBindings.findChildViewById(rootView, id);
            if (fsaLine3 == null) {
                break missingId;
            }

            id = R.id.fsa_name;
            EditText fsaName = ViewBindings.findChildViewById(rootView, id);
            if (fsaName == null) {
                break missingId;
            }

            id = R.id.fsa_name_simple;
            EditText fsaNameSimple = ViewBindings.findChildViewById(rootView, id);
            if (fsaNameSimple == null) {
                break missingId;
            }

            id = R.id.fsa_name_simple_text;
            TextView fsaNameSimpleText = ViewBindings.findChildViewById(rootView, id);
            if (fsaNameSimpleText == null) {
                break missingId;
            }

            id = R.id.fsa_name_text;
            TextView fsaNameText = ViewBindings.findChildViewById(rootView, id);
            if (fsaNameText == null) {
                break missingId;
            }

            id = R.id.fsa_submit;
            TextView fsaSubmit = ViewBindings.findChildViewById(rootView, id);
            if (fsaSubmit == null) {
                break missingId;
            }

            id = R.id.fsa_title;
            TitleBar fsaTitle = ViewBindings.findChildViewById(rootView, id);
            if (fsaTitle == null) {
                break missingId;
            }

            // Reached only when all lookups returned non-null. The LinearLayout cast of rootView
            // happens here, after the lookups.
            return new FragmentStoreAddBinding((LinearLayout) rootView, fsaAddress, fsaAddressText,
                    fsaBoxLayout, fsaBoxPic, fsaBoxPicClear, fsaBoxPicText, fsaBoxPicTip, fsaDoor,
                    fsaDoorText, fsaGuideLeft, fsaGuideRight, fsaInnerLayout, fsaInnerPic,
                    fsaInnerPicClear, fsaInnerText, fsaLine, fsaLine0, fsaLine1, fsaLine2, fsaLine3,
                    fsaName, fsaNameSimple, fsaNameSimpleText, fsaNameText, fsaSubmit, fsaTitle);
        }
        // getResourceName turns the numeric ID into a package:type/entry name. For example, a
        // missing fsa_submit gives a message ending in id/fsa_submit. It throws
        // Resources.NotFoundException if the ID cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull contract of bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
