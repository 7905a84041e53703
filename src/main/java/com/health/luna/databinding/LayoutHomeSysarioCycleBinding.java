/*
 * Binds the cycle section layout, whose root is a LinearLayoutCompat, and keeps only that root.
 * inflate builds the view and hands it to bind. bind requires a tvTitle text view and the history
 * and recent custom views to exist below the root, checked in that order. The first missing one
 * ends the lookup and raises a NullPointerException naming its resource; otherwise the root is
 * cast and wrapped.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomeSysarioHistoryView;
import com.health.luna.ui.main.home.view.HomeSysarioRecentView;

public final class LayoutHomeSysarioCycleBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;

    @NonNull public static LayoutHomeSysarioCycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeSysarioCycleBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_home_sysario_cycle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutHomeSysarioCycleBinding(@NonNull LinearLayoutCompat root) {
        this.root = root;
    }

    @NonNull
    public static LayoutHomeSysarioCycleBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it pointing at the child that was not
        // found.
        missingId: {
            id = R.ViewIds.tvTitle;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.viewSysarioHistory;
            if ((HomeSysarioHistoryView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.viewSysarioRecent;
            if ((HomeSysarioRecentView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            // The three children are only verified here. Callers who need them must find them
            // again through getRoot.
            return new LayoutHomeSysarioCycleBinding((LinearLayoutCompat) rootView);
        }
        String missingResName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResName));
    }

    @NonNull @Override public final View getRoot() {
        return root;
    }
}
