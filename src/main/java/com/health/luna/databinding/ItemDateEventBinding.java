package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * A view binding class for the layout file item_date_event.xml.
 */
public final class ItemDateEventBinding implements ViewBinding {

    /**
     * The root view of the layout
     * res/layout/item_date_event.xml
     * cannot be null.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Inflate a new view and bind it to the binding object.
     */
    @NonNull
    public static ItemDateEventBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not taken from any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view, optionally attach to parent, and bind it to the binding object.
     */
    @NonNull
    public static ItemDateEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_date_event, parent, false);
        if (attachToParent) {
            // Only safe when parent is non-null; a null parent here throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Creates the binding from its views.
     *
     * @param root The root view of the layout
     * res/layout/item_date_event.xml
     * cannot be null.
     */
    public ItemDateEventBinding(@NonNull ConstraintLayout root) {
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
    public static ItemDateEventBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // Lookups run in this order, and the first absent id is the one named in the
            // exception.
            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // A root of another type throws ClassCastException here, after ivIcon has been found
            // but before tvValue is checked.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.tvValue;
            AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Only root is kept on the binding. ivIcon and tvValue must still both exist for this
            // line to be reached.
            return new ItemDateEventBinding(root);
        }
        // id holds whichever of ivIcon or tvValue was missing when the break was taken.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
