/*
 * Binds the pregnancy chart layout. bind() requires three LinearLayout rows (temperature, water,
 * weight) and three BoldTextView labels, checked in that order, and stores only the three rows
 * with the ConstraintLayout root. inflate() builds R.layout.layout_pregnancy_chart and defers to
 * bind(), so both entry points share the same checks.
 */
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
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.ui.basers.widget.BoldTextView;

public final class LayoutPregnancyChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up by ll_temperature; waterLayout and weightLayout follow the same ll_ naming.
   */
  @NonNull
  public final LinearLayout temperatureLayout;

  @NonNull
  public final LinearLayout waterLayout;

  @NonNull
  public final LinearLayout weightLayout;

  public LayoutPregnancyChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout temperatureLayout, @NonNull LinearLayout waterLayout,
      @NonNull LinearLayout weightLayout) {
    this.rootView = rootView;
    this.temperatureLayout = temperatureLayout;
    this.waterLayout = waterLayout;
    this.weightLayout = weightLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPregnancyChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPregnancyChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. The addView below attaches when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_pregnancy_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPregnancyChartBinding bind(@NonNull View rootView) {
    int id;
    // The six checks run rows first, then labels. The first null breaks out with id still set to
    // that view, so only one missing view is reported even if several are absent.
    missingId: {
      id = ViewIds.ll_temperature;
      LinearLayout temperatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_water;
      LinearLayout waterLayout = ViewBindings.findChildViewById(rootView, id);
      if (waterLayout == null) {
        break missingId;
      }

      id = ViewIds.ll_weight;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      // The label views are checked for presence but not passed to the constructor, so the binding
      // gives no direct handle to them.
      id = ViewIds.tv_temperature;
      BoldTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = ViewIds.tv_water;
      BoldTextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = ViewIds.tv_weight;
      BoldTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new LayoutPregnancyChartBinding((ConstraintLayout) rootView, temperatureLayout,
          waterLayout, weightLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
