/*
 * Gives typed access to the layout_mine_item view tree, whose root is a LinearLayout. Both inflate
 * overloads build the tree and pass it to bind. bind looks up six child views by ID in a fixed
 * order and keeps only the root and viewLine as fields; the other five children must exist but are
 * not stored. If any lookup comes back null, bind throws a NullPointerException naming that ID, so
 * a caller never gets a partly filled binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutMineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View viewLine;

    public LayoutMineItemBinding(@NonNull LinearLayout rootView, @NonNull View viewLine) {
        this.rootView = rootView;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the returned root has no parent and gets default
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutMineItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached, so a given parent still supplies layout params
        // without the view being added twice; attaching is done by the next step. A true
        // attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.layout_mine_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMineItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed check drops out to the shared error path after this block, with id still set
        // to the lookup that failed. Example: if iv_img and iv_red are found but iv_right is not,
        // id equals ViewIds.iv_right when the block ends.
        missingId:
        {
            id = ViewIds.iv_img;
            AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg != null) {
                id = ViewIds.iv_red;
                ShapeableImageView ivRed = ViewBindings.findChildViewById(rootView, id);
                if (ivRed != null) {
                    id = ViewIds.iv_right;
                    AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
                    if (ivRight != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // LinearLayout.
                        LinearLayout root = (LinearLayout) rootView;
                        id = ViewIds.tv_hint;
                        ThinTextView tvHint = ViewBindings.findChildViewById(rootView, id);
                        if (tvHint != null) {
                            id = ViewIds.tv_item;
                            BoldTextView tvItem = ViewBindings.findChildViewById(rootView, id);
                            if (tvItem != null) {
                                id = ViewIds.view_line;
                                View viewLine = ViewBindings.findChildViewById(rootView, id);
                                if (viewLine != null) {
                                    return new LayoutMineItemBinding(root, viewLine);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
