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
import com.health.luna.ui.widget.CoverImageView;

/**
 * A view binding class for the layout file item_course_home.xml.
 */
public final class ItemCourseHomeBinding implements ViewBinding {

    /**
     * The root view of the layout
     * res/layout/item_course_home.xml
     * cannot be null.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * The view with id R.id.iv_bg
     */
    @NonNull
    public final CoverImageView coverImage;

    /**
     * The view with id R.id.shimmer_item
     */
    @NonNull
    public final ShimmerScienceItemBinding shimmerItem;

    /**
     * The view with id R.id.tv_sub_title
     */
    @NonNull
    public final AppCompatTextView subTitle;

    /**
     * The view with id R.id.tv_title
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Inflate a new view and bind it to the binding object.
     */
    @NonNull
    public static ItemCourseHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to build layout params from.
        // Callers that add the view to a container later must supply params or use the
        // three-argument form.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate a new view, optionally attach to parent, and bind it to the binding object.
     */
    @NonNull
    public static ItemCourseHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout params are built against it. Attaching is
        // done separately below, so the same root view is returned either way.
        View view = inflater.inflate(R.layout.item_course_home, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Creates the binding from its views.
     *
     * @param root The root view of the layout
     * res/layout/item_course_home.xml
     * cannot be null.
     * @param coverImage The view with id R.id.iv_bg
     * @param shimmerItem The view with id R.id.shimmer_item
     * @param subTitle The view with id R.id.tv_sub_title
     * @param title The view with id R.id.tv_title
     */
    public ItemCourseHomeBinding(@NonNull ConstraintLayout root, @NonNull CoverImageView coverImage,
            @NonNull ShimmerScienceItemBinding shimmerItem, @NonNull AppCompatTextView subTitle,
            @NonNull AppCompatTextView title) {
        this.root = root;
        this.coverImage = coverImage;
        this.shimmerItem = shimmerItem;
        this.subTitle = subTitle;
        this.title = title;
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
    public static ItemCourseHomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException ahead of any missing-id error.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.iv_bg;
            CoverImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.shimmer_item;
            View shimmerItem = ViewBindings.findChildViewById(rootView, id);
            if (shimmerItem == null) {
                break missingId;
            }
            // The included shimmer layout is wrapped in its own binding here, before tv_sub_title
            // and tv_title are looked up.
            ShimmerScienceItemBinding binding_shimmerItem = ShimmerScienceItemBinding.bind(shimmerItem);

            id = R.id.tv_sub_title;
            AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemCourseHomeBinding(root, coverImage,
                    binding_shimmerItem, subTitle, title);
        }
        // Reached only through a break. id still holds the first lookup that returned null, and
        // its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
