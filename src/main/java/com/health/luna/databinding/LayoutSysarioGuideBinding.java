/*
 * Gives typed access to the layout_sysario_guide view tree: a ConstraintLayout root with five
 * image views, four text views and one plain view kept as fields. inflate builds the tree detached
 * and passes it to bind. bind looks up fourteen child IDs in a fixed order, each nested inside the
 * previous check. Three LinearLayouts and the tvHint text view are required but not stored. Any
 * missing ID stops the chain, and bind throws a NullPointerException naming it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.ui.basers.widget.ThinTextView;

/**
 * Typed handles to the views of layout_sysario_guide. Every field is set once in the constructor
 * and is never null.
 */
public final class LayoutSysarioGuideBinding implements ViewBinding {
    /**
     * The same object bind receives, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivFollicularPos;

    @NonNull
    public final AppCompatImageView ivLutePos;

    @NonNull
    public final AppCompatImageView ivSysarioPos;

    @NonNull
    public final AppCompatImageView ivOvulation;

    @NonNull
    public final ThinTextView tvFollicular;

    @NonNull
    public final ThinTextView tvLute;

    @NonNull
    public final ThinTextView tvSysario;

    @NonNull
    public final ThinTextView tvOvulation;

    /**
     * Declared as plain View, so bind accepts any view type with the viewPos ID here, unlike the
     * typed fields above.
     */
    @NonNull
    public final View viewPos;

    /**
     * Arguments must come in this order. The five AppCompatImageView parameters share a type, as
     * do the four ThinTextView ones, so swapping two of them still compiles but binds the wrong
     * views.
     */
    public LayoutSysarioGuideBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBg,
                                     @NonNull AppCompatImageView ivFollicularPos, @NonNull AppCompatImageView ivLutePos,
                                     @NonNull AppCompatImageView ivSysarioPos, @NonNull AppCompatImageView ivOvulation,
                                     @NonNull ThinTextView tvFollicular, @NonNull ThinTextView tvLute, @NonNull ThinTextView tvSysario, @NonNull ThinTextView tvOvulation,
                                     @NonNull View viewPos) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivFollicularPos = ivFollicularPos;
        this.ivLutePos = ivLutePos;
        this.ivSysarioPos = ivSysarioPos;
        this.ivOvulation = ivOvulation;
        this.tvFollicular = tvFollicular;
        this.tvLute = tvLute;
        this.tvSysario = tvSysario;
        this.tvOvulation = tvOvulation;
        this.viewPos = viewPos;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSysarioGuideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Builds the tree with no parent, so the root gets default layout params and is not
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSysarioGuideBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached. When attachToParent is true, parent must be non-null for
        // addView, and the view is added once here.
        View root = inflater.inflate(R.layout.layout_sysario_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSysarioGuideBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gathers all failures at one exit. id is updated before each lookup,
        // so on exit it holds the ID that came back null. Example: if the five image views exist
        // but llFollicular does not, id is ViewIds.llFollicular and no later ID is searched.
        missingId:
        {
            id = ViewIds.ivBg;
            // Each typed local takes findChildViewById's unchecked generic result, so a view with
            // the right ID but the wrong class throws ClassCastException here rather than
            // returning null.
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg != null) {
                id = ViewIds.ivFollicularPos;
                AppCompatImageView ivFollicularPos = ViewBindings.findChildViewById(rootView, id);
                if (ivFollicularPos != null) {
                    id = ViewIds.ivLutePos;
                    AppCompatImageView ivLutePos = ViewBindings.findChildViewById(rootView, id);
                    if (ivLutePos != null) {
                        id = ViewIds.ivSysarioPos;
                        AppCompatImageView ivSysarioPos = ViewBindings.findChildViewById(rootView, id);
                        if (ivSysarioPos != null) {
                            id = ViewIds.ivOvulation;
                            AppCompatImageView ivOvulation = ViewBindings.findChildViewById(rootView, id);
                            if (ivOvulation != null) {
                                // llFollicular, llLute and llSysario only have to exist; they are
                                // not passed to the constructor.
                                id = ViewIds.llFollicular;
                                LinearLayout llFollicular = ViewBindings.findChildViewById(rootView, id);
                                if (llFollicular != null) {
                                    id = ViewIds.llLute;
                                    LinearLayout llLute = ViewBindings.findChildViewById(rootView, id);
                                    if (llLute != null) {
                                        id = ViewIds.llSysario;
                                        LinearLayout llSysario = ViewBindings.findChildViewById(rootView, id);
                                        if (llSysario != null) {
                                            id = ViewIds.tvFollicular;
                                            ThinTextView tvFollicular = ViewBindings.findChildViewById(rootView, id);
                                            if (tvFollicular != null) {
                                                // tvHint is required in the same way. It sits
                                                // between tvFollicular and tvLute in the lookup
                                                // order and is not stored.
                                                id = ViewIds.tvHint;
                                                ThinTextView tvHint = ViewBindings.findChildViewById(rootView, id);
                                                if (tvHint != null) {
                                                    id = ViewIds.tvLute;
                                                    ThinTextView tvLute = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvLute != null) {
                                                        id = ViewIds.tvSysario;
                                                        ThinTextView tvSysario = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvSysario != null) {
                                                            id = ViewIds.tvOvulation;
                                                            ThinTextView tvOvulation = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvOvulation != null) {
                                                                id = ViewIds.viewPos;
                                                                View viewPos = ViewBindings.findChildViewById(rootView, id);
                                                                if (viewPos != null) {
                                                                    // Reached only when all fourteen lookups succeed.
                                                                    // Arguments follow the constructor's order, and the
                                                                    // root cast throws if the layout's root is not a
                                                                    // ConstraintLayout.
                                                                    return new LayoutSysarioGuideBinding((ConstraintLayout) rootView, ivBg,
                                                                            ivFollicularPos, ivLutePos, ivSysarioPos, ivOvulation, tvFollicular, tvLute, tvSysario,
                                                                            tvOvulation, viewPos);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the failed numeric ID into its resource name so the message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
