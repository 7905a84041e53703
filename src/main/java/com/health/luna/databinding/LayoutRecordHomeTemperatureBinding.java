/*
 * Validates the temperature record layout, checking that six child views exist, and then exposes
 * only its root. bind looks them up in order (content, add, minus, label, unit, value) and throws
 * on the first absent one. The found children are not kept, so callers must look them up again
 * from getRoot.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutRecordHomeTemperatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Takes only the root; the children that bind checks are not stored here.
   */
  public LayoutRecordHomeTemperatureBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRecordHomeTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the decision to attach in this method,
    // which follows attachToParent.
    View root = inflater.inflate(R.layout.layout_record_home_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeTemperatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails here with a
      // ClassCastException, not the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Lookups run in this order, so when several views are absent, the error names the first one
      // in the sequence.
      id = R.id.clTemperatureContent;
      ConstraintLayout temperatureContent = ViewBindings.findChildViewById(rootView, id);
      if (temperatureContent == null) {
        break missingId;
      }
      id = R.id.ivTemperatureAdd;
      AppCompatImageView temperatureAdd = ViewBindings.findChildViewById(rootView, id);
      if (temperatureAdd == null) {
        break missingId;
      }
      id = R.id.ivTemperatureMinus;
      AppCompatImageView temperatureMinus = ViewBindings.findChildViewById(rootView, id);
      if (temperatureMinus == null) {
        break missingId;
      }
      id = R.id.tvTemperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }
      id = R.id.tvTemperatureUnit;
      AppCompatTextView temperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (temperatureUnit == null) {
        break missingId;
      }
      id = R.id.tvTemperatureValue;
      AppCompatTextView temperatureValue = ViewBindings.findChildViewById(rootView, id);
      if (temperatureValue == null) {
        break missingId;
      }
      // Every child lookup has passed at this point, yet only the root goes into the binding.
      return new LayoutRecordHomeTemperatureBinding(root);
    }
    // Reached only through a break, when id is the id of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
