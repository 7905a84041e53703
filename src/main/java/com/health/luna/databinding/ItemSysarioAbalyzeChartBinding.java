/*
 * Inflates or binds the item_sysario_abalyze_chart layout, whose ConstraintLayout root must hold
 * four text views looked up as tvCycle, tvDateRange, tvDif and tvSysario. Both inflate overloads
 * pass the new tree to bind. bind checks the ids in that fixed order and throws a
 * NullPointerException naming the first one not found.
 */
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
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Binds item_sysario_abalyze_chart and stores only the root. Its ids are camelCase (tvCycle,
 * tvDateRange, tvDif, tvSysario), unlike the snake_case ids in the other item layouts.
 */
public final class ItemSysarioAbalyzeChartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static ItemSysarioAbalyzeChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no container shapes the root's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSysarioAbalyzeChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take layout params from it, while the
        // branch below decides whether to attach.
        View root = inflater.inflate(R.layout.item_sysario_abalyze_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSysarioAbalyzeChartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.tvCycle;
            // Each view's type must match the layout: Bold for tvCycle and tvSysario, Thin for
            // tvDateRange and tvDif. A mismatch throws ClassCastException, not the missing-view
            // error.
            BoldTextView tvCycle = ViewBindings.findChildViewById(rootView, id);
            if (tvCycle == null) {
                break missingId;
            }

            id = R.ViewIds.tvDateRange;
            ThinTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
            if (tvDateRange == null) {
                break missingId;
            }

            id = R.ViewIds.tvDif;
            ThinTextView tvDif = ViewBindings.findChildViewById(rootView, id);
            if (tvDif == null) {
                break missingId;
            }

            id = R.ViewIds.tvSysario;
            BoldTextView tvSysario = ViewBindings.findChildViewById(rootView, id);
            if (tvSysario == null) {
                break missingId;
            }

            return new ItemSysarioAbalyzeChartBinding((ConstraintLayout) rootView);
        }
        // This is reached only by a break. For example, if tvCycle and tvDateRange are found but
        // tvDif is not, id holds tvDif and tvSysario is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This public constructor skips every child check in bind, and only the root is required.
     */
    public ItemSysarioAbalyzeChartBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
