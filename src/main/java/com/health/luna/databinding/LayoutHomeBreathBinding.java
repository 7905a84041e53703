/*
 * Checks that a breath section root contains a list, a "more" label and a name label, then wraps
 * only the root. bind looks the three IDs up in order, throws naming the first one that is absent,
 * and otherwise returns a binding whose sole field is the root view.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeBreathBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    public LayoutHomeBreathBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutHomeBreathBinding bind(@NonNull View rootView) {
        // Each of the three lookups casts its result, so a view with the right ID but the wrong
        // class throws ClassCastException.
        int i = R.id.rv_data;
        RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
        if (rvData != null) {
            i = R.id.tv_more;
            BoldTextView tvMore = (BoldTextView) ViewBindings.findChildViewById(rootView, i);
            if (tvMore != null) {
                // The name label's ID comes from a different R class than the two lookups before
                // it.
                i = com.tradplus.crosspro.R.id.tv_name;
                BoldTextView tvName = (BoldTextView) ViewBindings.findChildViewById(rootView, i);
                if (tvName != null) {
                    // None of the three views found is stored; only rootView is kept.
                    return new LayoutHomeBreathBinding(rootView);
                }
            }
        }
        // i still holds the ID that failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
