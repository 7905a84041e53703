/*
 * Inflates or wraps the notify_water_normal_31 layout and keeps only its LinearLayout root. bind
 * checks that iv_icon and then tv_title exist, in that order, before building the object. Both
 * inflate overloads route through bind, so they report the same missing-view errors.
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

public final class NotifyWaterNormal31Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static NotifyWaterNormal31Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotifyWaterNormal31Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches by itself, because attachToRoot is false. A true z then adds
        // the view to viewGroup, which must not be null in that case.
        View inflate = layoutInflater.inflate(R.layout.notify_water_normal_31, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public NotifyWaterNormal31Binding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotifyWaterNormal31Binding bind(@NonNull View view) {
        // i tracks the ID under test, so the exception names whichever child failed first. If
        // iv_icon is missing, the message names iv_icon and tv_title is never checked.
        int i = R.ViewIds.iv_icon;
        if (((ImageView) ViewBindings.findChildViewById(view, R.ViewIds.iv_icon)) != null) {
            // The cast sits between the two checks, so it is reached only once iv_icon is found.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.ViewIds.tv_title;
            if (((TextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_title)) != null) {
                return new NotifyWaterNormal31Binding(linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
