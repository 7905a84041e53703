/*
 * Gives typed access to the layout_morning_news view tree: a ConstraintLayout root holding a
 * RecyclerView and two BoldTextViews, all kept as fields. inflate builds the tree detached,
 * optionally adds it to parent, and passes it to bind. bind checks rv_data, tv_more and tv_title
 * in that order. It returns a full binding only when all three are found; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.ui.basers.widget.BoldTextView;

public final class LayoutMorningNewsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvData;

    @NonNull
    public final BoldTextView tvMore;

    @NonNull
    public final BoldTextView tvTitle;

    /**
     * Stores the references as given without checking them; bind is the path that proves each view
     * exists first.
     */
    public LayoutMorningNewsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvData, @NonNull BoldTextView tvMore,
                                     @NonNull BoldTextView tvTitle) {
        this.rootView = rootView;
        this.rvData = rvData;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMorningNewsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMorningNewsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_morning_news, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMorningNewsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being checked, so the error below names the first one not found.
        // For example, it is ViewIds.tv_more when rv_data exists but tv_more does not.
        missingId:
        {
            id = ViewIds.rv_data;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData != null) {
                id = ViewIds.tv_more;
                BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
                if (tvMore != null) {
                    id = ViewIds.tv_title;
                    BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        return new LayoutMorningNewsBinding((ConstraintLayout) rootView, rvData, tvMore, tvTitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
