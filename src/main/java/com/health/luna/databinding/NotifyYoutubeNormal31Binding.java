/*
 * Inflates or wraps the notify_youtube_normal_31 layout into an object holding only its
 * LinearLayout root. bind requires iv_image and then tv_title, checked in that order. Every
 * inflate call ends in bind, so the same missing-view exception comes from either entry point.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class NotifyYoutubeNormal31Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static NotifyYoutubeNormal31Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotifyYoutubeNormal31Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params here. When z is true,
        // the view is attached by hand below, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.notify_youtube_normal_31, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public NotifyYoutubeNormal31Binding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotifyYoutubeNormal31Binding bind(@NonNull View view) {
        // i holds the ID currently under test, so the exception names the first absent child. If
        // iv_image is missing, the message names iv_image and tv_title is never checked.
        int i = R.ViewIds.iv_image;
        if (((ImageView) ViewBindings.findChildViewById(view, R.ViewIds.iv_image)) != null) {
            i = R.ViewIds.tv_title;
            if (((TextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_title)) != null) {
                // The cast happens only after both lookups succeed, so a root of the wrong type
                // gives ClassCastException here.
                return new NotifyYoutubeNormal31Binding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
