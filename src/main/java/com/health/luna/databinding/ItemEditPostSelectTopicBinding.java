package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

/**
 * A view binding class for the layout file item_edit_post_select_topic.xml.
 */
public final class ItemEditPostSelectTopicBinding implements ViewBinding {

    /**
     * The root view of the layout
     * res/layout/item_edit_post_select_topic.xml
     * cannot be null.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Inflate a new view and bind it to the binding object.
     */
    @NonNull
    public static ItemEditPostSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view, optionally attach to parent, and bind it to the binding object.
     */
    @NonNull
    public static ItemEditPostSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attaching is done explicitly below.
        View view = inflater.inflate(R.layout.item_edit_post_select_topic, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Creates the binding from its views.
     *
     * @param root The root view of the layout
     * res/layout/item_edit_post_select_topic.xml
     * cannot be null.
     */
    public ItemEditPostSelectTopicBinding(@NonNull LinearLayout root) {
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
    public static ItemEditPostSelectTopicBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // The cast runs before the lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when tv_content is present.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tv_content;
            // tv_content must be a BoldTextView under rootView; bind fails without it.
            BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ItemEditPostSelectTopicBinding(root);
        }
        // Reached only when tv_content was not found, so id is always tv_content here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
