/*
 * Binds a layout made of a single TagFlowLayout from the flow layout library and exposes it both
 * as root and as labelFlow. Inflate and bind follow the other single-view bindings. No children
 * are searched, and a root of any other type fails at the cast in bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LayoutHomeSysarioLabelBinding implements ViewBinding {
    @NonNull public final TagFlowLayout root;
    @NonNull public final TagFlowLayout labelFlow;

    @NonNull public static LayoutHomeSysarioLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeSysarioLabelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_home_sysario_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutHomeSysarioLabelBinding(@NonNull TagFlowLayout root, @NonNull TagFlowLayout labelFlow) {
        this.root = root;
        this.labelFlow = labelFlow;
    }

    @NonNull
    public static LayoutHomeSysarioLabelBinding bind(@NonNull View rootView) {
        // The guard turns a null argument into a NullPointerException with the message rootView,
        // ahead of the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        TagFlowLayout labelFlow = (TagFlowLayout) rootView;
        // Both fields get the one cast view, so updating labelFlow changes the view that getRoot
        // returns.
        return new LayoutHomeSysarioLabelBinding(labelFlow, labelFlow);
    }

    @NonNull @Override public final View getRoot() {
        return root;
    }
}
