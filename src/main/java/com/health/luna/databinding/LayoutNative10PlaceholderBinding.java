/*
 * Gives typed access to the layout_native_10_placeholder view tree, but keeps only its
 * ConstraintLayout root as a field. inflate builds the tree and passes it to bind, which checks
 * that eight children exist, from cl_ad through rl_ad, in a fixed order. The found children are
 * dropped once checked, so callers reach them only through the root. A missing child makes bind
 * throw a NullPointerException naming that ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutNative10PlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Takes the root alone and checks nothing; only bind verifies the eight children.
     */
    public LayoutNative10PlaceholderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNative10PlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutNative10PlaceholderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_native_10_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNative10PlaceholderBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so after any null the message names it. Example: if cl_ad,
        // iv_1 and iv_2 exist but iv_3 is absent, id is ViewIds.iv_3 at the break.
        missingId:
        {
            id = ViewIds.cl_ad;
            ConstraintLayout clAd = ViewBindings.findChildViewById(rootView, id);
            if (clAd != null) {
                id = ViewIds.iv_1;
                AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
                if (iv1 != null) {
                    id = ViewIds.iv_2;
                    AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
                    if (iv2 != null) {
                        id = ViewIds.iv_3;
                        // Each local's declared type is the type the view must have.
                        // ViewBindings.findChildViewById returns an unchecked generic result, so a
                        // view of another type with this ID throws ClassCastException on
                        // assignment.
                        ShapeableImageView iv3 = ViewBindings.findChildViewById(rootView, id);
                        if (iv3 != null) {
                            id = ViewIds.iv_4;
                            AppCompatImageView iv4 = ViewBindings.findChildViewById(rootView, id);
                            if (iv4 != null) {
                                id = ViewIds.iv_icon;
                                ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
                                if (ivIcon != null) {
                                    id = ViewIds.placeholderAd;
                                    ConstraintLayout placeholderAd = ViewBindings.findChildViewById(rootView, id);
                                    if (placeholderAd != null) {
                                        id = ViewIds.rl_ad;
                                        RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
                                        if (rlAd != null) {
                                            // Reached only when all eight lookups succeed; the
                                            // root must itself be a ConstraintLayout, or this cast
                                            // throws.
                                            return new LayoutNative10PlaceholderBinding((ConstraintLayout) rootView);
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
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
