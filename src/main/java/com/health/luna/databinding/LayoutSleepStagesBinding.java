/*
 * Holds typed references to the views of the sleep stages layout so callers reach them without
 * repeated ID lookups. Both inflate overloads build the tree from R.layout.layout_sleep_stages and
 * hand its root to bind. bind looks up each required child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find. The constructor is called only when
 * every lookup succeeds, so an instance made by bind has every field set to a found view.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.report.SleepChartAddLineView;

public final class LayoutSleepStagesBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar awakeProgress;

  @NonNull
  public final ProgressBar deepProgress;

  @NonNull
  public final ProgressBar lightProgress;

  @NonNull
  public final ProgressBar remProgress;

  @NonNull
  public final TextView awakePercentText;

  @NonNull
  public final TextView awakeStatusText;

  @NonNull
  public final TextView awakeTimeText;

  @NonNull
  public final TextView awakeTitleText;

  @NonNull
  public final TextView deepPercentText;

  @NonNull
  public final TextView deepStatusText;

  @NonNull
  public final TextView deepTimeText;

  @NonNull
  public final TextView deepTitleText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView lightPercentText;

  @NonNull
  public final TextView lightStatusText;

  @NonNull
  public final TextView lightTimeText;

  @NonNull
  public final TextView lightTitleText;

  @NonNull
  public final TextView remPercentText;

  @NonNull
  public final TextView remStatusText;

  @NonNull
  public final TextView remTimeText;

  @NonNull
  public final TextView remTitleText;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView unDetectTimeText;

  @NonNull
  public final SleepChartAddLineView sleepChartView;

  /**
   * Stores the given views as they are. bind passes views found under one root, while direct
   * callers must supply matching views themselves.
   */
  public LayoutSleepStagesBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar awakeProgress,
                                   @NonNull ProgressBar deepProgress, @NonNull ProgressBar lightProgress,
                                   @NonNull ProgressBar remProgress, @NonNull TextView awakePercentText,
                                   @NonNull TextView awakeStatusText, @NonNull TextView awakeTimeText,
                                   @NonNull TextView awakeTitleText, @NonNull TextView deepPercentText,
                                   @NonNull TextView deepStatusText, @NonNull TextView deepTimeText,
                                   @NonNull TextView deepTitleText, @NonNull TextView endTimeText,
                                   @NonNull TextView lightPercentText, @NonNull TextView lightStatusText,
                                   @NonNull TextView lightTimeText, @NonNull TextView lightTitleText,
                                   @NonNull TextView remPercentText, @NonNull TextView remStatusText,
                                   @NonNull TextView remTimeText, @NonNull TextView remTitleText,
                                   @NonNull TextView startTimeText, @NonNull TextView unDetectTimeText,
                                   @NonNull SleepChartAddLineView sleepChartView) {
    this.rootView = rootView;
    this.awakeProgress = awakeProgress;
    this.deepProgress = deepProgress;
    this.lightProgress = lightProgress;
    this.remProgress = remProgress;
    this.awakePercentText = awakePercentText;
    this.awakeStatusText = awakeStatusText;
    this.awakeTimeText = awakeTimeText;
    this.awakeTitleText = awakeTitleText;
    this.deepPercentText = deepPercentText;
    this.deepStatusText = deepStatusText;
    this.deepTimeText = deepTimeText;
    this.deepTitleText = deepTitleText;
    this.endTimeText = endTimeText;
    this.lightPercentText = lightPercentText;
    this.lightStatusText = lightStatusText;
    this.lightTimeText = lightTimeText;
    this.lightTitleText = lightTitleText;
    this.remPercentText = remPercentText;
    this.remStatusText = remStatusText;
    this.remTimeText = remTimeText;
    this.remTitleText = remTitleText;
    this.startTimeText = startTimeText;
    this.unDetectTimeText = unDetectTimeText;
    this.sleepChartView = sleepChartView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same ConstraintLayout stored at construction, typed as View to meet the
    // ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static LayoutSleepStagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepStagesBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params for
    // the parent's type yet return the inflated root itself. With true it would return parent, and
    // bind would then search the wrong tree.
    var root = inflater.inflate(R.layout.layout_sleep_stages, parent, false);
    // A true flag with a null parent throws NullPointerException on the next line, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepStagesBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the missing view. It is
    // declared outside the block so the error path below can read it.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, while the success
    // path returns from inside, so reaching the code after the block means a view was missing.
    missingId: {
      // llyBottom, llyTop and tvSleepStages serve only as presence checks: a missing one fails
      // bind, yet none is stored in the binding.
      id = R.ViewIds.llyBottom;
      // findChildViewById yields null when no child view of rootView has the ID. Its generic
      // result is cast at this assignment, so a view of another class under this ID throws
      // ClassCastException instead.
      LinearLayout llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.ViewIds.llyTop;
      LinearLayout llyTop = ViewBindings.findChildViewById(rootView, id);
      if (llyTop == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported. For example, with both pbAwake and tvRemTitle
      // absent, the break here leaves id equal to pbAwake, and the message names that one.
      id = R.ViewIds.pbAwake;
      ProgressBar awakeProgress = ViewBindings.findChildViewById(rootView, id);
      if (awakeProgress == null) {
        break missingId;
      }

      id = R.ViewIds.pbDeep;
      ProgressBar deepProgress = ViewBindings.findChildViewById(rootView, id);
      if (deepProgress == null) {
        break missingId;
      }

      id = R.ViewIds.pbLight;
      ProgressBar lightProgress = ViewBindings.findChildViewById(rootView, id);
      if (lightProgress == null) {
        break missingId;
      }

      id = R.ViewIds.pbRem;
      ProgressBar remProgress = ViewBindings.findChildViewById(rootView, id);
      if (remProgress == null) {
        break missingId;
      }

      id = R.ViewIds.tvAwakePer;
      TextView awakePercentText = ViewBindings.findChildViewById(rootView, id);
      if (awakePercentText == null) {
        break missingId;
      }

      id = R.ViewIds.tvAwakeStatus;
      TextView awakeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (awakeStatusText == null) {
        break missingId;
      }

      id = R.ViewIds.tvAwakeTime;
      TextView awakeTimeText = ViewBindings.findChildViewById(rootView, id);
      if (awakeTimeText == null) {
        break missingId;
      }

      id = R.ViewIds.tvAwakeTitle;
      TextView awakeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (awakeTitleText == null) {
        break missingId;
      }

      id = R.ViewIds.tvDeepPer;
      TextView deepPercentText = ViewBindings.findChildViewById(rootView, id);
      if (deepPercentText == null) {
        break missingId;
      }

      id = R.ViewIds.tvDeepStatus;
      TextView deepStatusText = ViewBindings.findChildViewById(rootView, id);
      if (deepStatusText == null) {
        break missingId;
      }

      id = R.ViewIds.tvDeepTime;
      TextView deepTimeText = ViewBindings.findChildViewById(rootView, id);
      if (deepTimeText == null) {
        break missingId;
      }

      id = R.ViewIds.tvDeepTitle;
      TextView deepTitleText = ViewBindings.findChildViewById(rootView, id);
      if (deepTitleText == null) {
        break missingId;
      }

      id = R.ViewIds.tvEndTime;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.ViewIds.tvLightPer;
      TextView lightPercentText = ViewBindings.findChildViewById(rootView, id);
      if (lightPercentText == null) {
        break missingId;
      }

      id = R.ViewIds.tvLightStatus;
      TextView lightStatusText = ViewBindings.findChildViewById(rootView, id);
      if (lightStatusText == null) {
        break missingId;
      }

      id = R.ViewIds.tvLightTime;
      TextView lightTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lightTimeText == null) {
        break missingId;
      }

      id = R.ViewIds.tvLightTitle;
      TextView lightTitleText = ViewBindings.findChildViewById(rootView, id);
      if (lightTitleText == null) {
        break missingId;
      }

      id = R.ViewIds.tvRemPer;
      TextView remPercentText = ViewBindings.findChildViewById(rootView, id);
      if (remPercentText == null) {
        break missingId;
      }

      id = R.ViewIds.tvRemStatus;
      TextView remStatusText = ViewBindings.findChildViewById(rootView, id);
      if (remStatusText == null) {
        break missingId;
      }

      id = R.ViewIds.tvRemTime;
      TextView remTimeText = ViewBindings.findChildViewById(rootView, id);
      if (remTimeText == null) {
        break missingId;
      }

      id = R.ViewIds.tvRemTitle;
      TextView remTitleText = ViewBindings.findChildViewById(rootView, id);
      if (remTitleText == null) {
        break missingId;
      }

      id = R.ViewIds.tvSleepStages;
      TextView tvSleepStages = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStages == null) {
        break missingId;
      }

      id = R.ViewIds.tvStartTime;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnDetectTime;
      TextView unDetectTimeText = ViewBindings.findChildViewById(rootView, id);
      if (unDetectTimeText == null) {
        break missingId;
      }

      // This is the last required view; passing this check means all 25 lookups found their views.
      id = R.ViewIds.viewSleepChart;
      SleepChartAddLineView sleepChartView = ViewBindings.findChildViewById(rootView, id);
      if (sleepChartView == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a wrong root type shows up as
      // ClassCastException, not as a missing-ID error. Locals map onto fields by position, so the
      // argument order must match the constructor.
      return new LayoutSleepStagesBinding((ConstraintLayout) rootView, awakeProgress, deepProgress,
          lightProgress, remProgress, awakePercentText, awakeStatusText, awakeTimeText,
          awakeTitleText, deepPercentText, deepStatusText, deepTimeText, deepTitleText,
          endTimeText, lightPercentText, lightStatusText, lightTimeText, lightTitleText,
          remPercentText, remStatusText, remTimeText, remTitleText, startTimeText,
          unDetectTimeText, sleepChartView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    var missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches whichever inflate or bind call started the
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
