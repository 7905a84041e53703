/*
 * Gives typed access to the temperature history layout. inflate builds the tree from
 * R.layout.activity_temperature_history, and bind looks up six ids in order, stores four of the
 * found views with the ConstraintLayout root, and throws a NullPointerException naming the first
 * id it cannot find. The fields are final and set once in the constructor, so a binding always
 * points at the tree it was made from.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.temperature.view.TemperatureHistoryView;
import com.health.luna.ui.widget.EmptyView;

public final class ActivityTemperatureHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TemperatureHistoryView rvTemperatureHistory;

  @NonNull
  public final AppCompatTextView tvTemperatureUnit;

  @NonNull
  public final EmptyView viewEmpty;

  /**
   * Stores the views without checks; bind supplies only views it has found non-null.
   */
  public ActivityTemperatureHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView nsvContent, @NonNull TemperatureHistoryView rvTemperatureHistory,
      @NonNull AppCompatTextView tvTemperatureUnit, @NonNull EmptyView viewEmpty) {
    this.rootView = rootView;
    this.nsvContent = nsvContent;
    this.rvTemperatureHistory = rvTemperatureHistory;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no container params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the inflated root as the value bound; the parent only sets
    // its layout params.
    View root = inflater.inflate(R.layout.activity_temperature_history, parent, false);
    // When this is true, parent must be non-null, since the root is added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an existing tree of this layout, provided its root is a ConstraintLayout.
   */
  @NonNull
  public static ActivityTemperatureHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // A break carries the failing id to the throw; with tvRecordDate missing, the first three
    // lookups pass and the message names tvRecordDate.
    missingId: {
      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rvTemperatureHistory;
      // The view found under this id must be a TemperatureHistoryView, or the typed assignment
      // throws ClassCastException.
      TemperatureHistoryView rvTemperatureHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTemperatureHistory == null) {
        break missingId;
      }

      // The space and tvRecordDate views are required for binding to succeed but are not stored.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvRecordDate;
      AppCompatTextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tvTemperatureUnit;
      AppCompatTextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.view_empty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityTemperatureHistoryBinding((ConstraintLayout) rootView, nsvContent,
          rvTemperatureHistory, tvTemperatureUnit, viewEmpty);
    }
    // getResourceName gives a readable name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
