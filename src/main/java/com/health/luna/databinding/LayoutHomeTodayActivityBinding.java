/*
 * Binds the layout_home_today_activity layout, which has step, temperature, water and weight
 * sections, and exposes seventeen of its children as typed fields. These include the four section
 * containers, value, target and date TextViews, a water ProgressBar with thumb images, a
 * SemiCircleProgressBar and a HomeWeightLineChartView. Both inflate overloads funnel into bind,
 * which checks twenty-four IDs in a fixed order and calls the constructor only after every check
 * passes, so no field is ever null.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.widget.HomeWeightLineChartView;
import com.health.luna.ui.main.home.widget.SemiCircleProgressBar;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeTodayActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Section containers are bound from IDs with the same names, as are the remaining fields apart
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout clStep;

  @NonNull
  public final ConstraintLayout clTemperature;

  @NonNull
  public final ConstraintLayout clWater;

  @NonNull
  public final ConstraintLayout clWeight;

  /**
   * Typed as AppCompatImageView, whereas pbTemperature1 and pbTemperature2 are looked up in bind
   * only as plain ImageView.
   */
  @NonNull
  public final AppCompatImageView pbTemperatureThumb;

  @NonNull
  public final ProgressBar pbWater;

  @NonNull
  public final AppCompatImageView pbWaterThumb;

  /**
   * The lookup casts to SemiCircleProgressBar, so the layout must declare this class or a subclass
   * under simpleArcBar.
   */
  @NonNull
  public final SemiCircleProgressBar simpleArcBar;

  @NonNull
  public final TextView tvStepTarget;

  @NonNull
  public final TextView tvStepValue;

  @NonNull
  public final TextView tvTemperatureDate;

  @NonNull
  public final TextView tvTemperatureValue;

  @NonNull
  public final TextView tvWaterValue;

  /**
   * bind fills this field from R.id.tvWatherTarget, so the field and the ID keep this exact
   * spelling.
   */
  @NonNull
  public final TextView tvWatherTarget;

  @NonNull
  public final TextView tvWeightDate;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * weightLineChar is the last ID checked in bind, so its absence is reported only when every
   * other child exists.
   */
  @NonNull
  public final HomeWeightLineChartView weightLineChar;

  /**
   * Parameters follow field order and bind passes them by position. Reordering them can silently
   * swap the eight TextView arguments, because they share a type and no compile error results.
   */
  public LayoutHomeTodayActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clStep, @NonNull ConstraintLayout clTemperature,
      @NonNull ConstraintLayout clWater, @NonNull ConstraintLayout clWeight,
      @NonNull AppCompatImageView pbTemperatureThumb, @NonNull ProgressBar pbWater,
      @NonNull AppCompatImageView pbWaterThumb, @NonNull SemiCircleProgressBar simpleArcBar,
      @NonNull TextView tvStepTarget, @NonNull TextView tvStepValue,
      @NonNull TextView tvTemperatureDate, @NonNull TextView tvTemperatureValue,
      @NonNull TextView tvWaterValue, @NonNull TextView tvWatherTarget,
      @NonNull TextView tvWeightDate, @NonNull TextView tvWeightValue,
      @NonNull HomeWeightLineChartView weightLineChar) {
    this.rootView = rootView;
    this.clStep = clStep;
    this.clTemperature = clTemperature;
    this.clWater = clWater;
    this.clWeight = clWeight;
    this.pbTemperatureThumb = pbTemperatureThumb;
    this.pbWater = pbWater;
    this.pbWaterThumb = pbWaterThumb;
    this.simpleArcBar = simpleArcBar;
    this.tvStepTarget = tvStepTarget;
    this.tvStepValue = tvStepValue;
    this.tvTemperatureDate = tvTemperatureDate;
    this.tvTemperatureValue = tvTemperatureValue;
    this.tvWaterValue = tvWaterValue;
    this.tvWatherTarget = tvWatherTarget;
    this.tvWeightDate = tvWeightDate;
    this.tvWeightValue = tvWeightValue;
    this.weightLineChar = weightLineChar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTodayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTodayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call leaves attachment off so it returns the layout root; parent only provides
    // layout params. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_today_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTodayActivityBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing ID is reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that a break leaves it naming the view that failed.
      // For example, if clWater is absent, id equals R.id.clWater and the lookups from clWeight
      // onward never run.
      id = R.id.clStep;
      ConstraintLayout clStep = ViewBindings.findChildViewById(rootView, id);
      if (clStep == null) {
        break missingId;
      }

      id = R.id.clTemperature;
      ConstraintLayout clTemperature = ViewBindings.findChildViewById(rootView, id);
      if (clTemperature == null) {
        break missingId;
      }

      id = R.id.clWater;
      ConstraintLayout clWater = ViewBindings.findChildViewById(rootView, id);
      if (clWater == null) {
        break missingId;
      }

      id = R.id.clWeight;
      ConstraintLayout clWeight = ViewBindings.findChildViewById(rootView, id);
      if (clWeight == null) {
        break missingId;
      }

      id = R.id.pbTemperature1;
      // Looked up as ImageView, so any ImageView subclass passes here, but the view must still
      // exist.
      ImageView pbTemperature1 = ViewBindings.findChildViewById(rootView, id);
      if (pbTemperature1 == null) {
        break missingId;
      }

      id = R.id.pbTemperature2;
      ImageView pbTemperature2 = ViewBindings.findChildViewById(rootView, id);
      if (pbTemperature2 == null) {
        break missingId;
      }

      id = R.id.pbTemperatureThumb;
      AppCompatImageView pbTemperatureThumb = ViewBindings.findChildViewById(rootView, id);
      if (pbTemperatureThumb == null) {
        break missingId;
      }

      id = R.id.pbWater;
      ProgressBar pbWater = ViewBindings.findChildViewById(rootView, id);
      if (pbWater == null) {
        break missingId;
      }

      id = R.id.pbWaterThumb;
      AppCompatImageView pbWaterThumb = ViewBindings.findChildViewById(rootView, id);
      if (pbWaterThumb == null) {
        break missingId;
      }

      id = R.id.simpleArcBar;
      // A view of the wrong type under this ID surfaces as ClassCastException from the generic
      // lookup, not as the missing-ID NullPointerException below.
      SemiCircleProgressBar simpleArcBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleArcBar == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvStepTarget;
      TextView tvStepTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTarget == null) {
        break missingId;
      }

      id = R.id.tvStepValue;
      TextView tvStepValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStepValue == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTemperatureDate;
      TextView tvTemperatureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureDate == null) {
        break missingId;
      }

      id = R.id.tvTemperatureValue;
      TextView tvTemperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWater;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tvWaterValue;
      TextView tvWaterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterValue == null) {
        break missingId;
      }

      id = R.id.tvWatherTarget;
      TextView tvWatherTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvWatherTarget == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightDate;
      TextView tvWeightDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDate == null) {
        break missingId;
      }

      id = R.id.tvWeightValue;
      TextView tvWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightValue == null) {
        break missingId;
      }

      id = R.id.weightLineChar;
      HomeWeightLineChartView weightLineChar = ViewBindings.findChildViewById(rootView, id);
      if (weightLineChar == null) {
        break missingId;
      }

      // Reached only after all twenty-four checks pass. The root cast throws if the layout's root
      // element is not a ConstraintLayout.
      return new LayoutHomeTodayActivityBinding((ConstraintLayout) rootView, clStep, clTemperature,
          clWater, clWeight, pbTemperatureThumb, pbWater, pbWaterThumb, simpleArcBar, tvStepTarget,
          tvStepValue, tvTemperatureDate, tvTemperatureValue, tvWaterValue, tvWatherTarget,
          tvWeightDate, tvWeightValue, weightLineChar);
    }
    // Resolves the failing integer ID to its resource name, so the NullPointerException message
    // reads like "Missing required view with ID: " followed by package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
