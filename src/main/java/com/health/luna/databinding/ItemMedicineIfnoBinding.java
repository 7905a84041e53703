/*
 * Inflates or binds the item_medicine_ifno layout, requiring four text views (tv_name, tv_once,
 * tv_total, tv_unit) under a LinearLayout root and keeping only the root. inflate builds the view
 * tree and hands it to bind. bind walks the required ids in order and either returns the wrapper
 * or throws, naming the first absent id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemMedicineIfnoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public static ItemMedicineIfnoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated standalone and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedicineIfnoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_medicine_ifno, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedicineIfnoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // tv_name's id comes from another package's R class instead of R.ViewIds. The lookup
            // uses that integer as is, so the layout's tv_name must carry the same value.
            id = com.tradplus.crosspro.R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.ViewIds.tv_once;
            TextView tvOnce = ViewBindings.findChildViewById(rootView, id);
            if (tvOnce == null) {
                break missingId;
            }

            id = R.ViewIds.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.ViewIds.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, even when every
            // child was found.
            return new ItemMedicineIfnoBinding((LinearLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ItemMedicineIfnoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
