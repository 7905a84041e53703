/*
 * Binds the item_sleep_faq_desc_head layout, whose root is a ConstraintSpringButton: bind checks
 * five children (the icon container, background image, icon, tv_ai text and title), then wraps the
 * root as the only exposed view. inflate builds the tree and passes it through the same checks,
 * and a missing child raises a NullPointerException naming it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ConstraintSpringButton;

public final class ItemSleepFaqDescHeadBinding implements ViewBinding {
    @NonNull
    public final ConstraintSpringButton rootView;

    @NonNull
    public static ItemSleepFaqDescHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSleepFaqDescHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets parent provide layout params, while attachment
        // waits for the addView below.
        View root = inflater.inflate(R.layout.item_sleep_faq_desc_head, parent, false);
        // When attachToParent is true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ItemSleepFaqDescHeadBinding(@NonNull ConstraintSpringButton rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemSleepFaqDescHeadBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups run in the order cl_icon, iv_bg, iv_icon, tv_ai, tv_title, and id holds the
        // one being tried; so when iv_icon and tv_title are both absent, the message names
        // iv_icon.
        missingId: {
            id = R.id.cl_icon;
            ConstraintLayout clIcon = ViewBindings.findChildViewById(rootView, id);
            if (clIcon == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_ai;
            TextView tvAi = ViewBindings.findChildViewById(rootView, id);
            if (tvAi == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a
            // ConstraintSpringButton.
            return new ItemSleepFaqDescHeadBinding((ConstraintSpringButton) rootView);
        }
        // getResourceName maps the failing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
