package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;


public final class LayoutSysarioChartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout sysarioCycleLayout;
    @NonNull
    public final LinearLayout temperatureLayout;
    @NonNull
    public final LinearLayout waterLayout;
    @NonNull
    public final LinearLayout weightLayout;

    public LayoutSysarioChartBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout sysarioCycleLayout, @NonNull LinearLayout temperatureLayout, @NonNull LinearLayout waterLayout, @NonNull LinearLayout weightLayout) {
        this.rootView = rootView;
        this.sysarioCycleLayout = sysarioCycleLayout;
        this.temperatureLayout = temperatureLayout;
        this.waterLayout = waterLayout;
        this.weightLayout = weightLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSysarioChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSysarioChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_sysario_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSysarioChartBinding bind(@NonNull View rootView) {
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int i = R.id.ll_sysario_cycle;
        LinearLayout llSysarioCycle = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (llSysarioCycle != null) {
            i = R.id.ll_temperature;
            LinearLayout llTemperature = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (llTemperature != null) {
                i = R.id.ll_water;
                LinearLayout llWater = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (llWater != null) {
                    i = R.id.ll_weight;
                    LinearLayout llWeight = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (llWeight != null) {
                        i = R.id.tv_sysario_cycle;
                        BoldTextView tvSysarioCycle = (BoldTextView) ViewBindings.findChildViewById(rootView, i);
                        if (tvSysarioCycle != null) {
                            i = R.id.tv_temperature;
                            BoldTextView tvTemperature = (BoldTextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvTemperature != null) {
                                i = R.id.tv_water;
                                BoldTextView tvWater = (BoldTextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvWater != null) {
                                    i = R.id.tv_weight;
                                    BoldTextView tvWeight = (BoldTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvWeight != null) {
                                        return new LayoutSysarioChartBinding(constraintLayout, llSysarioCycle, llTemperature, llWater, llWeight);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
