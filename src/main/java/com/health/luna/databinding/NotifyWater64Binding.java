/*
 * Inflates or wraps the notify_water_64 layout and stores its LinearLayout root as the only field.
 * bind first confirms that a tv_title text view exists under that root. Both inflate paths go
 * through bind, so both throw the same NullPointerException when that child is missing.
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

public final class NotifyWater64Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static NotifyWater64Binding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotifyWater64Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // With attachToRoot false, the parent only supplies layout params. When z is true, the
        // view is added here by hand, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.notify_water_64, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public NotifyWater64Binding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotifyWater64Binding bind(@NonNull View view) {
        // The cast happens before the child lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when tv_title is present.
        LinearLayout linearLayout = (LinearLayout) view;
        if (((TextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_title)) != null) {
            return new NotifyWater64Binding(linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.ViewIds.tv_title)));
    }
}
