/*
 * Wraps an existing view tree and has no inflate step of its own, so callers must pass an already
 * inflated root to bind. bind confirms that four children exist, two image views and two text
 * views, and keeps only the root. The root is typed as a plain View, so no cast is made and any
 * root type is accepted.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutHomeSysarioDailyTipsBinding implements ViewBinding {
    @NonNull
    public final View root;

    public LayoutHomeSysarioDailyTipsBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public static LayoutHomeSysarioDailyTipsBinding bind(@NonNull View rootView) {
        int id;
        // The first missing id ends the block, and id then names it for the exception message.
        missingId: {
            id = R.ViewIds.ivAiDoctor;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.ivRecord;
            if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvAiDoctor;
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvRecord;
            if ((AppCompatTextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            return new LayoutHomeSysarioDailyTipsBinding(rootView);
        }
        String missingResName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResName));
    }

    @NonNull @Override public final View getRoot() {
        return root;
    }
}
