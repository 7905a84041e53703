/*
 * Turns the monthly report layout into one object that holds typed references to its child views,
 * so callers reach them through final fields instead of repeated findViewById calls. The usual
 * path is inflate, which builds the view tree from R.layout.fragment_report_month, then bind,
 * which looks up every required id under the root in a fixed order, then the constructor, which
 * only stores what bind found. Included sub-layouts are wrapped in their own binding objects by
 * calling their bind methods. Several looked-up views are checked for presence but not kept. A
 * missing id stops binding with a NullPointerException that names that id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.report.chart.BarChartView;
import com.health.luna.business.sleep.report.chart.LineChartView;

/**
 * Every field is final and set once in the constructor, so an instance is a fixed set of
 * references into one inflated view tree; views swapped into that tree later are not reflected
 * here.
 */
public final class FragmentReportMonthBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so the layout's
   * top element must be of that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * charGetupTime and charSleepTime are the only LineChartView fields. The layout element under
   * each id must be of the field's declared type, because the typed lookup in bind casts it.
   */
  @NonNull
  public final LineChartView charGetupTime;

  @NonNull
  public final LineChartView charSleepTime;

  /**
   * First of eight BarChartView fields. They share a type, so the constructor tells them apart
   * only by position.
   */
  @NonNull
  public final BarChartView chartQuality;

  @NonNull
  public final BarChartView chartSleepDuration;

  @NonNull
  public final BarChartView chartSleepEfficiency;

  @NonNull
  public final BarChartView chartSleepInBed;

  @NonNull
  public final BarChartView chartSleepInTime;

  @NonNull
  public final BarChartView chartSnoreDuration;

  @NonNull
  public final BarChartView chartSnoreNoise;

  @NonNull
  public final BarChartView chartSound;

  /**
   * Holds the binding object for an included layout, not the included view itself; bind builds it
   * by passing the view found under R.id.includeFirstEmpty to LayoutReportFirstEmptyBinding.bind.
   */
  @NonNull
  public final LayoutReportFirstEmptyBinding includeFirstEmpty;

  /**
   * First of nine fields sharing the LayoutVipReportBinding type, one per report section; each is
   * built from a different include view found under its own id.
   */
  @NonNull
  public final LayoutVipReportBinding includeQualityVip;

  @NonNull
  public final LayoutVipReportBinding includeSleepDurationVip;

  @NonNull
  public final LayoutVipReportBinding includeSleepEfficiencyVip;

  @NonNull
  public final LayoutVipReportBinding includeSleepInBedVip;

  @NonNull
  public final LayoutVipReportBinding includeSleepInTimeVip;

  @NonNull
  public final LayoutVipReportBinding includeSleepTimeVip;

  @NonNull
  public final LayoutVipReportBinding includeSnoreDurationVip;

  @NonNull
  public final LayoutVipReportBinding includeSnoreNoiseVip;

  @NonNull
  public final LayoutVipReportBinding includeSoundVip;

  /**
   * Wraps the include under R.id.includeTop through LayoutReportTopBinding.bind.
   */
  @NonNull
  public final LayoutReportTopBinding includeTop;

  /**
   * Left and right arrows are separate ids; both must exist or bind fails, even if a caller uses
   * only one.
   */
  @NonNull
  public final AppCompatImageView ivArrowLeft;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  /**
   * First of nine LayoutReportLabelBinding fields. Because they share a type, the constructor
   * accepts them positionally and an argument swap would compile without error, so the order in
   * bind's return must stay in step with the parameter list.
   */
  @NonNull
  public final LayoutReportLabelBinding labelQuality;

  @NonNull
  public final LayoutReportLabelBinding labelSleepDuration;

  @NonNull
  public final LayoutReportLabelBinding labelSleepEfficiency;

  @NonNull
  public final LayoutReportLabelBinding labelSleepInBed;

  @NonNull
  public final LayoutReportLabelBinding labelSleepInTime;

  @NonNull
  public final LayoutReportLabelBinding labelSleepTime;

  @NonNull
  public final LayoutReportLabelBinding labelSnoreDuration;

  @NonNull
  public final LayoutReportLabelBinding labelSnoreNoise;

  @NonNull
  public final LayoutReportLabelBinding labelSound;

  /**
   * Declared as a plain LinearLayout, unlike the LinearLayoutCompat section containers that bind
   * checks; the layout element under this id must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout llPushTitle;

  /**
   * The element under R.id.nsvContent must be a NestedScrollView, or the typed lookup in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * tvDate and tvDate2 are separate ids, and both are required.
   */
  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDate2;

  /**
   * Declared as plain TextView, as is tvSleepCheck, while the other text fields are
   * AppCompatTextView; an AppCompatTextView in the layout still fits here because it extends
   * TextView.
   */
  @NonNull
  public final TextView tvGetupCheck;

  /**
   * First of nine AppCompatTextView fields with the Average suffix, one per section. The title
   * text views without that suffix, such as tvQuality, are looked up by bind but not kept.
   */
  @NonNull
  public final AppCompatTextView tvQualityAverage;

  @NonNull
  public final TextView tvSleepCheck;

  @NonNull
  public final AppCompatTextView tvSleepDurationAverage;

  @NonNull
  public final AppCompatTextView tvSleepEfficiencyAverage;

  @NonNull
  public final AppCompatTextView tvSleepInBedAverage;

  @NonNull
  public final AppCompatTextView tvSleepInTimeAverage;

  @NonNull
  public final AppCompatTextView tvSleepTimeAverage;

  @NonNull
  public final AppCompatTextView tvSnoreDurationAverage;

  @NonNull
  public final AppCompatTextView tvSnoreNoiseAverage;

  @NonNull
  public final AppCompatTextView tvSoundAverage;

  public FragmentReportMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChartView charGetupTime, @NonNull LineChartView charSleepTime,
      @NonNull BarChartView chartQuality, @NonNull BarChartView chartSleepDuration,
      @NonNull BarChartView chartSleepEfficiency, @NonNull BarChartView chartSleepInBed,
      @NonNull BarChartView chartSleepInTime, @NonNull BarChartView chartSnoreDuration,
      @NonNull BarChartView chartSnoreNoise, @NonNull BarChartView chartSound,
      @NonNull LayoutReportFirstEmptyBinding includeFirstEmpty,
      @NonNull LayoutVipReportBinding includeQualityVip,
      @NonNull LayoutVipReportBinding includeSleepDurationVip,
      @NonNull LayoutVipReportBinding includeSleepEfficiencyVip,
      @NonNull LayoutVipReportBinding includeSleepInBedVip,
      @NonNull LayoutVipReportBinding includeSleepInTimeVip,
      @NonNull LayoutVipReportBinding includeSleepTimeVip,
      @NonNull LayoutVipReportBinding includeSnoreDurationVip,
      @NonNull LayoutVipReportBinding includeSnoreNoiseVip,
      @NonNull LayoutVipReportBinding includeSoundVip, @NonNull LayoutReportTopBinding includeTop,
      @NonNull AppCompatImageView ivArrowLeft, @NonNull AppCompatImageView ivArrowRight,
      @NonNull LayoutReportLabelBinding labelQuality,
      @NonNull LayoutReportLabelBinding labelSleepDuration,
      @NonNull LayoutReportLabelBinding labelSleepEfficiency,
      @NonNull LayoutReportLabelBinding labelSleepInBed,
      @NonNull LayoutReportLabelBinding labelSleepInTime,
      @NonNull LayoutReportLabelBinding labelSleepTime,
      @NonNull LayoutReportLabelBinding labelSnoreDuration,
      @NonNull LayoutReportLabelBinding labelSnoreNoise,
      @NonNull LayoutReportLabelBinding labelSound, @NonNull LinearLayout llPushTitle,
      @NonNull NestedScrollView nsvContent, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDate2, @NonNull TextView tvGetupCheck,
      @NonNull AppCompatTextView tvQualityAverage, @NonNull TextView tvSleepCheck,
      @NonNull AppCompatTextView tvSleepDurationAverage,
      @NonNull AppCompatTextView tvSleepEfficiencyAverage,
      @NonNull AppCompatTextView tvSleepInBedAverage,
      @NonNull AppCompatTextView tvSleepInTimeAverage,
      @NonNull AppCompatTextView tvSleepTimeAverage,
      @NonNull AppCompatTextView tvSnoreDurationAverage,
      @NonNull AppCompatTextView tvSnoreNoiseAverage,
      @NonNull AppCompatTextView tvSoundAverage) {
    // Assignments follow the parameter list one to one. Many neighbouring parameters share a type,
    // so a reordered argument in bind would compile and silently swap views.
    this.rootView = rootView;
    this.charGetupTime = charGetupTime;
    this.charSleepTime = charSleepTime;
    this.chartQuality = chartQuality;
    this.chartSleepDuration = chartSleepDuration;
    this.chartSleepEfficiency = chartSleepEfficiency;
    this.chartSleepInBed = chartSleepInBed;
    this.chartSleepInTime = chartSleepInTime;
    this.chartSnoreDuration = chartSnoreDuration;
    this.chartSnoreNoise = chartSnoreNoise;
    this.chartSound = chartSound;
    this.includeFirstEmpty = includeFirstEmpty;
    this.includeQualityVip = includeQualityVip;
    this.includeSleepDurationVip = includeSleepDurationVip;
    this.includeSleepEfficiencyVip = includeSleepEfficiencyVip;
    this.includeSleepInBedVip = includeSleepInBedVip;
    this.includeSleepInTimeVip = includeSleepInTimeVip;
    this.includeSleepTimeVip = includeSleepTimeVip;
    this.includeSnoreDurationVip = includeSnoreDurationVip;
    this.includeSnoreNoiseVip = includeSnoreNoiseVip;
    this.includeSoundVip = includeSoundVip;
    this.includeTop = includeTop;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.labelQuality = labelQuality;
    this.labelSleepDuration = labelSleepDuration;
    this.labelSleepEfficiency = labelSleepEfficiency;
    this.labelSleepInBed = labelSleepInBed;
    this.labelSleepInTime = labelSleepInTime;
    this.labelSleepTime = labelSleepTime;
    this.labelSnoreDuration = labelSnoreDuration;
    this.labelSnoreNoise = labelSnoreNoise;
    this.labelSound = labelSound;
    this.llPushTitle = llPushTitle;
    this.nsvContent = nsvContent;
    this.tvDate = tvDate;
    this.tvDate2 = tvDate2;
    this.tvGetupCheck = tvGetupCheck;
    this.tvQualityAverage = tvQualityAverage;
    this.tvSleepCheck = tvSleepCheck;
    this.tvSleepDurationAverage = tvSleepDurationAverage;
    this.tvSleepEfficiencyAverage = tvSleepEfficiencyAverage;
    this.tvSleepInBedAverage = tvSleepInBedAverage;
    this.tvSleepInTimeAverage = tvSleepInTimeAverage;
    this.tvSleepTimeAverage = tvSleepTimeAverage;
    this.tvSnoreDurationAverage = tvSnoreDurationAverage;
    this.tvSnoreNoiseAverage = tvSnoreNoiseAverage;
    this.tvSoundAverage = tvSoundAverage;
  }

  /**
   * Returns the same ConstraintLayout that bind cast and stored, typed as View to satisfy the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the layout_ attributes on the XML
   * root are not turned into LayoutParams, so whoever adds the view to a container must supply
   * them.
   */
  @NonNull
  public static FragmentReportMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root. When attachToParent is false, parent may be null and, if given, only supplies
   * LayoutParams during inflation.
   */
  @NonNull
  public static FragmentReportMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which bind needs so it can cast that root to ConstraintLayout; attaching is
    // done by hand just after.
    View root = inflater.inflate(R.layout.fragment_report_month, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the returned binding refers to the inflated root, not to
      // parent.
      parent.addView(root);
    }
    // If a required id is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView in declaration order and returns once every lookup
   * has succeeded. rootView must be a ConstraintLayout; a root of another type passes all lookups
   * but fails the cast at the return with ClassCastException.
   */
  @NonNull
  public static FragmentReportMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out of it, skipping the
    // return, and control falls to the error code below with id still holding the failing resource
    // id. Only the first missing id is reported, even if several are absent.
    missingId: {
      id = R.id.charGetupTime;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. The generic result is cast to the declared
      // type, so an element of the wrong class fails with ClassCastException rather than with the
      // missing-view error.
      LineChartView charGetupTime = ViewBindings.findChildViewById(rootView, id);
      if (charGetupTime == null) {
        break missingId;
      }

      id = R.id.charSleepTime;
      LineChartView charSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (charSleepTime == null) {
        break missingId;
      }

      id = R.id.chartQuality;
      BarChartView chartQuality = ViewBindings.findChildViewById(rootView, id);
      if (chartQuality == null) {
        break missingId;
      }

      id = R.id.chartSleepDuration;
      BarChartView chartSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepDuration == null) {
        break missingId;
      }

      id = R.id.chartSleepEfficiency;
      BarChartView chartSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepEfficiency == null) {
        break missingId;
      }

      id = R.id.chartSleepInBed;
      BarChartView chartSleepInBed = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepInBed == null) {
        break missingId;
      }

      id = R.id.chartSleepInTime;
      BarChartView chartSleepInTime = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepInTime == null) {
        break missingId;
      }

      id = R.id.chartSnoreDuration;
      BarChartView chartSnoreDuration = ViewBindings.findChildViewById(rootView, id);
      if (chartSnoreDuration == null) {
        break missingId;
      }

      id = R.id.chartSnoreNoise;
      BarChartView chartSnoreNoise = ViewBindings.findChildViewById(rootView, id);
      if (chartSnoreNoise == null) {
        break missingId;
      }

      id = R.id.chartSound;
      BarChartView chartSound = ViewBindings.findChildViewById(rootView, id);
      if (chartSound == null) {
        break missingId;
      }

      // clDate and clSleepTime are required but not stored. Removing either one from the layout
      // makes bind fail even though no field exposes them.
      id = R.id.clDate;
      ConstraintLayout clDate = ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.clSleepTime;
      ConstraintLayout clSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (clSleepTime == null) {
        break missingId;
      }

      // Included layouts are found as plain View and then wrapped; the null check must come first
      // because the nested bind receives the found view directly.
      id = R.id.includeFirstEmpty;
      View includeFirstEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeFirstEmpty == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the included view and may throw its own
      // exception, naming an id from that sub-layout rather than from this one.
      LayoutReportFirstEmptyBinding binding_includeFirstEmpty = LayoutReportFirstEmptyBinding.bind(includeFirstEmpty);

      // The nine VIP includes repeat the same find, check and wrap steps; each uses a different
      // id, so each binding object wraps a different view.
      id = R.id.includeQualityVip;
      View includeQualityVip = ViewBindings.findChildViewById(rootView, id);
      if (includeQualityVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeQualityVip = LayoutVipReportBinding.bind(includeQualityVip);

      id = R.id.includeSleepDurationVip;
      View includeSleepDurationVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSleepDurationVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeSleepDurationVip = LayoutVipReportBinding.bind(includeSleepDurationVip);

      id = R.id.includeSleepEfficiencyVip;
      View includeSleepEfficiencyVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSleepEfficiencyVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeSleepEfficiencyVip = LayoutVipReportBinding.bind(includeSleepEfficiencyVip);

      id = R.id.includeSleepInBedVip;
      View includeSleepInBedVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSleepInBedVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeSleepInBedVip = LayoutVipReportBinding.bind(includeSleepInBedVip);

      id = R.id.includeSleepInTimeVip;
      View includeSleepInTimeVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSleepInTimeVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeSleepInTimeVip = LayoutVipReportBinding.bind(includeSleepInTimeVip);

      id = R.id.includeSleepTimeVip;
      View includeSleepTimeVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSleepTimeVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeSleepTimeVip = LayoutVipReportBinding.bind(includeSleepTimeVip);

      id = R.id.includeSnoreDurationVip;
      View includeSnoreDurationVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSnoreDurationVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeSnoreDurationVip = LayoutVipReportBinding.bind(includeSnoreDurationVip);

      id = R.id.includeSnoreNoiseVip;
      View includeSnoreNoiseVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSnoreNoiseVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeSnoreNoiseVip = LayoutVipReportBinding.bind(includeSnoreNoiseVip);

      id = R.id.includeSoundVip;
      View includeSoundVip = ViewBindings.findChildViewById(rootView, id);
      if (includeSoundVip == null) {
        break missingId;
      }
      LayoutVipReportBinding binding_includeSoundVip = LayoutVipReportBinding.bind(includeSoundVip);

      // Same find, check and wrap steps as the other includes, here with LayoutReportTopBinding.
      id = R.id.includeTop;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      LayoutReportTopBinding binding_includeTop = LayoutReportTopBinding.bind(includeTop);

      id = R.id.ivArrowLeft;
      AppCompatImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      AppCompatImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      // The nine label includes use LayoutReportLabelBinding with the same find, check and wrap
      // steps, one per section.
      id = R.id.labelQuality;
      View labelQuality = ViewBindings.findChildViewById(rootView, id);
      if (labelQuality == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelQuality = LayoutReportLabelBinding.bind(labelQuality);

      id = R.id.labelSleepDuration;
      View labelSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelSleepDuration == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSleepDuration = LayoutReportLabelBinding.bind(labelSleepDuration);

      id = R.id.labelSleepEfficiency;
      View labelSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (labelSleepEfficiency == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSleepEfficiency = LayoutReportLabelBinding.bind(labelSleepEfficiency);

      id = R.id.labelSleepInBed;
      View labelSleepInBed = ViewBindings.findChildViewById(rootView, id);
      if (labelSleepInBed == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSleepInBed = LayoutReportLabelBinding.bind(labelSleepInBed);

      id = R.id.labelSleepInTime;
      View labelSleepInTime = ViewBindings.findChildViewById(rootView, id);
      if (labelSleepInTime == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSleepInTime = LayoutReportLabelBinding.bind(labelSleepInTime);

      id = R.id.labelSleepTime;
      View labelSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (labelSleepTime == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSleepTime = LayoutReportLabelBinding.bind(labelSleepTime);

      id = R.id.labelSnoreDuration;
      View labelSnoreDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelSnoreDuration == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSnoreDuration = LayoutReportLabelBinding.bind(labelSnoreDuration);

      id = R.id.labelSnoreNoise;
      View labelSnoreNoise = ViewBindings.findChildViewById(rootView, id);
      if (labelSnoreNoise == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSnoreNoise = LayoutReportLabelBinding.bind(labelSnoreNoise);

      id = R.id.labelSound;
      View labelSound = ViewBindings.findChildViewById(rootView, id);
      if (labelSound == null) {
        break missingId;
      }
      LayoutReportLabelBinding binding_labelSound = LayoutReportLabelBinding.bind(labelSound);

      // llPushTitle is one of the views that bind both checks and passes to the constructor.
      id = R.id.llPushTitle;
      LinearLayout llPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPushTitle == null) {
        break missingId;
      }

      // From here to llySoundChar, the section containers are only checked for presence and then
      // discarded. Each llyX is looked up as LinearLayoutCompat and each llyXChar as
      // ConstraintLayout, except llySleepTimeChar.
      id = R.id.llyQuality;
      LinearLayoutCompat llyQuality = ViewBindings.findChildViewById(rootView, id);
      if (llyQuality == null) {
        break missingId;
      }

      id = R.id.llyQualityChar;
      ConstraintLayout llyQualityChar = ViewBindings.findChildViewById(rootView, id);
      if (llyQualityChar == null) {
        break missingId;
      }

      id = R.id.llySleepDuration;
      LinearLayoutCompat llySleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (llySleepDuration == null) {
        break missingId;
      }

      id = R.id.llySleepDurationChar;
      ConstraintLayout llySleepDurationChar = ViewBindings.findChildViewById(rootView, id);
      if (llySleepDurationChar == null) {
        break missingId;
      }

      id = R.id.llySleepEfficiency;
      LinearLayoutCompat llySleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (llySleepEfficiency == null) {
        break missingId;
      }

      id = R.id.llySleepEfficiencyChar;
      ConstraintLayout llySleepEfficiencyChar = ViewBindings.findChildViewById(rootView, id);
      if (llySleepEfficiencyChar == null) {
        break missingId;
      }

      id = R.id.llySleepInBed;
      LinearLayoutCompat llySleepInBed = ViewBindings.findChildViewById(rootView, id);
      if (llySleepInBed == null) {
        break missingId;
      }

      id = R.id.llySleepInBedChar;
      ConstraintLayout llySleepInBedChar = ViewBindings.findChildViewById(rootView, id);
      if (llySleepInBedChar == null) {
        break missingId;
      }

      id = R.id.llySleepInTime;
      LinearLayoutCompat llySleepInTime = ViewBindings.findChildViewById(rootView, id);
      if (llySleepInTime == null) {
        break missingId;
      }

      id = R.id.llySleepInTimeChar;
      ConstraintLayout llySleepInTimeChar = ViewBindings.findChildViewById(rootView, id);
      if (llySleepInTimeChar == null) {
        break missingId;
      }

      id = R.id.llySleepTime;
      LinearLayoutCompat llySleepTime = ViewBindings.findChildViewById(rootView, id);
      if (llySleepTime == null) {
        break missingId;
      }

      // llySleepTimeChar is looked up as LinearLayoutCompat, unlike the other Char containers; the
      // layout element must match this type or the cast fails.
      id = R.id.llySleepTimeChar;
      LinearLayoutCompat llySleepTimeChar = ViewBindings.findChildViewById(rootView, id);
      if (llySleepTimeChar == null) {
        break missingId;
      }

      id = R.id.llySnoreDuration;
      LinearLayoutCompat llySnoreDuration = ViewBindings.findChildViewById(rootView, id);
      if (llySnoreDuration == null) {
        break missingId;
      }

      id = R.id.llySnoreDurationChar;
      ConstraintLayout llySnoreDurationChar = ViewBindings.findChildViewById(rootView, id);
      if (llySnoreDurationChar == null) {
        break missingId;
      }

      id = R.id.llySnoreNoise;
      LinearLayoutCompat llySnoreNoise = ViewBindings.findChildViewById(rootView, id);
      if (llySnoreNoise == null) {
        break missingId;
      }

      id = R.id.llySnoreNoiseChar;
      ConstraintLayout llySnoreNoiseChar = ViewBindings.findChildViewById(rootView, id);
      if (llySnoreNoiseChar == null) {
        break missingId;
      }

      id = R.id.llySound;
      LinearLayoutCompat llySound = ViewBindings.findChildViewById(rootView, id);
      if (llySound == null) {
        break missingId;
      }

      id = R.id.llySoundChar;
      ConstraintLayout llySoundChar = ViewBindings.findChildViewById(rootView, id);
      if (llySoundChar == null) {
        break missingId;
      }

      // nsvContent is found by the same descendant search as every other view, so it may sit at
      // any depth under the root.
      id = R.id.nsvContent;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      AppCompatTextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      // tvGetupCheck and tvSleepCheck are looked up as TextView, so any TextView subclass in the
      // layout passes the cast.
      id = R.id.tvGetupCheck;
      TextView tvGetupCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvGetupCheck == null) {
        break missingId;
      }

      // tvQuality and the other title views without the Average suffix are verified but not
      // stored; only the Average views reach the constructor.
      id = R.id.tvQuality;
      AppCompatTextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tvQualityAverage;
      AppCompatTextView tvQualityAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityAverage == null) {
        break missingId;
      }

      id = R.id.tvSleepCheck;
      TextView tvSleepCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepCheck == null) {
        break missingId;
      }

      id = R.id.tvSleepDuration;
      AppCompatTextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDuration == null) {
        break missingId;
      }

      id = R.id.tvSleepDurationAverage;
      AppCompatTextView tvSleepDurationAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDurationAverage == null) {
        break missingId;
      }

      id = R.id.tvSleepEfficiency;
      AppCompatTextView tvSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiency == null) {
        break missingId;
      }

      id = R.id.tvSleepEfficiencyAverage;
      AppCompatTextView tvSleepEfficiencyAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiencyAverage == null) {
        break missingId;
      }

      id = R.id.tvSleepInBed;
      AppCompatTextView tvSleepInBed = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepInBed == null) {
        break missingId;
      }

      id = R.id.tvSleepInBedAverage;
      AppCompatTextView tvSleepInBedAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepInBedAverage == null) {
        break missingId;
      }

      id = R.id.tvSleepInTime;
      AppCompatTextView tvSleepInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepInTime == null) {
        break missingId;
      }

      id = R.id.tvSleepInTimeAverage;
      AppCompatTextView tvSleepInTimeAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepInTimeAverage == null) {
        break missingId;
      }

      id = R.id.tvSleepTime;
      AppCompatTextView tvSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTime == null) {
        break missingId;
      }

      id = R.id.tvSleepTimeAverage;
      AppCompatTextView tvSleepTimeAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeAverage == null) {
        break missingId;
      }

      id = R.id.tvSnoreDuration;
      AppCompatTextView tvSnoreDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoreDuration == null) {
        break missingId;
      }

      id = R.id.tvSnoreDurationAverage;
      AppCompatTextView tvSnoreDurationAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoreDurationAverage == null) {
        break missingId;
      }

      id = R.id.tvSnoreNoise;
      AppCompatTextView tvSnoreNoise = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoreNoise == null) {
        break missingId;
      }

      id = R.id.tvSnoreNoiseAverage;
      AppCompatTextView tvSnoreNoiseAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoreNoiseAverage == null) {
        break missingId;
      }

      id = R.id.tvSound;
      AppCompatTextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id above resolved.
      id = R.id.tvSoundAverage;
      AppCompatTextView tvSoundAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundAverage == null) {
        break missingId;
      }

      // The cast of rootView is the only type check on the root itself. Arguments must stay in the
      // constructor's parameter order. For example, binding_includeSleepInTimeVip and
      // binding_includeSleepTimeVip are both LayoutVipReportBinding, so swapping them would
      // compile and give each field the other section's view.
      return new FragmentReportMonthBinding((ConstraintLayout) rootView, charGetupTime,
          charSleepTime, chartQuality, chartSleepDuration, chartSleepEfficiency, chartSleepInBed,
          chartSleepInTime, chartSnoreDuration, chartSnoreNoise, chartSound,
          binding_includeFirstEmpty, binding_includeQualityVip, binding_includeSleepDurationVip,
          binding_includeSleepEfficiencyVip, binding_includeSleepInBedVip,
          binding_includeSleepInTimeVip, binding_includeSleepTimeVip,
          binding_includeSnoreDurationVip, binding_includeSnoreNoiseVip, binding_includeSoundVip,
          binding_includeTop, ivArrowLeft, ivArrowRight, binding_labelQuality,
          binding_labelSleepDuration, binding_labelSleepEfficiency, binding_labelSleepInBed,
          binding_labelSleepInTime, binding_labelSleepTime, binding_labelSnoreDuration,
          binding_labelSnoreNoise, binding_labelSound, llPushTitle, nsvContent, tvDate, tvDate2,
          tvGetupCheck, tvQualityAverage, tvSleepCheck, tvSleepDurationAverage,
          tvSleepEfficiencyAverage, tvSleepInBedAverage, tvSleepInTimeAverage, tvSleepTimeAverage,
          tvSnoreDurationAverage, tvSnoreNoiseAverage, tvSoundAverage);
    }
    // Reached only through a break, so id is the last value assigned before the failed lookup.
    // getResourceName returns the full name in package:type/entry form. Example: if every view up
    // to tvDate resolves but tvDate2 is absent, id holds R.id.tvDate2 and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so a caller never receives a half-filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
