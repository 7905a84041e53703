/*
 * Binds the weather-unit popup layout: inflate builds the tree from layout_weather_unit_pop, and
 * bind requires tv_unit_c and tv_unit_f under a LinearLayout root. Only the root is kept, so the
 * two text views are checked for presence but not exposed as fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutWeatherUnitPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutWeatherUnitPopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherUnitPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherUnitPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout root; parent only provides layout params, and
    // addView attaches the root afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_weather_unit_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherUnitPopBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // tv_unit_c is checked first, so when both views are missing the exception names tv_unit_c.
    missingId: {
      id = R.ViewIds.tv_unit_c;
      AppCompatTextView tvUnitC = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitC == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit_f;
      AppCompatTextView tvUnitF = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitF == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutWeatherUnitPopBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
