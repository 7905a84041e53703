/*
 * Inflates or wraps the notify_water_head layout into an object holding only its LinearLayout
 * root. bind checks first that a tv_title text view exists among the root's children. Every
 * inflate call ends in bind, so a layout without that child fails the same way on each path.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class NotifyWaterHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static NotifyWaterHeadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotifyWaterHeadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only shapes the root's layout params here, since attachToRoot is false.
        // Attachment is left to the z branch, which calls addView and so needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(R.layout.notify_water_head, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public NotifyWaterHeadBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotifyWaterHeadBinding bind(@NonNull View view) {
        // The root is cast before tv_title is looked up, so a wrong root type fails with
        // ClassCastException rather than the missing-view message.
        LinearLayout linearLayout = (LinearLayout) view;
        if (((TextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_title)) != null) {
            return new NotifyWaterHeadBinding(linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.ViewIds.tv_title)));
    }
}
