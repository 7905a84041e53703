/*
 * Inflates or binds item_meditation_bar2, requiring a static icon, a Lottie animation view, a
 * duration text and a name text under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind. bind checks the four ids in order and stores only the root, so the children have to
 * be found again through getRoot.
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

public final class ItemMeditationBar2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemMeditationBar2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMeditationBar2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attach false, so the root is added to parent at most once, by the
        // addView below.
        View root = inflater.inflate(R.layout.item_meditation_bar2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMeditationBar2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.iv_icon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.ViewIds.iv_icon_anim;
            // The id must resolve to a LottieAnimationView. Any other view type throws
            // ClassCastException at this assignment rather than breaking out of the block.
            LottieAnimationView ivIconAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivIconAnim == null) {
                break missingId;
            }

            id = R.ViewIds.tv_duration;
            AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // tv_name is read from another package's R class, not from R.ViewIds. The layout's
            // name text must use whatever integer that class holds.
            id = com.tradplus.crosspro.R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemMeditationBar2Binding((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemMeditationBar2Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
