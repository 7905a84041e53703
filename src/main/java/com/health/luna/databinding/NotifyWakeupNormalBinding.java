/*
 * Inflates or wraps the notify_wakeup_normal layout and returns an object that keeps only its
 * RelativeLayout root. Before returning, it confirms that four required children exist: iv_bg,
 * iv_icon, tv_confirm and tv_type_name. Both inflate overloads end in bind, so they run the same
 * checks; only a direct constructor call skips them.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class NotifyWakeupNormalBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public static NotifyWakeupNormalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotifyWakeupNormalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build the root's layout params, and
        // attachToRoot stays false. Attaching happens just below, so when z is true, viewGroup
        // must be non-null.
        View inflate = layoutInflater.inflate(R.layout.notify_wakeup_normal, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public NotifyWakeupNormalBinding(@NonNull RelativeLayout relativeLayout) {
        this.rootView = relativeLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotifyWakeupNormalBinding bind(@NonNull View view) {
        // i holds the ID being checked at each step, so the exception names the first missing
        // child. For example, with iv_bg present and iv_icon absent, the message carries iv_icon's
        // resource name.
        int i = R.ViewIds.iv_bg;
        if (((ImageView) ViewBindings.findChildViewById(view, R.ViewIds.iv_bg)) != null) {
            i = R.ViewIds.iv_icon;
            if (((ImageView) ViewBindings.findChildViewById(view, R.ViewIds.iv_icon)) != null) {
                // The cast runs after both image checks, so a root of the wrong type fails with
                // ClassCastException only once those children are found.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                i = R.ViewIds.tv_confirm;
                if (((TextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_confirm)) != null) {
                    i = R.ViewIds.tv_type_name;
                    if (((TextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_type_name)) != null) {
                        return new NotifyWakeupNormalBinding(relativeLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
