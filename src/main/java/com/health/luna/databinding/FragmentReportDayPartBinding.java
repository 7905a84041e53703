/*
 * Connects the views of the report day-part layout to typed, final fields, so the screen can read
 * and fill them without repeated lookups. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and hands the results to the constructor, and getRoot then
 * exposes the LinearLayout root. Two included sub-layouts are wrapped in their own generated
 * bindings during the same bind call. A missing required id stops bind with a NullPointerException
 * that names the first id it could not find, so a partly filled binding is never returned.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.report.SleepRecordAssemblyView;
import com.health.luna.business.sleep.report.SleepSeeMobileView;
import com.health.luna.business.sleep.report.SleepSoundAssemblyView;
import com.health.luna.business.sleep.report.SleepStagesAssemblyView;
import com.health.luna.ui.widget.CircleProgressView;

/**
 * Every field is final and assigned once in the constructor. A new view tree therefore needs a new
 * instance, and an old instance keeps pointing at the old views.
 */
public final class FragmentReportDayPartBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type; getRoot returns
   * this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView arrowLeft;

  @NonNull
  public final AppCompatImageView arrowRight;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llyScore;

  @NonNull
  public final CircleProgressView proStep;

  @NonNull
  public final SleepRecordAssemblyView sleepRecordView;

  @NonNull
  public final SleepSoundAssemblyView sleepSoundView;

  @NonNull
  public final SleepStagesAssemblyView sleepStagesView;

  /**
   * Has the same SleepSoundAssemblyView type as sleepSoundView but is found under a different id,
   * so the two fields refer to separate views in the layout.
   */
  @NonNull
  public final SleepSoundAssemblyView snoreView;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvShortDurationTip;

  @NonNull
  public final TextView tvSleepDuration2;

  @NonNull
  public final TextView tvSleepDurationTitle;

  @NonNull
  public final TextView tvSleepEfficiency;

  @NonNull
  public final TextView tvSleepEfficiencyTip;

  @NonNull
  public final TextView tvSleepEfficiencyValue;

  @NonNull
  public final TextView tvSleepInSleep;

  @NonNull
  public final TextView tvSleepInSleepTime;

  @NonNull
  public final TextView tvSleepInSleepTip;

  @NonNull
  public final TextView tvSleepRange;

  @NonNull
  public final TextView tvTimeInBed;

  @NonNull
  public final TextView tvTimeInBedTitle;

  @NonNull
  public final View vSleepDuration;

  @NonNull
  public final View vSleepEfficiency;

  @NonNull
  public final View vSleepInSleep;

  @NonNull
  public final View vTimeInBed;

  /**
   * Holds the generated binding of the included placeholder layout, not the view itself. bind
   * builds it from the child it finds under view_ad.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding viewAd;

  /**
   * Like viewAd, this is a nested binding built by LayoutReportShortBinding.bind from the view
   * found under view_short.
   */
  @NonNull
  public final LayoutReportShortBinding viewShort;

  @NonNull
  public final SleepSeeMobileView viewSleepSee;

  @NonNull
  public final ConstraintLayout viewTop;

  public FragmentReportDayPartBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView arrowLeft, @NonNull AppCompatImageView arrowRight,
      @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView icon2,
      @NonNull AppCompatImageView icon3, @NonNull AppCompatImageView icon4,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llyScore,
      @NonNull CircleProgressView proStep, @NonNull SleepRecordAssemblyView sleepRecordView,
      @NonNull SleepSoundAssemblyView sleepSoundView,
      @NonNull SleepStagesAssemblyView sleepStagesView, @NonNull SleepSoundAssemblyView snoreView,
      @NonNull Space space, @NonNull TextView tvReport, @NonNull TextView tvScore,
      @NonNull TextView tvShortDurationTip, @NonNull TextView tvSleepDuration2,
      @NonNull TextView tvSleepDurationTitle, @NonNull TextView tvSleepEfficiency,
      @NonNull TextView tvSleepEfficiencyTip, @NonNull TextView tvSleepEfficiencyValue,
      @NonNull TextView tvSleepInSleep, @NonNull TextView tvSleepInSleepTime,
      @NonNull TextView tvSleepInSleepTip, @NonNull TextView tvSleepRange,
      @NonNull TextView tvTimeInBed, @NonNull TextView tvTimeInBedTitle,
      @NonNull View vSleepDuration, @NonNull View vSleepEfficiency, @NonNull View vSleepInSleep,
      @NonNull View vTimeInBed, @NonNull LayoutNative1PlaceholderBinding viewAd,
      @NonNull LayoutReportShortBinding viewShort, @NonNull SleepSeeMobileView viewSleepSee,
      @NonNull ConstraintLayout viewTop) {
    this.rootView = rootView;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.llContent = llContent;
    this.llyScore = llyScore;
    this.proStep = proStep;
    this.sleepRecordView = sleepRecordView;
    this.sleepSoundView = sleepSoundView;
    this.sleepStagesView = sleepStagesView;
    this.snoreView = snoreView;
    this.space = space;
    this.tvReport = tvReport;
    this.tvScore = tvScore;
    this.tvShortDurationTip = tvShortDurationTip;
    this.tvSleepDuration2 = tvSleepDuration2;
    this.tvSleepDurationTitle = tvSleepDurationTitle;
    this.tvSleepEfficiency = tvSleepEfficiency;
    this.tvSleepEfficiencyTip = tvSleepEfficiencyTip;
    this.tvSleepEfficiencyValue = tvSleepEfficiencyValue;
    this.tvSleepInSleep = tvSleepInSleep;
    this.tvSleepInSleepTime = tvSleepInSleepTime;
    this.tvSleepInSleepTip = tvSleepInSleepTip;
    this.tvSleepRange = tvSleepRange;
    this.tvTimeInBed = tvTimeInBed;
    this.tvTimeInBedTitle = tvTimeInBedTitle;
    this.vSleepDuration = vSleepDuration;
    this.vSleepEfficiency = vSleepEfficiency;
    this.vSleepInSleep = vSleepInSleep;
    this.vTimeInBed = vTimeInBed;
    this.viewAd = viewAd;
    this.viewShort = viewShort;
    this.viewSleepSee = viewSleepSee;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same view that was passed to bind, so adding this root to a parent or removing
    // it changes the tree that all the fields point into.
    return rootView;
  }

  @NonNull
  public static FragmentReportDayPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the layout_width
    // and layout_height attributes on the layout's root element are not applied to the returned
    // view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_report_day_part and binds it in one call. The returned binding's root is
   * always the newly inflated view, never the parent.
   */
  @NonNull
  public static FragmentReportDayPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot
    // stays false because with true the inflater would return the parent instead of the inflated
    // root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_report_day_part, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException, so a
      // parent is required whenever attaching is asked for.
      parent.addView(root);
    }
    // The root is already added to the parent before bind runs. If bind then throws for a missing
    // id, the inflated view stays attached to that parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReportDayPartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message then reports.
    int id;
    // Each lookup sets id before searching and breaks out on null, so the code after this block
    // runs only on failure; success returns from inside. Because the checks run in this fixed
    // order, only the first missing id in the sequence is reported when several are missing.
    missingId: {
      id = R.ViewIds.ivArrowLeft;
      // findChildViewById searches below the root, not the root itself, and returns null when
      // nothing matches. The result is cast to the variable's type, so a view of an unexpected
      // class under this id throws ClassCastException here rather than yielding null.
      AppCompatImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.ViewIds.ivArrowRight;
      AppCompatImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.ViewIds.ivIcon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.ViewIds.ivIcon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.ViewIds.ivIcon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.ViewIds.ivIcon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_score_bg;
      AppCompatImageView ivScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivScoreBg == null) {
        break missingId;
      }

      id = R.ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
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

      id = R.ViewIds.sleepRecordView;
      SleepRecordAssemblyView sleepRecordView = ViewBindings.findChildViewById(rootView, id);
      if (sleepRecordView == null) {
        break missingId;
      }

      id = R.ViewIds.sleepSoundView;
      SleepSoundAssemblyView sleepSoundView = ViewBindings.findChildViewById(rootView, id);
      if (sleepSoundView == null) {
        break missingId;
      }

      id = R.ViewIds.sleepStagesView;
      SleepStagesAssemblyView sleepStagesView = ViewBindings.findChildViewById(rootView, id);
      if (sleepStagesView == null) {
        break missingId;
      }

      id = R.ViewIds.snoreView;
      SleepSoundAssemblyView snoreView = ViewBindings.findChildViewById(rootView, id);
      if (snoreView == null) {
        break missingId;
      }

      id = R.ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.ViewIds.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.ViewIds.tvShortDurationTip;
      TextView tvShortDurationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShortDurationTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sleep_duration2;
      TextView tvSleepDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDuration2 == null) {
        break missingId;
      }

      id = R.ViewIds.tvSleepDurationTitle;
      TextView tvSleepDurationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDurationTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvSleepEfficiency;
      TextView tvSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiency == null) {
        break missingId;
      }

      id = R.ViewIds.tvSleepEfficiencyTip;
      TextView tvSleepEfficiencyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiencyTip == null) {
        break missingId;
      }

      id = R.ViewIds.tvSleepEfficiencyValue;
      TextView tvSleepEfficiencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiencyValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sleep_in_sleep;
      TextView tvSleepInSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepInSleep == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sleep_in_sleep_time;
      TextView tvSleepInSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepInSleepTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sleep_in_sleep_tip;
      TextView tvSleepInSleepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepInSleepTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sleep_range;
      TextView tvSleepRange = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepRange == null) {
        break missingId;
      }

      id = R.ViewIds.tvTimeInBed;
      TextView tvTimeInBed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInBed == null) {
        break missingId;
      }

      id = R.ViewIds.tvTimeInBedTitle;
      TextView tvTimeInBedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInBedTitle == null) {
        break missingId;
      }

      id = R.ViewIds.v_sleep_duration;
      View vSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (vSleepDuration == null) {
        break missingId;
      }

      id = R.ViewIds.vSleepEfficiency;
      View vSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (vSleepEfficiency == null) {
        break missingId;
      }

      id = R.ViewIds.v_sleep_in_sleep;
      View vSleepInSleep = ViewBindings.findChildViewById(rootView, id);
      if (vSleepInSleep == null) {
        break missingId;
      }

      id = R.ViewIds.v_time_in_bed;
      View vTimeInBed = ViewBindings.findChildViewById(rootView, id);
      if (vTimeInBed == null) {
        break missingId;
      }

      id = R.ViewIds.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The view found under view_ad is passed to the placeholder binding's own bind. Whatever
      // checks that bind makes run here, before view_short and the later ids are looked up.
      LayoutNative1PlaceholderBinding binding_viewAd = LayoutNative1PlaceholderBinding.bind(viewAd);

      id = R.ViewIds.view_short;
      View viewShort = ViewBindings.findChildViewById(rootView, id);
      if (viewShort == null) {
        break missingId;
      }
      // Same pattern as view_ad: the included short-report layout is found as a plain View and
      // wrapped, and the viewShort field receives the wrapper rather than the raw view.
      LayoutReportShortBinding binding_viewShort = LayoutReportShortBinding.bind(viewShort);

      id = R.ViewIds.viewSleepSee;
      SleepSeeMobileView viewSleepSee = ViewBindings.findChildViewById(rootView, id);
      if (viewSleepSee == null) {
        break missingId;
      }

      id = R.ViewIds.view_top;
      ConstraintLayout viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's root element
      // is a LinearLayout; any other root type throws ClassCastException here instead of the
      // missing-id error.
      return new FragmentReportDayPartBinding((LinearLayout) rootView, arrowLeft, arrowRight, icon1,
          icon2, icon3, icon4, llContent, llyScore, proStep, sleepRecordView, sleepSoundView,
          sleepStagesView, snoreView, space, tvReport, tvScore, tvShortDurationTip,
          tvSleepDuration2, tvSleepDurationTitle, tvSleepEfficiency, tvSleepEfficiencyTip,
          tvSleepEfficiencyValue, tvSleepInSleep, tvSleepInSleepTime, tvSleepInSleepTip,
          tvSleepRange, tvTimeInBed, tvTimeInBedTitle, vSleepDuration, vSleepEfficiency,
          vSleepInSleep, vTimeInBed, binding_viewAd, binding_viewShort, viewSleepSee, viewTop);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_score
    // produces a name ending in id/tv_score rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Worked case: if only tvReport is absent, the fifteen lookups before it pass, id is left at
    // tv_report, and the message is "Missing required view with ID: " followed by that id's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
