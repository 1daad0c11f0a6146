/*
 * Holds typed references to the views of the group settings layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which then delegate to bind, or passes an already inflated view straight to bind.
 * bind looks up fifteen child views by id in a fixed order, and it builds the binding only when
 * every one of them is present. The first missing id stops the search and throws a
 * NullPointerException that names that resource. Every field is final and set once in the private
 * constructor, so a binding never changes after it is made.
 */
package com.valbetor.shanxian.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valbetor.core.widget.TitleBar;
import com.valbetor.shanxian.im.R;
import com.valbetor.shanxian.resource.DrawableTextView;

/**
 * Group setting
 *
 */
public final class FragmentGroupSettingBinding implements ViewBinding {
    /**
     * The layout's top-level view, the same object that was given to bind. It is returned by
     * getRoot and is never searched for by id.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final DrawableTextView fgsClearChat;

    @androidx.annotation.NonNull
    public final DrawableTextView fgsComplaint;

    @androidx.annotation.NonNull
    public final TextView fgsDes;

    @androidx.annotation.NonNull
    public final LinearLayout fgsDesBtn;

    @androidx.annotation.NonNull
    public final SwitchCompat fgsDisturb;

    @androidx.annotation.NonNull
    public final TextView fgsExit;

    @androidx.annotation.NonNull
    public final DrawableTextView fgsManage;

    @androidx.annotation.NonNull
    public final DrawableTextView fgsMineName;

    @androidx.annotation.NonNull
    public final LinearLayout fgsMineNameBtn;

    @androidx.annotation.NonNull
    public final DrawableTextView fgsMoreMember;

    @androidx.annotation.NonNull
    public final DrawableTextView fgsName;

    @androidx.annotation.NonNull
    public final LinearLayout fgsNameBtn;

    /**
     * Found by id beneath the top-level view, so it is a separate view from rootView even though
     * both are linear layouts.
     */
    @androidx.annotation.NonNull
    public final LinearLayoutCompat fgsRoot;

    @androidx.annotation.NonNull
    public final RecyclerView fgsRv;

    @androidx.annotation.NonNull
    public final TitleBar fgsTitle;

    /**
     * Private, so instances only come from bind, which passes a view for every argument.
     */
    private FragmentGroupSettingBinding(@androidx.annotation.NonNull LinearLayout rootView,
            @androidx.annotation.NonNull DrawableTextView fgsClearChat,
            @androidx.annotation.NonNull DrawableTextView fgsComplaint, @androidx.annotation.NonNull TextView fgsDes,
            @androidx.annotation.NonNull LinearLayout fgsDesBtn, @androidx.annotation.NonNull SwitchCompat fgsDisturb,
            @androidx.annotation.NonNull TextView fgsExit, @androidx.annotation.NonNull DrawableTextView fgsManage,
            @androidx.annotation.NonNull DrawableTextView fgsMineName,
            @androidx.annotation.NonNull LinearLayout fgsMineNameBtn,
            @androidx.annotation.NonNull DrawableTextView fgsMoreMember, @androidx.annotation.NonNull DrawableTextView fgsName,
            @androidx.annotation.NonNull LinearLayout fgsNameBtn,
            @androidx.annotation.NonNull LinearLayoutCompat fgsRoot, @androidx.annotation.NonNull RecyclerView fgsRv,
            @androidx.annotation.NonNull TitleBar fgsTitle) {
        this.rootView = rootView;
        this.fgsClearChat = fgsClearChat;
        this.fgsComplaint = fgsComplaint;
        this.fgsDes = fgsDes;
        this.fgsDesBtn = fgsDesBtn;
        this.fgsDisturb = fgsDisturb;
        this.fgsExit = fgsExit;
        this.fgsManage = fgsManage;
        this.fgsMineName = fgsMineName;
        this.fgsMineNameBtn = fgsMineNameBtn;
        this.fgsMoreMember = fgsMoreMember;
        this.fgsName = fgsName;
        this.fgsNameBtn = fgsNameBtn;
        this.fgsRoot = fgsRoot;
        this.fgsRv = fgsRv;
        this.fgsTitle = fgsTitle;
    }

    /**
     * Returns the top-level view. A binding made through inflate has this view attached to a
     * parent only when attachToParent was true.
     */
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * unattached until the caller adds it.
     */
    @androidx.annotation.NonNull
    public static FragmentGroupSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, because the root is then added to it with
     * addView.
     */
    @androidx.annotation.NonNull
    public static FragmentGroupSettingBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so this call returns the layout root rather
        // than the parent. A non-null parent still supplies the root's layout parameters, and
        // attaching is done by hand just below.
        View root = inflater.inflate(R.layout.fragment_group_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all the required ids. The view itself must be a
     * LinearLayout, because it is cast to one when the binding is built, and any other type throws
     * a ClassCastException.
     */
    @androidx.annotation.NonNull
    public static FragmentGroupSettingBinding bind(@androidx.annotation.NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id first, so when a view is missing and control breaks out of this
        // block, id still names the view that failed.
        missingId: {
            // Lookups run in the listed order and stop at the first absence. For example, if
            // fgs_clear_chat and fgs_complaint are found but fgs_des is not, id holds R.id.fgs_des
            // and the remaining twelve ids are never searched.
            id = R.id.fgs_clear_chat;
            DrawableTextView fgsClearChat = ViewBindings.findChildViewById(rootView, id);
            if (fgsClearChat == null) {
                break missingId;
            }

            id = R.id.fgs_complaint;
            DrawableTextView fgsComplaint = ViewBindings.findChildViewById(rootView, id);
            if (fgsComplaint == null) {
                break missingId;
            }

            id = R.id.fgs_des;
            TextView fgsDes = ViewBindings.findChildViewById(rootView, id);
            if (fgsDes == null) {
                break missingId;
            }

            id = R.id.fgs_des_btn;
            LinearLayout fgsDesBtn = ViewBindings.findChildViewById(rootView, id);
            if (fgsDesBtn == null) {
                break missingId;
            }

            id = R.id.fgs_disturb;
            SwitchCompat fgsDisturb = ViewBindings.findChildViewById(rootView, id);
            if (fgsDisturb == null) {
                break missingId;
            }

            id = R.id.fgs_exit;
            TextView fgsExit = ViewBindings.findChildViewById(rootView, id);
            if (fgsExit == null) {
                break missingId;
            }

            id = R.id.fgs_manage;
            DrawableTextView fgsManage = ViewBindings.findChildViewById(rootView, id);
            if (fgsManage == null) {
                break missingId;
            }

            id = R.id.fgs_mine_name;
            DrawableTextView fgsMineName = ViewBindings.findChildViewById(rootView, id);
            if (fgsMineName == null) {
                break missingId;
            }

            id = R.id.fgs_mine_name_btn;
            LinearLayout fgsMineNameBtn = ViewBindings.findChildViewById(rootView, id);
            if (fgsMineNameBtn == null) {
                break missingId;
            }

            id = R.id.fgs_more_member;
            DrawableTextView fgsMoreMember = ViewBindings.findChildViewById(rootView, id);
            if (fgsMoreMember == null) {
                break missingId;
            }

            id = R.id.fgs_name;
            DrawableTextView fgsName = ViewBindings.findChildViewById(rootView, id);
            if (fgsName == null) {
                break missingId;
            }

            id = R.id.fgs_name_btn;
            LinearLayout fgsNameBtn = ViewBindings.findChildViewById(rootView, id);
            if (fgsNameBtn == null) {
                break missingId;
            }

            id = R.id.fgs_root;
            LinearLayoutCompat fgsRoot = ViewBindings.findChildViewById(rootView, id);
            if (fgsRoot == null) {
                break missingId;
            }

            id = R.id.fgs_rv;
            RecyclerView fgsRv = ViewBindings.findChildViewById(rootView, id);
            if (fgsRv == null) {
                break missingId;
            }

            id = R.id.fgs_title;
            TitleBar fgsTitle = ViewBindings.findChildViewById(rootView, id);
            if (fgsTitle == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned a view.
            return new FragmentGroupSettingBinding((LinearLayout) rootView, fgsClearChat, fgsComplaint, fgsDes,
                    fgsDesBtn, fgsDisturb, fgsExit, fgsManage, fgsMineName, fgsMineNameBtn, fgsMoreMember, fgsName,
                    fgsNameBtn, fgsRoot, fgsRv, fgsTitle);
        }
        // Turns the numeric id into its full resource name in package:type/entry form, so the
        // error text is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as this exception rather than as a null field, so a binding with
        // a missing view can never be returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
