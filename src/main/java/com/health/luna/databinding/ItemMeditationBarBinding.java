/*
 * Inflates or binds item_meditation_bar, with the same checks as item_meditation_bar2 (icon,
 * Lottie animation, duration, name) but a different layout resource. Only the ConstraintLayout
 * root is kept. bind stops at the first absent child and throws a NullPointerException carrying
 * that child's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;

public final class ItemMeditationBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemMeditationBarBinding inflate(@NonNull LayoutInflater inflater) {
        // This is equivalent to inflating with no parent and no attachment, so the root's layout
        // params are not derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeditationBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_meditation_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeditationBarBinding bind(@NonNull View rootView) {
        int id;
        // The success path returns from inside this labeled block. The code after the block
        // therefore runs only on a break, with id naming the view that was not found.
        missingId: {
            id = R.ViewIds.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.ViewIds.iv_icon_anim;
            LottieAnimationView ivIconAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivIconAnim == null) {
                break missingId;
            }

            id = R.ViewIds.tv_duration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = com.tradplus.crosspro.R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The layout root itself must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ItemMeditationBarBinding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemMeditationBarBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
