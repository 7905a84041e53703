/*
 * Binds the water-history header layout: inflate builds the tree from layout_water_history_header,
 * and bind checks that tv_capacity_unit and tv_date both exist under the ConstraintLayout root
 * before building the holder. Only the capacity-unit text view is kept as a field; tv_date must be
 * present but is not exposed.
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
import com.ui.basers.widget.ThinTextView;

public final class LayoutWaterHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ThinTextView tvCapacityUnit;

  public LayoutWaterHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThinTextView tvCapacityUnit) {
    this.rootView = rootView;
    this.tvCapacityUnit = tvCapacityUnit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWaterHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWaterHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root, not parent; addView below attaches
    // it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_water_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWaterHistoryHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is reassigned before each search so that a break reports the view that failed; if
    // tv_capacity_unit is found but tv_date is not, the message names tv_date.
    missingId: {
      id = R.ViewIds.tv_capacity_unit;
      ThinTextView tvCapacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      ThinTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutWaterHistoryHeaderBinding((ConstraintLayout) rootView, tvCapacityUnit);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
