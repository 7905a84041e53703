/*
 * Binds the heart rate record layout to typed fields: an add row with its label, a nested guide
 * binding and a RecyclerView. inflate creates the tree from fragment_heart_rate_record and passes
 * it to bind. bind resolves ll_add, tv_add, view_guide and view_recent in that order. It builds
 * the guide's binding once its child is found, and throws a NullPointerException naming the first
 * absent id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.ui.basers.widget.BoldTextView;

public final class FragmentHeartRateRecordBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final BoldTextView tvAdd;

    /**
     * Holds a binding created by LayoutAddGuideBinding.bind from the view_guide child, rather than
     * the child view itself.
     */
    @NonNull
    public final LayoutAddGuideBinding viewGuide;

    @NonNull
    public final RecyclerView viewRecent;

    public FragmentHeartRateRecordBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull LinearLayout llAdd, @NonNull BoldTextView tvAdd,
                                          @NonNull LayoutAddGuideBinding viewGuide, @NonNull RecyclerView viewRecent) {
        this.rootView = rootView;
        this.llAdd = llAdd;
        this.tvAdd = tvAdd;
        this.viewGuide = viewGuide;
        this.viewRecent = viewRecent;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeartRateRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeartRateRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // No attachment happens inside the inflater. A non-null parent gives layout parameters
        // only, and attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_heart_rate_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHeartRateRecordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message if it is missing.
        int id;
        // Every lookup sets id before searching, so the error path reports the view that actually
        // failed, and the lookups after it are skipped.
        missingId: {
            id = ViewIds.ll_add;
            LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
            if (llAdd == null) {
                break missingId;
            }

            id = ViewIds.tv_add;
            BoldTextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = ViewIds.view_guide;
            View viewGuide = ViewBindings.findChildViewById(rootView, id);
            if (viewGuide == null) {
                break missingId;
            }
            // The guide binding is built before view_recent is checked. If view_recent is missing,
            // this nested binding is discarded along with the rest.
            LayoutAddGuideBinding binding_viewGuide = LayoutAddGuideBinding.bind(viewGuide);

            id = ViewIds.view_recent;
            RecyclerView viewRecent = ViewBindings.findChildViewById(rootView, id);
            if (viewRecent == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout fails with ClassCastException if the layout's
            // root is another type.
            return new FragmentHeartRateRecordBinding((ConstraintLayout) rootView, llAdd, tvAdd,
                    binding_viewGuide, viewRecent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
