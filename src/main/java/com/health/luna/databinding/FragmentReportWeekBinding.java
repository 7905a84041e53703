/*
 * Holds direct references to the views of the fragment_report_week layout so that callers can use
 * typed fields instead of repeated id lookups. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or from bind directly on a view tree that
 * already exists. bind walks a fixed list of ids, resolves each one to a view, and wraps each
 * included sub-layout in its own binding type. It then either builds the object from the found
 * views or throws an exception that names the first id it could not find. Once built, an instance
 * only exposes final fields and getRoot; it keeps no other state and does no further lookups.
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
import com.health.luna.business.sleep.report.chart.AverageBarCharView;
import com.health.luna.business.sleep.report.chart.AverageLineCharView;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this concrete type.
 * Every field is final and set once in the constructor, so an instance stays tied to the view tree
 * it was built from. If that tree is inflated again, a fresh instance has to come from bind or
 * inflate; an old instance keeps pointing at the old views.
 */
public final class FragmentReportWeekBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the supplied root to ConstraintLayout before storing it, so
   * the layout's outermost element must be a ConstraintLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * One of the two AverageLineCharView fields, together with charSleepTime; the eight chart fields
   * that follow use AverageBarCharView instead. Its only text companion is tvGetupCheck; no label,
   * include or average field shares its name stem.
   */
  @NonNull
  public final AverageLineCharView charGetupTime;

  /**
   * Shares the SleepTime stem with labelSleepTime, includeSleepTimeVip and tvSleepTimeAverage, but
   * uses the line chart type where the other stems use a bar chart.
   */
  @NonNull
  public final AverageLineCharView charSleepTime;

  /**
   * First of the eight bar charts. Each one has a matching label binding, include binding and
   * average text view with the same name stem; for example, chartQuality goes with labelQuality,
   * includeQualityVip and tvQualityAverage.
   */
  @NonNull
  public final AverageBarCharView chartQuality;

  @NonNull
  public final AverageBarCharView chartSleepDuration;

  @NonNull
  public final AverageBarCharView chartSleepEfficiency;

  @NonNull
  public final AverageBarCharView chartSleepInBed;

  @NonNull
  public final AverageBarCharView chartSleepInTime;

  @NonNull
  public final AverageBarCharView chartSnoreDuration;

  @NonNull
  public final AverageBarCharView chartSnoreNoise;

  @NonNull
  public final AverageBarCharView chartSound;

  /**
   * A binding for an included sub-layout rather than a plain view. bind finds the include's root
   * by id and passes it to LayoutReportFirstEmptyBinding.bind, so the views inside the include are
   * reached through that object's own fields.
   */
  @NonNull
  public final LayoutReportFirstEmptyBinding includeFirstEmpty;

  /**
   * First of nine LayoutVipReportBinding fields, one for each metric stem. All nine share one
   * binding type, so each wraps a separate copy of the same included layout and is told apart only
   * by the id it was found under.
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
   * Include binding for the top section, built the same way as includeFirstEmpty: a lookup by id,
   * followed by the nested binding's own bind on the found root.
   */
  @NonNull
  public final LayoutReportTopBinding includeTop;

  /**
   * ivArrowLeft and ivArrowRight are kept as plain image views; this class attaches no listeners
   * to them, so any click handling has to be set up by the code that holds the binding.
   */
  @NonNull
  public final AppCompatImageView ivArrowLeft;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  /**
   * First of nine LayoutReportLabelBinding fields, one for each metric stem. Each is created from
   * its include root exactly as the include bindings above are.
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
   * Kept as a field, while tv_push, which bind also requires, is only checked for presence and not
   * stored.
   */
  @NonNull
  public final LinearLayout llPushTitle;

  /**
   * The scrolling container is kept. The per-metric containers that bind also checks are not kept,
   * so any code that needs them has to look them up again itself.
   */
  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDate2;

  /**
   * Declared as TextView, as is tvSleepCheck, while the other text fields are AppCompatTextView.
   * The declared type decides the cast that bind applies, so the layout element only has to be
   * assignable to TextView here.
   */
  @NonNull
  public final TextView tvGetupCheck;

  /**
   * First of nine average text views, one for each metric stem. The title views without the
   * Average suffix, such as tvQuality, are required by bind but have no field here.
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

  /**
   * Last field, and the last id that bind checks; it is passed last to the constructor.
   */
  @NonNull
  public final AppCompatTextView tvYear;

  /**
   * Stores each argument as given and performs no lookups or null checks of its own. Code that
   * calls it directly must supply views from one consistent tree, whereas bind makes sure every
   * argument came from the same root and none is null. The parameter order must match the argument
   * order at the return in bind, because many neighbouring parameters share a type and a swap
   * would still compile.
   */
  public FragmentReportWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull AverageLineCharView charGetupTime, @NonNull AverageLineCharView charSleepTime,
      @NonNull AverageBarCharView chartQuality, @NonNull AverageBarCharView chartSleepDuration,
      @NonNull AverageBarCharView chartSleepEfficiency, @NonNull AverageBarCharView chartSleepInBed,
      @NonNull AverageBarCharView chartSleepInTime, @NonNull AverageBarCharView chartSnoreDuration,
      @NonNull AverageBarCharView chartSnoreNoise, @NonNull AverageBarCharView chartSound,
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
      @NonNull LayoutReportLabelBinding labelSnoreNoise, @NonNull LayoutReportLabelBinding labelSound,
      @NonNull LinearLayout llPushTitle, @NonNull NestedScrollView nsvContent,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDate2,
      @NonNull TextView tvGetupCheck, @NonNull AppCompatTextView tvQualityAverage,
      @NonNull TextView tvSleepCheck, @NonNull AppCompatTextView tvSleepDurationAverage,
      @NonNull AppCompatTextView tvSleepEfficiencyAverage,
      @NonNull AppCompatTextView tvSleepInBedAverage,
      @NonNull AppCompatTextView tvSleepInTimeAverage,
      @NonNull AppCompatTextView tvSleepTimeAverage,
      @NonNull AppCompatTextView tvSnoreDurationAverage,
      @NonNull AppCompatTextView tvSnoreNoiseAverage, @NonNull AppCompatTextView tvSoundAverage,
      @NonNull AppCompatTextView tvYear) {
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
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked for attachment. With a
    // non-null parent, LayoutInflater still builds LayoutParams from that parent, and because the
    // inflater does not attach the view, it returns the layout's own top view rather than the
    // parent. That top view is what bind needs as its root.
    View root = inflater.inflate(R.layout.fragment_report_week, parent, false);
    // Attaching happens here, after inflation, so the view that was inflated and the view that
    // bind receives are the same object in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so a layout without a required id makes inflate throw
    // the same NullPointerException that bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentReportWeekBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup leaves this labeled block with id still holding the id that failed, and
    // only the path where every lookup succeeds returns from inside it. Reaching the code after
    // the block therefore always means a view was absent. Assigning id before each lookup is what
    // makes the final message name the right view; a lookup that skipped that assignment would
    // report the id before it.
    missingId: {
      // For example, if the layout had no charGetupTime, id would hold R.id.charGetupTime when the
      // break runs, no later lookups would happen, and the exception message would carry the
      // charGetupTime resource name.
      id = R.id.charGetupTime;
      // ViewBindings.findChildViewById returns null when no child of rootView carries the id. The
      // result is cast to the declared variable type when it is assigned, so a view of an
      // incompatible class throws ClassCastException here rather than returning null.
      AverageLineCharView charGetupTime = ViewBindings.findChildViewById(rootView, id);
      if (charGetupTime == null) {
        break missingId;
      }

      id = R.id.charSleepTime;
      AverageLineCharView charSleepTime = ViewBindings.findChildViewById(rootView, id);
      if (charSleepTime == null) {
        break missingId;
      }

      id = R.id.chartQuality;
      AverageBarCharView chartQuality = ViewBindings.findChildViewById(rootView, id);
      if (chartQuality == null) {
        break missingId;
      }

      id = R.id.chartSleepDuration;
      AverageBarCharView chartSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepDuration == null) {
        break missingId;
      }

      id = R.id.chartSleepEfficiency;
      AverageBarCharView chartSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepEfficiency == null) {
        break missingId;
      }

      id = R.id.chartSleepInBed;
      AverageBarCharView chartSleepInBed = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepInBed == null) {
        break missingId;
      }

      id = R.id.chartSleepInTime;
      AverageBarCharView chartSleepInTime = ViewBindings.findChildViewById(rootView, id);
      if (chartSleepInTime == null) {
        break missingId;
      }

      id = R.id.chartSnoreDuration;
      AverageBarCharView chartSnoreDuration = ViewBindings.findChildViewById(rootView, id);
      if (chartSnoreDuration == null) {
        break missingId;
      }

      id = R.id.chartSnoreNoise;
      AverageBarCharView chartSnoreNoise = ViewBindings.findChildViewById(rootView, id);
      if (chartSnoreNoise == null) {
        break missingId;
      }

      id = R.id.chartSound;
      AverageBarCharView chartSound = ViewBindings.findChildViewById(rootView, id);
      if (chartSound == null) {
        break missingId;
      }

      // clDate and clSleepTime are checked but not kept: if either id is missing from the layout,
      // bind throws even though nothing in this class stores those views.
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

      id = R.id.includeFirstEmpty;
      // For an include, the lookup finds the root of the included layout as a plain View; it
      // becomes typed only when the nested binding wraps it on the next statement.
      View includeFirstEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeFirstEmpty == null) {
        break missingId;
      }
      // Runs only after the null check above has passed. An exception thrown inside the nested
      // bind propagates out of this call directly and does not go through the missingId path
      // below.
      LayoutReportFirstEmptyBinding binding_includeFirstEmpty = LayoutReportFirstEmptyBinding.bind(includeFirstEmpty);

      // The nine LayoutVipReportBinding lookups each repeat the same steps: find, check, nested
      // bind. Their order only decides which missing id is reported first when several are absent.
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

      // Unlike the repeated metric includes, this one uses LayoutReportTopBinding, so its nested
      // bind expects the top section's own layout under this id.
      id = R.id.includeTop;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      LayoutReportTopBinding binding_includeTop = LayoutReportTopBinding.bind(includeTop);

      // Both arrows must be present; a missing left arrow is reported before a missing right one
      // because of the order of the checks.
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

      // The nine label includes follow the same find, check and nested-bind pattern as the
      // includes above, each wrapped in LayoutReportLabelBinding.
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

      id = R.id.llPushTitle;
      LinearLayout llPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPushTitle == null) {
        break missingId;
      }

      // From here through llySoundChar, each metric stem contributes a container and a chart
      // container that are required but not kept as fields. Renaming or removing any of them in
      // the layout makes bind throw, even though no field refers to them.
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

      id = R.id.llySleepTimeChar;
      // Typed as LinearLayoutCompat, while the other ...Char containers in this run are
      // ConstraintLayout. The view under this id must be compatible with LinearLayoutCompat, or
      // the assignment throws ClassCastException.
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

      // Checked after all the lly containers because the checks run in this fixed order, not in
      // layout order; the order only affects which missing id gets reported.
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

      // Typed as TextView to match its field, so any TextView subclass under this id is accepted.
      id = R.id.tvGetupCheck;
      TextView tvGetupCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvGetupCheck == null) {
        break missingId;
      }

      // The resource entry here is tv_push, while the local variable is tvPush, so an error
      // message for this view names tv_push. It is required but not stored.
      id = R.id.tv_push;
      AppCompatTextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      // Each title view without the Average suffix is required and checked just before its Average
      // counterpart, but only the Average view is passed to the constructor.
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

      id = R.id.tvSoundAverage;
      AppCompatTextView tvSoundAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundAverage == null) {
        break missingId;
      }

      // Last required id: once this check passes, every lookup has succeeded and the only step
      // left is building the instance.
      id = R.id.tvYear;
      AppCompatTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view error. The binding_ locals, not the
      // raw include roots, fill the include and label parameters, in exactly the constructor's
      // parameter order.
      return new FragmentReportWeekBinding((ConstraintLayout) rootView, charGetupTime,
          charSleepTime, chartQuality, chartSleepDuration, chartSleepEfficiency, chartSleepInBed,
          chartSleepInTime, chartSnoreDuration, chartSnoreNoise, chartSound,
          binding_includeFirstEmpty, binding_includeQualityVip,
          binding_includeSleepDurationVip, binding_includeSleepEfficiencyVip,
          binding_includeSleepInBedVip, binding_includeSleepInTimeVip, binding_includeSleepTimeVip,
          binding_includeSnoreDurationVip, binding_includeSnoreNoiseVip, binding_includeSoundVip,
          binding_includeTop, ivArrowLeft, ivArrowRight, binding_labelQuality,
          binding_labelSleepDuration, binding_labelSleepEfficiency, binding_labelSleepInBed,
          binding_labelSleepInTime, binding_labelSleepTime, binding_labelSnoreDuration,
          binding_labelSnoreNoise, binding_labelSound, llPushTitle, nsvContent, tvDate, tvDate2,
          tvGetupCheck, tvQualityAverage, tvSleepCheck, tvSleepDurationAverage,
          tvSleepEfficiencyAverage, tvSleepInBedAverage, tvSleepInTimeAverage, tvSleepTimeAverage,
          tvSnoreDurationAverage, tvSnoreNoiseAverage, tvSoundAverage, tvYear);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // that id into the full package:type/entry form; for example, a missing tvYear is reported
    // with the entry part tvYear.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended with concat. Callers of either inflate overload receive this
    // same exception, since both return whatever bind produces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
