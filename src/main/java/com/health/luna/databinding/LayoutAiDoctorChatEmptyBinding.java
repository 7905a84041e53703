/*
 * Wraps the empty-state view of the AI doctor chat: a ConstraintLayout that must contain an icon
 * image. inflate builds layout_ai_doctor_chat_empty and hands it to bind, which checks for the
 * icon and keeps only the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutAiDoctorChatEmptyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public static LayoutAiDoctorChatEmptyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutAiDoctorChatEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so bind always receives the root
        // rather than parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_ai_doctor_chat_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutAiDoctorChatEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.root = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LayoutAiDoctorChatEmptyBinding bind(@NonNull View rootView) {
        // With only one required child no id tracker is needed, and the error names iv_icon
        // directly.
        AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon != null) {
            return new LayoutAiDoctorChatEmptyBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_icon)));
    }
}
