package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the layout file item_edit_post_img.xml.
 */
public final class ItemEditPostImgBinding implements ViewBinding {

    /**
     * The root view of the layout
     * res/layout/item_edit_post_img.xml
     * cannot be null.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Inflate a new view and bind it to the binding object.
     */
    @NonNull
    public static ItemEditPostImgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout params are not built from any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view, optionally attach to parent, and bind it to the binding object.
     */
    @NonNull
    public static ItemEditPostImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only; the inflater never attaches here.
        View view = inflater.inflate(R.layout.item_edit_post_img, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Creates the binding from its views.
     *
     * @param root The root view of the layout
     * res/layout/item_edit_post_img.xml
     * cannot be null.
     */
    public ItemEditPostImgBinding(@NonNull ConstraintLayout root) {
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
    public static ItemEditPostImgBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // iv_delete is checked before iv_img. When both are absent, iv_delete is the one
            // reported.
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_img;
            ShapeableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // Only root is kept; the root must be a ConstraintLayout or this cast throws
            // ClassCastException.
            return new ItemEditPostImgBinding((ConstraintLayout) rootView);
        }
        // id holds iv_delete or iv_img, whichever lookup broke out first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
