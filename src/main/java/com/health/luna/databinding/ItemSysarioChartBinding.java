/*
 * Inflates or binds item_sysario_chart, requiring two shaped images, three text views and two
 * plain views under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * looks up the seven ids in order and, once all are found, hands the root and the two plain views
 * to the constructor. A missing id instead ends in a NullPointerException naming the first one
 * absent.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Binds item_sysario_chart. Of its seven required children, only viewPro and viewProBg are exposed;
 * the others are checked for presence only.
 */
public final class ItemSysarioChartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under view_pro; it is non-null whenever the binding came from bind.
     */
    @NonNull
    public final View viewPro;

    /**
     * Found under view_pro_bg, the last id bind checks.
     */
    @NonNull
    public final View viewProBg;

    @NonNull
    public static ItemSysarioChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSysarioChartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sysario_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSysarioChartBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The order matters for the error: iv_bg is checked first, so a layout missing both
            // iv_bg and view_pro reports only iv_bg.
            id = R.ViewIds.iv_bg;
            ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.ViewIds.iv_pro;
            ShapeableImageView ivPro = ViewBindings.findChildViewById(rootView, id);
            if (ivPro == null) {
                break missingId;
            }

            id = R.ViewIds.tv_cycle;
            // The ids here are snake_case (tv_cycle), separate from the camelCase tvCycle used by
            // item_sysario_abalyze_chart.
            ThinTextView tvCycle = ViewBindings.findChildViewById(rootView, id);
            if (tvCycle == null) {
                break missingId;
            }

            id = R.ViewIds.tv_day;
            BoldTextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.ViewIds.tv_day_place;
            BoldTextView tvDayPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvDayPlace == null) {
                break missingId;
            }

            id = R.ViewIds.view_pro;
            View viewPro = ViewBindings.findChildViewById(rootView, id);
            if (viewPro == null) {
                break missingId;
            }

            id = R.ViewIds.view_pro_bg;
            View viewProBg = ViewBindings.findChildViewById(rootView, id);
            if (viewProBg == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException
            // even after all seven lookups succeeded.
            return new ItemSysarioChartBinding((ConstraintLayout) rootView, viewPro, viewProBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Building the binding directly bypasses the presence checks. Nothing here verifies that the
     * two views belong to rootView.
     */
    public ItemSysarioChartBinding(@NonNull ConstraintLayout rootView, @NonNull View viewPro,
            @NonNull View viewProBg) {
        this.rootView = rootView;
        this.viewPro = viewPro;
        this.viewProBg = viewProBg;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
