/*
 * Binds a layout whose root is itself the RecyclerView for history items, so no child lookup
 * happens. bind casts the given view and stores that same object as both root and historyList.
 * Either field therefore reaches the same list.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class LayoutHomeSysarioHistoryListBinding implements ViewBinding {
    @NonNull public final RecyclerView root;
    @NonNull public final RecyclerView historyList;

    @NonNull public static LayoutHomeSysarioHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeSysarioHistoryListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.layout_home_sysario_history_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LayoutHomeSysarioHistoryListBinding(@NonNull RecyclerView root, @NonNull RecyclerView historyList) {
        this.root = root;
        this.historyList = historyList;
    }

    @NonNull
    public static LayoutHomeSysarioHistoryListBinding bind(@NonNull View rootView) {
        // This explicit guard throws a NullPointerException naming rootView before the cast can
        // run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a RecyclerView fails here with ClassCastException.
        RecyclerView historyList = (RecyclerView) rootView;
        // The same reference is passed twice because the layout consists of this one view, so root
        // and historyList are always the same object.
        return new LayoutHomeSysarioHistoryListBinding(historyList, historyList);
    }

    @NonNull @Override public final View getRoot() {
        return root;
    }
}
