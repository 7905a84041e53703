package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * A view binding class for the layout file item_dream_detail_content.xml.
 */
public final class ItemDreamDetailContentBinding implements ViewBinding {

    /**
     * The root view of the layout
     * res/layout/item_dream_detail_content.xml
     * cannot be null.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Inflate a new view and bind it to the binding object.
     */
    @NonNull
    public static ItemDreamDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no layout params come from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view, optionally attach to parent, and bind it to the binding object.
     */
    @NonNull
    public static ItemDreamDetailContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching is done by addView below.
        View view = inflater.inflate(R.layout.item_dream_detail_content, parent, false);
        if (attachToParent) {
            // parent must be non-null here or addView throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Creates the binding from its views.
     *
     * @param root The root view of the layout
     * res/layout/item_dream_detail_content.xml
     * cannot be null.
     */
    public ItemDreamDetailContentBinding(@NonNull ConstraintLayout root) {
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
    public static ItemDreamDetailContentBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // tv_content is the only required child; bind fails without it.
            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast comes after the lookup, so a missing tv_content is reported before a wrong
            // root type.
            return new ItemDreamDetailContentBinding((ConstraintLayout) rootView);
        }
        // id is tv_content here, the only lookup that can break out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
