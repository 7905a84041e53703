/*
 * Inflates or binds item_sysario_days_dot, a LinearLayoutCompat holding the images found as ivDot
 * and ivOvulate. inflate builds the tree and passes it to bind. bind checks ivDot and then
 * ivOvulate, and either returns a wrapper around the root or throws naming the first absent id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds item_sysario_days_dot and keeps only its LinearLayoutCompat root. Both ivDot and ivOvulate
 * must exist.
 */
public final class ItemSysarioDaysDotBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public static ItemSysarioDaysDotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSysarioDaysDotBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sysario_days_dot, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSysarioDaysDotBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.ivDot;
            // ivDot must be a ShapeableImageView, while ivOvulate only needs to be an
            // AppCompatImageView.
            ShapeableImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.ViewIds.ivOvulate;
            AppCompatImageView ivOvulate = ViewBindings.findChildViewById(rootView, id);
            if (ivOvulate == null) {
                break missingId;
            }

            return new ItemSysarioDaysDotBinding((LinearLayoutCompat) rootView);
        }
        // With ivDot present and ivOvulate absent, id holds ivOvulate and the message ends with
        // its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemSysarioDaysDotBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
