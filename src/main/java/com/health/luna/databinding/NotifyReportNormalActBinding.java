/*
 * Gives typed access to the views of notify_report_normal_act under a ConstraintLayout root: a
 * SleepChartView, a record list with its container, several texts and a settings icon. inflate
 * builds the layout and bind collects its children by id in field order, stopping with a
 * NullPointerException at the first id it cannot find. Field names do not follow the ids; for
 * example sleepChart is bound from chart_view and closeText from tv_view_close. Check the ids in
 * bind before renaming anything in the layout.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.view.SleepChartView;

/**
 * Binding for notify_report_normal_act (the sleep report push screen). Every child with an id is
 * required and kept as a field.
 */
public final class NotifyReportNormalActBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns this same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepChartView sleepChart;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final AppCompatImageView settingsIcon;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final AppCompatTextView bedTime;

  @NonNull
  public final AppCompatTextView dateToday;

  @NonNull
  public final AppCompatTextView qualityText;

  @NonNull
  public final AppCompatTextView recordCount;

  @NonNull
  public final AppCompatTextView viewButton;

  @NonNull
  public final AppCompatTextView closeText;

  @NonNull
  public final AppCompatTextView wakeUpTime;

  /**
   * Public, so a binding can also be built by hand. Arguments must come in this order, since
   * several share the type AppCompatTextView and a swap would still compile.
   */
  public NotifyReportNormalActBinding(@NonNull ConstraintLayout rootView, @NonNull SleepChartView
      sleepChart, @NonNull ConstraintLayout recordLayout, @NonNull AppCompatImageView settingsIcon,
      @NonNull RecyclerView recordList, @NonNull AppCompatTextView bedTime, @NonNull AppCompatTextView
      dateToday, @NonNull AppCompatTextView qualityText, @NonNull AppCompatTextView recordCount,
      @NonNull AppCompatTextView viewButton, @NonNull AppCompatTextView closeText, @NonNull
      AppCompatTextView wakeUpTime) {
    this.rootView = rootView;
    this.sleepChart = sleepChart;
    this.recordLayout = recordLayout;
    this.settingsIcon = settingsIcon;
    this.recordList = recordList;
    this.bedTime = bedTime;
    this.dateToday = dateToday;
    this.qualityText = qualityText;
    this.recordCount = recordCount;
    this.viewButton = viewButton;
    this.closeText = closeText;
    this.wakeUpTime = wakeUpTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyReportNormalActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyReportNormalActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only shapes the layout params, then attaches by hand if asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.notify_report_normal_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyReportNormalActBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing
    // rather than the last one found.
    int id;
    missingId: {
      id = R.id.chart_view;
      // findChildViewById is generic. If the view under chart_view is not a SleepChartView, this
      // assignment throws ClassCastException instead of the missing-view error.
      SleepChartView sleepChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepChart == null) {
        break missingId;
      }

      id = R.id.cl_record;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.iv_set;
      AppCompatImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView recordList = ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tv_bed_time;
      AppCompatTextView bedTime = ViewBindings.findChildViewById(rootView, id);
      if (bedTime == null) {
        break missingId;
      }

      id = R.id.tv_date_today;
      AppCompatTextView dateToday = ViewBindings.findChildViewById(rootView, id);
      if (dateToday == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      AppCompatTextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      // recordCount is bound from tv_record and viewButton from tv_view; viewButton is an
      // AppCompatTextView, not a Button.
      id = R.id.tv_record;
      AppCompatTextView recordCount = ViewBindings.findChildViewById(rootView, id);
      if (recordCount == null) {
        break missingId;
      }

      id = R.id.tv_view;
      AppCompatTextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.tv_view_close;
      AppCompatTextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_wakeup_time;
      AppCompatTextView wakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpTime == null) {
        break missingId;
      }

      return new NotifyReportNormalActBinding((ConstraintLayout) rootView, sleepChart, recordLayout,
          settingsIcon, recordList, bedTime, dateToday, qualityText, recordCount, viewButton, closeText,
          wakeUpTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // tv_wakeup_time is reported by that name. This is why bind keeps the id rather than the
    // field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
