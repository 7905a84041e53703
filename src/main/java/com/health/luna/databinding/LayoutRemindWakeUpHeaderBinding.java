/*
 * Gives typed access to the wake-up reminder header layout: a root ConstraintLayout plus ten child
 * views, among them a circular progress view, a sleep chart and several text views. Both inflate
 * overloads load the layout detached and hand it to bind, and bind may also be called directly on
 * a root inflated elsewhere. bind looks up fifteen ids in order, stops at the first one absent and
 * throws with its resource name, and otherwise builds the instance with ten of the found views.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.report.SleepChartAddLineView;
import com.health.luna.ui.widget.CircleProgressView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutRemindWakeUpHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReport;

  /**
   * Typed only as View, so a caller needing a specific subclass must cast it.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Filled from the id pro_step; field names are camel case even where the layout id has
   * underscores, as with tvScore from tv_score.
   */
  @NonNull
  public final CircleProgressView proStep;

  @NonNull
  public final TextView tvChicken;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final BoldTextView tvSleepDur;

  @NonNull
  public final SleepChartAddLineView viewSleepChart;

  /**
   * Public and unchecked: a caller building this directly supplies the views itself, since only
   * bind verifies them.
   */
  public LayoutRemindWakeUpHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReport, @NonNull View guideline, @NonNull AppCompatImageView ivBg,
      @NonNull CircleProgressView proStep, @NonNull TextView tvChicken, @NonNull TextView tvDate,
      @NonNull TextView tvDays, @NonNull TextView tvScore, @NonNull BoldTextView tvSleepDur,
      @NonNull SleepChartAddLineView viewSleepChart) {
    this.rootView = rootView;
    this.clReport = clReport;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.proStep = proStep;
    this.tvChicken = tvChicken;
    this.tvDate = tvDate;
    this.tvDays = tvDays;
    this.tvScore = tvScore;
    this.tvSleepDur = tvSleepDur;
    this.viewSleepChart = viewSleepChart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRemindWakeUpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRemindWakeUpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout's own
    // root, which bind needs to cast.
    View root = inflater.inflate(R.layout.layout_remind_wake_up_header, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRemindWakeUpHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit, and id keeps the value of the
    // lookup that failed.
    missingId: {
      id = R.ViewIds.clReport;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.ViewIds.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.ViewIds.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_score_bg;
      AppCompatImageView ivScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreBg == null) {
        break missingId;
      }

      id = R.ViewIds.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.ViewIds.llyScore;
      LinearLayout llyScore = ViewBindings.findChildViewById(rootView, id);
      if (llyScore == null) {
        break missingId;
      }

      id = R.ViewIds.pro_step;
      CircleProgressView proStep = ViewBindings.findChildViewById(rootView, id);
      if (proStep == null) {
        break missingId;
      }

      id = R.ViewIds.tvChicken;
      TextView tvChicken = ViewBindings.findChildViewById(rootView, id);
      if (tvChicken == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvDays;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.ViewIds.tvRecommend;
      BoldTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.ViewIds.tvReport;
      BoldTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.ViewIds.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.ViewIds.tvSleepDur;
      BoldTextView tvSleepDur = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDur == null) {
        break missingId;
      }

      id = R.ViewIds.viewSleepChart;
      SleepChartAddLineView viewSleepChart = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepChart == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast may still throw
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutRemindWakeUpHeaderBinding((ConstraintLayout) rootView, clReport, guideline,
          ivBg, proStep, tvChicken, tvDate, tvDays, tvScore, tvSleepDur, viewSleepChart);
    }
    // Resolving the name needs the view's Resources; the message reports the first missing id, for
    // example one ending in id/pro_step if the progress view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
