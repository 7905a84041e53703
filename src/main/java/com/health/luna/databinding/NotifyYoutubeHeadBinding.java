/*
 * Inflates or wraps the notify_youtube_head layout and keeps only its LinearLayout root. bind
 * checks for iv_image and then tv_title before building the object. Both inflate overloads go
 * through bind, so both report the first missing child by its resource name.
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

public final class NotifyYoutubeHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static NotifyYoutubeHeadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotifyYoutubeHeadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, the parent only sizes the root's layout params. A true z
        // attaches the view afterwards with addView, so viewGroup must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.notify_youtube_head, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public NotifyYoutubeHeadBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotifyYoutubeHeadBinding bind(@NonNull View view) {
        // i follows the ID being checked, so the thrown message names the first missing view. With
        // iv_image present and tv_title absent, the message names tv_title.
        int i = R.ViewIds.iv_image;
        if (((ImageView) ViewBindings.findChildViewById(view, R.ViewIds.iv_image)) != null) {
            i = R.ViewIds.tv_title;
            if (((TextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_title)) != null) {
                // The root is cast only after both children are found, so a wrong root type fails
                // with ClassCastException at this point.
                return new NotifyYoutubeHeadBinding((LinearLayout) view);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
