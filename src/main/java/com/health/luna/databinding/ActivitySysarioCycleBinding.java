/*
 * Wraps the activity_sysario_cycle layout and keeps a start-date TextView and four
 * SysarioCycleDataAssembleView panels as typed fields. Both inflate overloads funnel into bind.
 * bind checks eight ids in a fixed order and stops at the first missing one, reporting it by name
 * through NullPointerException. Three of the checked TextViews are required to exist but are not
 * kept, so callers cannot reach them through this binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.history.view.SysarioCycleDataAssembleView;

/**
 * Binds R.layout.activity_sysario_cycle, whose root must be a LinearLayoutCompat.
 */
public final class ActivitySysarioCycleBinding implements ViewBinding {
  /**
   * This is the view passed to bind and returned by getRoot. The cast in bind makes a root of any
   * other class fail with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * This is the only plain TextView kept as a field, although bind also requires tvDayAgo,
   * tvLastCycle and tvTip.
   */
  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final SysarioCycleDataAssembleView viewAverageCycle;

  @NonNull
  public final SysarioCycleDataAssembleView viewAverageSysario;

  @NonNull
  public final SysarioCycleDataAssembleView viewCycleDiff;

  @NonNull
  public final SysarioCycleDataAssembleView viewSysarioDiff;

  public ActivitySysarioCycleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvStartDate, @NonNull SysarioCycleDataAssembleView viewAverageCycle,
      @NonNull SysarioCycleDataAssembleView viewAverageSysario,
      @NonNull SysarioCycleDataAssembleView viewCycleDiff,
      @NonNull SysarioCycleDataAssembleView viewSysarioDiff) {
    this.rootView = rootView;
    this.tvStartDate = tvStartDate;
    this.viewAverageCycle = viewAverageCycle;
    this.viewAverageSysario = viewAverageSysario;
    this.viewCycleDiff = viewCycleDiff;
    this.viewSysarioDiff = viewSysarioDiff;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysarioCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysarioCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root instead of parent, and bind
    // relies on that. The parent still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.activity_sysario_cycle, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysarioCycleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // tvDayAgo, tvLastCycle and tvTip are checked for existence and then dropped. Removing any
      // of them from the layout still makes bind throw.
      id = R.ViewIds.tvDayAgo;
      TextView tvDayAgo = ViewBindings.findChildViewById(rootView, R.ViewIds.tvDayAgo);
      if (tvDayAgo == null) {
        break missingId;
      }

      id = R.ViewIds.tvLastCycle;
      TextView tvLastCycle = ViewBindings.findChildViewById(rootView, R.ViewIds.tvLastCycle);
      if (tvLastCycle == null) {
        break missingId;
      }

      id = R.ViewIds.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, R.ViewIds.tvStartDate);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, R.ViewIds.tvTip);
      if (tvTip == null) {
        break missingId;
      }

      id = R.ViewIds.viewAverageCycle;
      // Assigning to SysarioCycleDataAssembleView checks the view's class. A view of another type
      // under this id throws ClassCastException rather than the missing-view error.
      SysarioCycleDataAssembleView viewAverageCycle = ViewBindings.findChildViewById(rootView, R.ViewIds.viewAverageCycle);
      if (viewAverageCycle == null) {
        break missingId;
      }

      id = R.ViewIds.viewAverageSysario;
      SysarioCycleDataAssembleView viewAverageSysario = ViewBindings.findChildViewById(rootView, R.ViewIds.viewAverageSysario);
      if (viewAverageSysario == null) {
        break missingId;
      }

      id = R.ViewIds.viewCycleDiff;
      SysarioCycleDataAssembleView viewCycleDiff = ViewBindings.findChildViewById(rootView, R.ViewIds.viewCycleDiff);
      if (viewCycleDiff == null) {
        break missingId;
      }

      id = R.ViewIds.viewSysarioDiff;
      SysarioCycleDataAssembleView viewSysarioDiff = ViewBindings.findChildViewById(rootView, R.ViewIds.viewSysarioDiff);
      if (viewSysarioDiff == null) {
        break missingId;
      }

      // The four panels are passed in the same order as the constructor parameters. Swapping two
      // arguments of the same type would compile but bind the wrong views.
      return new ActivitySysarioCycleBinding((LinearLayoutCompat) rootView, tvStartDate,
          viewAverageCycle, viewAverageSysario, viewCycleDiff, viewSysarioDiff);
    }
    // The lookups run in order, so the first missing id wins. For example, if tvLastCycle and
    // tvTip are both absent, the break after tvLastCycle fires first and its name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
