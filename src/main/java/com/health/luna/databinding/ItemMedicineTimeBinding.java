/*
 * Inflates or binds item_medicine_time, whose FrameLayout root must contain a switch, a time text
 * and a divider view. bind checks the three in that order and keeps the divider as vDiv alongside
 * the root. The switch and the time text are verified but not stored.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemMedicineTimeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * This is the divider found in bind. It is non-null whenever the binding comes from bind,
     * since a missing v_div throws before the constructor runs.
     */
    @NonNull
    public final View vDiv;

    @NonNull
    public static ItemMedicineTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedicineTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_medicine_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedicineTimeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.switch_view;
            SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.ViewIds.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.ViewIds.v_div;
            View vDiv = ViewBindings.findChildViewById(rootView, id);
            if (vDiv == null) {
                break missingId;
            }

            return new ItemMedicineTimeBinding((FrameLayout) rootView, vDiv);
        }
        // This line is reached only through a break. id then holds the first missing id, for
        // example v_div when the switch and the time text were both found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Direct construction skips bind's checks, so the caller supplies both views itself.
     */
    public ItemMedicineTimeBinding(@NonNull FrameLayout rootView, @NonNull View vDiv) {
        this.rootView = rootView;
        this.vDiv = vDiv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
