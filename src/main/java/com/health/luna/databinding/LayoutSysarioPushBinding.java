/*
 * Binds the layout_sysario_push layout, whose root view is itself a PushSysarioLineChartView. bind
 * does no child lookups: it checks for null and stores the same object in both rootView and
 * chartView.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.notify.act.widget.PushSysarioLineChartView;

public final class LayoutSysarioPushBinding implements ViewBinding {
    @NonNull
    public final PushSysarioLineChartView rootView;

    @NonNull
    public final PushSysarioLineChartView chartView;

    public LayoutSysarioPushBinding(@NonNull PushSysarioLineChartView rootView, @NonNull PushSysarioLineChartView chartView) {
        this.rootView = rootView;
        this.chartView = chartView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSysarioPushBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutSysarioPushBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added to parent only when attachToParent is true; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.layout_sysario_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSysarioPushBinding bind(@NonNull View rootView) {
        // Without this check, a null would pass the cast below and produce a binding with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup. The root must be a PushSysarioLineChartView, or this cast
        // throws a ClassCastException.
        PushSysarioLineChartView chartView = (PushSysarioLineChartView) rootView;

        // rootView and chartView end up as the same instance, so either field reaches the chart.
        return new LayoutSysarioPushBinding((PushSysarioLineChartView) rootView, chartView);
    }
}
