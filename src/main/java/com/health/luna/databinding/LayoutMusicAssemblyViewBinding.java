/*
 * Gives typed access to the layout_music_assembly_view view tree: a ConstraintLayout root, two
 * BoldTextViews and a RecyclerView, all kept as fields. inflate builds the tree and hands it to
 * bind, which looks up tv_more, tv_title and view_recycler in that order. A complete binding comes
 * back only when all three are found; otherwise bind throws a NullPointerException naming the ID
 * that failed.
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

public final class LayoutMusicAssemblyViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BoldTextView tvMore;

    @NonNull
    public final BoldTextView tvTitle;

    @NonNull
    public final RecyclerView viewRecycler;

    /**
     * The recycler comes second in the argument list, ahead of the two text views, unlike the
     * field order; bind passes them in this argument order.
     */
    public LayoutMusicAssemblyViewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView viewRecycler,
                                           @NonNull BoldTextView tvMore, @NonNull BoldTextView tvTitle) {
        this.rootView = rootView;
        this.tvMore = tvMore;
        this.tvTitle = tvTitle;
        this.viewRecycler = viewRecycler;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMusicAssemblyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMusicAssemblyViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; a true attachToParent then needs a non-null parent, or addView
        // throws.
        View root = inflater.inflate(R.layout.layout_music_assembly_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMusicAssemblyViewBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means a lookup returned null, and id is the one that failed. For
        // example, it is ViewIds.view_recycler when both text views exist but the recycler does
        // not.
        missingId:
        {
            id = ViewIds.tv_more;
            BoldTextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore != null) {
                id = ViewIds.tv_title;
                BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    id = ViewIds.view_recycler;
                    RecyclerView viewRecycler = ViewBindings.findChildViewById(rootView, id);
                    if (viewRecycler != null) {
                        return new LayoutMusicAssemblyViewBinding((ConstraintLayout) rootView, viewRecycler, tvMore, tvTitle);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
