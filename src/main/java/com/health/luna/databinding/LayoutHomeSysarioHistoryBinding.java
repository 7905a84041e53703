/*
 * Binds the cycle history section and exposes its flowLabel view and the llyViewAll container
 * alongside the root. inflate inflates the layout and passes its root to bind. bind looks up four
 * children in order: it keeps two of them and only checks that the history list and the
 * tvCycleHistory text exist. A missing child stops the sequence and throws a NullPointerException
 * carrying that child's resource name.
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
import com.health.luna.ui.main.home.view.HomeSysarioLabelFlowView;
import com.health.luna.ui.main.home.view.SysarioHistoryListView;

public final class LayoutHomeSysarioHistoryBinding implements ViewBinding {
    @NonNull public final LinearLayoutCompat root;
    @NonNull public final HomeSysarioLabelFlowView flowLabel;
    @NonNull public final LinearLayoutCompat viewAllLayout;

    @NonNull public static LayoutHomeSysarioHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeSysarioHistoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_home_sysario_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutHomeSysarioHistoryBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull HomeSysarioLabelFlowView flowLabel,
            @NonNull LinearLayoutCompat viewAllLayout
    ) {
        this.root = root;
        this.flowLabel = flowLabel;
        this.viewAllLayout = viewAllLayout;
    }

    @NonNull
    public static LayoutHomeSysarioHistoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.flowLabel;
            // The generic lookup result is typed by this assignment, so a view of another class
            // under this id fails with ClassCastException instead of returning null.
            HomeSysarioLabelFlowView flowLabel = ViewBindings.findChildViewById(rootView, id);
            if (flowLabel == null) break missingId;
            id = R.ViewIds.llyViewAll;
            LinearLayoutCompat viewAllLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewAllLayout == null) break missingId;
            id = R.ViewIds.sysarioHistoryList;
            // sysarioHistoryList must exist but is not stored, so callers reach it through
            // getRoot.
            if ((SysarioHistoryListView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            id = R.ViewIds.tvCycleHistory;
            if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) break missingId;
            // rootView must itself be a LinearLayoutCompat, or this cast throws.
            return new LayoutHomeSysarioHistoryBinding((LinearLayoutCompat) rootView, flowLabel, viewAllLayout);
        }
        String missingResName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResName));
    }

    @NonNull @Override public final View getRoot() {
        return root;
    }
}
