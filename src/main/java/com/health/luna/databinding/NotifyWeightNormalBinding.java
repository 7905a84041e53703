/*
 * Inflates or wraps the notify_weight_normal layout, keeping only its LinearLayout root as a
 * field. bind insists that a tv_title text view exists under the root. The inflate overloads both
 * end in bind, so they fail identically when that child is absent.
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

public final class NotifyWeightNormalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static NotifyWeightNormalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static NotifyWeightNormalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only contributes layout params, since attachToRoot is false. Attachment
        // follows by hand when z is true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.notify_weight_normal, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public NotifyWeightNormalBinding(@NonNull LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static NotifyWeightNormalBinding bind(@NonNull View view) {
        // The cast precedes the lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even if tv_title exists.
        LinearLayout linearLayout = (LinearLayout) view;
        if (((TextView) ViewBindings.findChildViewById(view, R.ViewIds.tv_title)) != null) {
            return new NotifyWeightNormalBinding(linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.ViewIds.tv_title)));
    }
}
