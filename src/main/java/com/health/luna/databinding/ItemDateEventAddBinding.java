package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * A view binding class for the layout file item_date_event_add.xml.
 */
public final class ItemDateEventAddBinding implements ViewBinding {

    /**
     * The root view of the layout
     * res/layout/item_date_event_add.xml
     * cannot be null.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Inflate a new view and bind it to the binding object.
     */
    @NonNull
    public static ItemDateEventAddBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view, optionally attach to parent, and bind it to the binding object.
     */
    @NonNull
    public static ItemDateEventAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching, if asked for, happens on the next
        // lines.
        View view = inflater.inflate(R.layout.item_date_event_add, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Creates the binding from its views.
     *
     * @param root The root view of the layout
     * res/layout/item_date_event_add.xml
     * cannot be null.
     */
    public ItemDateEventAddBinding(@NonNull ConstraintLayout root) {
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
    public static ItemDateEventAddBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // iv_add must exist for bind to succeed, even though the binding exposes only root.
            id = R.id.iv_add;
            ShapeableImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            // The root is cast only after the id check, so a missing iv_add is reported before a
            // wrong root type.
            return new ItemDateEventAddBinding((ConstraintLayout) rootView);
        }
        // id names the lookup that failed, e.g. iv_add's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
