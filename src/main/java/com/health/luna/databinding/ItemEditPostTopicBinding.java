package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * A view binding class for the layout file item_edit_post_topic.xml.
 */
public final class ItemEditPostTopicBinding implements ViewBinding {

    /**
     * The root view of the layout
     * res/layout/item_edit_post_topic.xml
     * cannot be null.
     */
    @NonNull
    public final BoldTextView root;

    /**
     * Inflate a new view and bind it to the binding object.
     */
    @NonNull
    public static ItemEditPostTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view, optionally attach to parent, and bind it to the binding object.
     */
    @NonNull
    public static ItemEditPostTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is for layout params only; attaching happens below when asked.
        View view = inflater.inflate(R.layout.item_edit_post_topic, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null and attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Creates the binding from its views.
     *
     * @param root The root view of the layout
     * res/layout/item_edit_post_topic.xml
     * cannot be null.
     */
    public ItemEditPostTopicBinding(@NonNull BoldTextView root) {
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
    public static ItemEditPostTopicBinding bind(@NonNull View rootView) {
        // Without this check a null rootView would pass the cast and yield a binding whose root is
        // null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The whole layout is a single BoldTextView with no children to look up; any other root
        // type throws ClassCastException.
        return new ItemEditPostTopicBinding((BoldTextView) rootView);
    }
}
