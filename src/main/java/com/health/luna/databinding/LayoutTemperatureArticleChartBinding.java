/*
 * Binds the temperature article chart layout, exposing the chart image, a custom label view, four
 * temperature text views and a unit text view. `inflate` creates the layout and passes its root to
 * `bind`. `bind` confirms nine child ids in a fixed order, including a `Guideline` and a
 * `LinearLayoutCompat` that get no fields. It then builds the binding from the root cast to
 * `ConstraintLayout`. The first id that cannot be found ends `bind` with a `NullPointerException`
 * whose message carries that id's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.temperature.view.TemperatureArticleLabelFlowView;

public final class LayoutTemperatureArticleChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChart;

  @NonNull
  public final TemperatureArticleLabelFlowView label;

  /**
   * `tvTemperature1` to `tvTemperature4` map one to one onto the ids of the same names, and `bind`
   * passes them in that numeric order; because all four share the `TextView` type, swapping
   * constructor arguments would compile and silently mismatch them.
   */
  @NonNull
  public final TextView tvTemperature1;

  @NonNull
  public final TextView tvTemperature2;

  @NonNull
  public final TextView tvTemperature3;

  @NonNull
  public final TextView tvTemperature4;

  @NonNull
  public final TextView tvTemperatureUnit;

  public LayoutTemperatureArticleChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChart, @NonNull TemperatureArticleLabelFlowView label,
      @NonNull TextView tvTemperature1, @NonNull TextView tvTemperature2,
      @NonNull TextView tvTemperature3, @NonNull TextView tvTemperature4,
      @NonNull TextView tvTemperatureUnit) {
    this.rootView = rootView;
    this.ivChart = ivChart;
    this.label = label;
    this.tvTemperature1 = tvTemperature1;
    this.tvTemperature2 = tvTemperature2;
    this.tvTemperature3 = tvTemperature3;
    this.tvTemperature4 = tvTemperature4;
    this.tvTemperatureUnit = tvTemperatureUnit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemperatureArticleChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemperatureArticleChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with attach false gives `root` the parent's layout parameters while leaving
    // the decision to attach to the flag below.
    View root = inflater.inflate(R.layout.layout_temperature_article_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemperatureArticleChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The `Guideline` is checked first, so a layout without it fails before any visible view is
      // looked up.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivChart;
      AppCompatImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.label;
      TemperatureArticleLabelFlowView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.llyTemperature;
      // `llyTemperature` must be found, but only the text views, image and label are handed to the
      // constructor.
      LinearLayoutCompat llyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llyTemperature == null) {
        break missingId;
      }

      id = R.id.tvTemperature1;
      TextView tvTemperature1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature1 == null) {
        break missingId;
      }

      id = R.id.tvTemperature2;
      TextView tvTemperature2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature2 == null) {
        break missingId;
      }

      id = R.id.tvTemperature3;
      TextView tvTemperature3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature3 == null) {
        break missingId;
      }

      id = R.id.tvTemperature4;
      TextView tvTemperature4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature4 == null) {
        break missingId;
      }

      id = R.id.tvTemperatureUnit;
      TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a non-`ConstraintLayout`
      // root fails here with `ClassCastException`.
      return new LayoutTemperatureArticleChartBinding((ConstraintLayout) rootView, ivChart, label,
          tvTemperature1, tvTemperature2, tvTemperature3, tvTemperature4, tvTemperatureUnit);
    }
    // For example, if `tvTemperature3` is missing, `tvTemperature4` and `tvTemperatureUnit` are
    // never looked up, and the message names `tvTemperature3`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
