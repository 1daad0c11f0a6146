/*
 * Binds the fragment_store_setting layout to typed fields under a LinearLayout root: TextViews,
 * CheckBoxes, SwitchCompat toggles, a RecyclerView, a ChipGroup, a FrameLayout, a RelativeLayout
 * and a TitleBar. inflate builds the view tree and hands its root to bind. bind looks up each ID
 * in the order written and builds an instance only if every lookup succeeds; otherwise it throws
 * an exception naming the first missing ID. The class holds only these final references and
 * attaches no listeners, adapters or layout managers.
 */
package com.valbetor.shanxian.b.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.b.R;

/**
 * 店铺设置
 */
public final class FragmentStoreSettingBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind casts the passed view to LinearLayout after all lookups, so a root
     * of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView fssBusinessTime;

    @NonNull
    public final RelativeLayout fssCategory;

    /**
     * Three separate CheckBox fields. This class places no constraint between their checked
     * states.
     */
    @NonNull
    public final CheckBox fssCategoryImmersed;

    @NonNull
    public final CheckBox fssCategoryRt;

    @NonNull
    public final CheckBox fssCategorySr;

    @NonNull
    public final TextView fssDefaultPrice;

    /**
     * The view under fss_half must be a SwitchCompat or a subclass of it; otherwise the typed
     * assignment in bind throws ClassCastException. The same holds for fss_open_time and
     * fss_order.
     */
    @NonNull
    public final SwitchCompat fssHalf;

    @NonNull
    public final SwitchCompat fssOpenTime;

    @NonNull
    public final SwitchCompat fssOrder;

    /**
     * This class sets no adapter or layout manager, so callers receive the RecyclerView exactly as
     * the layout inflated it.
     */
    @NonNull
    public final RecyclerView fssRv;

    @NonNull
    public final TextView fssSave;

    @NonNull
    public final FrameLayout fssSelectPic;

    @NonNull
    public final TextView fssStoreName;

    @NonNull
    public final ChipGroup fssStoreTag;

    @NonNull
    public final TitleBar fssTitle;

    /**
     * Private, so bind is the only way to create an instance, and each argument has already passed
     * a null check there.
     */
    private FragmentStoreSettingBinding(@NonNull LinearLayout rootView,
            @NonNull TextView fssBusinessTime, @NonNull RelativeLayout fssCategory,
            @NonNull CheckBox fssCategoryImmersed, @NonNull CheckBox fssCategoryRt,
            @NonNull CheckBox fssCategorySr, @NonNull TextView fssDefaultPrice,
            @NonNull SwitchCompat fssHalf, @NonNull SwitchCompat fssOpenTime,
            @NonNull SwitchCompat fssOrder, @NonNull RecyclerView fssRv, @NonNull TextView fssSave,
            @NonNull FrameLayout fssSelectPic, @NonNull TextView fssStoreName,
            @NonNull ChipGroup fssStoreTag, @NonNull TitleBar fssTitle) {
        this.rootView = rootView;
        this.fssBusinessTime = fssBusinessTime;
        this.fssCategory = fssCategory;
        this.fssCategoryImmersed = fssCategoryImmersed;
        this.fssCategoryRt = fssCategoryRt;
        this.fssCategorySr = fssCategorySr;
        this.fssDefaultPrice = fssDefaultPrice;
        this.fssHalf = fssHalf;
        this.fssOpenTime = fssOpenTime;
        this.fssOrder = fssOrder;
        this.fssRv = fssRv;
        this.fssSave = fssSave;
        this.fssSelectPic = fssSelectPic;
        this.fssStoreName = fssStoreName;
        this.fssStoreTag = fssStoreTag;
        this.fssTitle = fssTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams here. Attaching happens in the next step, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_store_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreSettingBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so that after a break it names the view that was not
        // found.
        int id;
        // Any break skips the return and reaches the throw after this block.
        missingId: {
            id = R.id.fss_business_time;
            // findChildViewById returns null when nothing under rootView has this ID. A view of
            // the wrong class under the ID throws ClassCastException instead.
            TextView fssBusinessTime = ViewBindings.findChildViewById(rootView, id);
            if (fssBusinessTime == null) {
                break missingId;
            }

            id = R.id.fss_category;
            RelativeLayout fssCategory = ViewBindings.findChildViewById(rootView, id);
            if (fssCategory == null) {
                break missingId;
            }

            id = R.id.fss_category_immersed;
            CheckBox fssCategoryImmersed = ViewBindings.findChildViewById(rootView, id);
            if (fssCategoryImmersed == null) {
                break missingId;
            }

            id = R.id.fss_category_rt;
            CheckBox fssCategoryRt = ViewBindings.findChildViewById(rootView, id);
            if (fssCategoryRt == null) {
                break missingId;
            }

            id = R.id.fss_category_sr;
            CheckBox fssCategorySr = ViewBindings.findChildViewById(rootView, id);
            if (fssCategorySr == null) {
                break missingId;
            }

            id = R.id.fss_default_price;
            TextView fssDefaultPrice = ViewBindings.findChildViewById(rootView, id);
            if (fssDefaultPrice == null) {
                break missingId;
            }

            id = R.id.fss_half;
            SwitchCompat fssHalf = ViewBindings.findChildViewById(rootView, id);
            if (fssHalf == null) {
                break missingId;
            }

            id = R.id.fss_open_time;
            SwitchCompat fssOpenTime = ViewBindings.findChildViewById(rootView, id);
            if (fssOpenTime == null) {
                break missingId;
            }

            id = R.id.fss_order;
            SwitchCompat fssOrder = ViewBindings.findChildViewById(rootView, id);
            if (fssOrder == null) {
                break missingId;
            }

            id = R.id.fss_rv;
            // The lookup only requires assignability, so a RecyclerView subclass declared in the
            // layout also satisfies it.
            RecyclerView fssRv = ViewBindings.findChildViewById(rootView, id);
            if (fssRv == null) {
                break missingId;
            }

            id = R.id.fss_save;
            TextView fssSave = ViewBindings.findChildViewById(rootView, id);
            if (fssSave == null) {
                break missingId;
            }

            id = R.id.fss_select_pic;
            FrameLayout fssSelectPic = ViewBindings.findChildViewById(rootView, id);
            if (fssSelectPic == null) {
                break missingId;
            }

            id = R.id.fss_store_name;
            TextView fssStoreName = ViewBindings.findChildViewById(rootView, id);
            if (fssStoreName == null) {
                break missingId;
            }

            id = R.id.fss_store_tag;
            ChipGroup fssStoreTag = ViewBindings.findChildViewById(rootView, id);
            if (fssStoreTag == null) {
                break missingId;
            }

            id = R.id.fss_title;
            TitleBar fssTitle = ViewBindings.findChildViewById(rootView, id);
            if (fssTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The LinearLayout cast of rootView
            // happens here.
            return new FragmentStoreSettingBinding((LinearLayout) rootView, fssBusinessTime,
                    fssCategory, fssCategoryImmersed, fssCategoryRt, fssCategorySr, fssDefaultPrice,
                    fssHalf, fssOpenTime, fssOrder, fssRv, fssSave, fssSelectPic, fssStoreName,
                    fssStoreTag, fssTitle);
        }
        // Example: if fss_rv is absent, the nine lookups before it succeed and the tenth returns
        // null. id is then R.id.fss_rv, so the message ends with id/fss_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
