/*
 * Gives typed access to the layout_native_1_1_placeholder view tree, keeping its ConstraintLayout
 * root plus the placeholderAd and rlAd children as fields. inflate builds the tree and passes it
 * to bind. bind requires eight children in a fixed order, from cl_ad to rl_ad; six are checked and
 * dropped, and the last two are stored. A null lookup makes bind throw a NullPointerException that
 * names the ID.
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

public final class LayoutNative11PlaceholderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Set from the placeholderAd ID, which is looked up after the six checked-only children.
     */
    @NonNull
    public final ConstraintLayout placeholderAd;

    /**
     * Set from rl_ad, the last ID bind checks. It is typed RelativeLayout, so a view of another
     * type with that ID fails on assignment in bind.
     */
    @NonNull
    public final RelativeLayout rlAd;

    /**
     * Stores the three references unchecked; bind is what proves both children exist and have
     * these types.
     */
    public LayoutNative11PlaceholderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout placeholderAd,
                                             @NonNull RelativeLayout rlAd) {
        this.rootView = rootView;
        this.placeholderAd = placeholderAd;
        this.rlAd = rlAd;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNative11PlaceholderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutNative11PlaceholderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_native_1_1_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNative11PlaceholderBinding bind(@NonNull View rootView) {
        int id;
        // Every nested check either goes one level deeper or falls through to the break with id
        // naming the failed lookup. Example: with everything present except placeholderAd, id is
        // ViewIds.placeholderAd and rl_ad is never looked up.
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
                                            // Both stored children come from the last two lookups;
                                            // the root must be a ConstraintLayout for this cast to
                                            // pass.
                                            return new LayoutNative11PlaceholderBinding((ConstraintLayout) rootView, placeholderAd,
                                                    rlAd);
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
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
