/*
 * Inflates or wraps the notify_youtube_normal layout and keeps only its LinearLayout root. bind
 * requires three children, checked in this order: iv_image, iv_logo, then tv_title. Both inflate
 * overloads finish in bind, so either path throws a NullPointerException naming the first child
 * that is missing.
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

public final class NotifyYoutubeNormalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static NotifyYoutubeNormalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotifyYoutubeNormalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root gets proper layout params, since attachToRoot is
        // false. Attaching is left to the z branch, which requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.notify_youtube_normal, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public NotifyYoutubeNormalBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotifyYoutubeNormalBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so the exception names the first child that fails.
        // For example, with iv_image present and iv_logo absent, the message names iv_logo and
        // tv_title is never checked.
        int i = R.ViewIds.iv_image;
        if (((ImageView) ViewBindings.findChildViewById(view, R.ViewIds.iv_image)) != null) {
            i = R.ViewIds.iv_logo;
            if (((ImageView) ViewBindings.findChildViewById(view, R.ViewIds.iv_logo)) != null) {
                i = R.ViewIds.tv_title;
                if (((TextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_title)) != null) {
                    // The cast runs only after all three children are found, so a wrong root type
                    // fails with ClassCastException at this point.
                    return new NotifyYoutubeNormalBinding((LinearLayout) view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
