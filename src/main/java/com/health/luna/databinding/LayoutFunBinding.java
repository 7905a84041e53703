/*
 * Binds the fun layout to a typed holder that exposes its root ConstraintLayout and four
 * LinearLayout rows. The inflate overloads funnel into bind, which looks up eight child views in a
 * fixed order and builds the holder only when every one is found. The four BoldTextView children
 * must exist for bind to succeed but are not kept as fields, so callers reach them only by
 * searching under the rows or the root.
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
import com.ui.basers.widget.BoldTextView;

public final class LayoutFunBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSysarioCycle;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final LinearLayout llWater;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * Stores the views without checking them; bind is the path that guarantees each one is non-null
   * and was found under rootView.
   */
  public LayoutFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSysarioCycle, @NonNull LinearLayout llTemperature,
      @NonNull LinearLayout llWater, @NonNull LinearLayout llWeight) {
    this.rootView = rootView;
    this.llSysarioCycle = llSysarioCycle;
    this.llTemperature = llTemperature;
    this.llWater = llWater;
    this.llWeight = llWeight;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching forced off so the root is added at most once, by the addView call
    // below. A true flag with a null parent throws from that call.
    View root = inflater.inflate(R.layout.layout_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. For instance, if only
    // ll_water is missing, the checks for ll_sysario_cycle and ll_temperature pass and the
    // exception names ll_water.
    missingId: {
      id = R.ViewIds.ll_sysario_cycle;
      LinearLayout llSysarioCycle = ViewBindings.findChildViewById(rootView, id);
      if (llSysarioCycle == null) {
        break missingId;
      }

      id = R.ViewIds.ll_temperature;
      LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llTemperature == null) {
        break missingId;
      }

      id = R.ViewIds.ll_water;
      LinearLayout llWater = ViewBindings.findChildViewById(rootView, id);
      if (llWater == null) {
        break missingId;
      }

      id = R.ViewIds.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_cycle;
      BoldTextView tvSysarioCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioCycle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_temperature;
      BoldTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.ViewIds.tv_water;
      BoldTextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.ViewIds.tv_weight;
      BoldTextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutFunBinding((ConstraintLayout) rootView, llSysarioCycle,
          llTemperature, llWater, llWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
