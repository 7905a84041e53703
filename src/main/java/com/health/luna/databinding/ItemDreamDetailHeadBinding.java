package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

/**
 * A view binding class for the layout file item_dream_detail_head.xml.
 */
public final class ItemDreamDetailHeadBinding implements ViewBinding {

    /**
     * The root view of the layout
     * res/layout/item_dream_detail_head.xml
     * cannot be null.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Inflate a new view and bind it to the binding object.
     */
    @NonNull
    public static ItemDreamDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view, optionally attach to parent, and bind it to the binding object.
     */
    @NonNull
    public static ItemDreamDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent shapes layout params only; attaching is left to the explicit step below.
        View view = inflater.inflate(R.layout.item_dream_detail_head, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Creates the binding from its views.
     *
     * @param root The root view of the layout
     * res/layout/item_dream_detail_head.xml
     * cannot be null.
     */
    public ItemDreamDetailHeadBinding(@NonNull ConstraintLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Bind a view and return an instance of the binding class.
     */
    @NonNull
    public static ItemDreamDetailHeadBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // iv_cover and iv_placeholder_bg must both be ShapeableImageViews under rootView; the
            // first missing id stops the checks.
            id = R.id.iv_cover;
            ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_placeholder_bg;
            ShapeableImageView ivPlaceholderBg = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceholderBg == null) {
                break missingId;
            }

            // tv_ai is a plain TextView, while tv_title below is a BoldTextView; each must exist
            // for bind to succeed.
            id = R.id.tv_ai;
            TextView tvAi = ViewBindings.findChildViewById(rootView, id);
            if (tvAi == null) {
                break missingId;
            }

            id = R.id.tv_title;
            BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Only root is kept; the four lookups only decide whether binding succeeds.
            return new ItemDreamDetailHeadBinding((ConstraintLayout) rootView);
        }
        // id names the first of the four lookups that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
