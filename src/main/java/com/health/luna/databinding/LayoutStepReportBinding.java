/*
 * Holds typed references to the views of the step report layout. `inflate` creates the layout and
 * passes its root to `bind`; a caller can also hand an existing root straight to `bind`. `bind`
 * looks up eight child ids in a fixed order. When all of them are found, it builds the binding
 * from the root and the five text views. The first id that cannot be found stops the search with
 * an exception naming that id. `getRoot` returns the same `ConstraintLayout` that `bind` received.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutStepReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final BoldTextView tvKcal;

  @NonNull
  public final BoldTextView tvKm;

  @NonNull
  public final BoldTextView tvWalkingDuration;

  public LayoutStepReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCalories,
      @NonNull TextView tvDistance, @NonNull BoldTextView tvKcal, @NonNull BoldTextView tvKm,
      @NonNull BoldTextView tvWalkingDuration) {
    this.rootView = rootView;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvKcal = tvKcal;
    this.tvKm = tvKm;
    this.tvWalkingDuration = tvWalkingDuration;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached, so
    // the caller must supply both when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against `parent` only to pick up its layout parameters, and leaves attachment to
    // `addView` below, so the inflated root rather than the parent is what `bind` receives. With
    // `attachToParent` true, `parent` must be non-null or `addView` throws.
    View root = inflater.inflate(R.layout.layout_step_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a `ConstraintLayout` fails with
      // `ClassCastException` even when every child exists.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.ll_kcal;
      // The containers `ll_kcal`, `ll_km` and `ll_time` must all be found for `bind` to succeed,
      // but the constructor receives only the text views.
      ConstraintLayout llKcal = ViewBindings.findChildViewById(rootView, id);
      if (llKcal == null) {
        break missingId;
      }

      id = R.id.ll_km;
      ConstraintLayout llKm = ViewBindings.findChildViewById(rootView, id);
      if (llKm == null) {
        break missingId;
      }

      id = R.id.ll_time;
      ConstraintLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvKcal;
      BoldTextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_km;
      BoldTextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_walking_duration;
      BoldTextView tvWalkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvWalkingDuration == null) {
        break missingId;
      }

      return new LayoutStepReportBinding(layout, tvCalories, tvDistance, tvKcal,
          tvKm, tvWalkingDuration);
    }
    // `id` still holds the lookup that broke out, so the message names the first missing view in
    // check order; for example, if `tv_distance` is absent, `tvKcal`, `tv_km` and
    // `tv_walking_duration` are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
