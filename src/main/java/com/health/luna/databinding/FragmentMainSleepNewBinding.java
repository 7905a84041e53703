/*
 * Binds the fragment_main_sleep_new layout, whose root is a CoordinatorLayout, to the root plus
 * fourteen child views. These cover the app bar, header controls, bedtime and wake-up settings,
 * sleep clock, music controls and a pager. The inflate overloads create the view tree and hand it
 * to bind. bind looks up seventeen child ids in a fixed order and stops at the first missing one
 * with a NullPointerException that names it. Field names do not always follow the ids: appBar
 * comes from abl_top, bedTimeSetting from rl_bed_time_setting, bottomMusic from view_bottom_music
 * and viewPager from vp.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.health.luna.business.sleep.view.SleepClockView;
import com.health.luna.ui.main.home.view.SleepPlayControlView;
import com.ui.basers.widget.BoldTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainSleepNewBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind fills it by casting the view it receives.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llSleepTutorial;

  @NonNull
  public final RelativeLayout bedTimeSetting;

  @NonNull
  public final RelativeLayout wakeupTimeSetting;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final BoldTextView tvReport;

  @NonNull
  public final TextView sleepDuration;

  @NonNull
  public final BoldTextView sleepTime;

  @NonNull
  public final BoldTextView wakeupTime;

  @NonNull
  public final SleepPlayControlView bottomMusic;

  @NonNull
  public final SleepClockView sleepClock;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters must stay in the same order as the arguments in bind. bedTimeSetting and
   * wakeupTimeSetting are both RelativeLayouts, and sleepTime and wakeupTime are both
   * BoldTextViews, so swapping either pair would still compile but would bind the wrong views.
   */
  public FragmentMainSleepNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clTop,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llSleepTutorial,
      @NonNull RelativeLayout bedTimeSetting, @NonNull RelativeLayout wakeupTimeSetting,
      @NonNull MagicIndicator topBar, @NonNull BoldTextView tvReport,
      @NonNull TextView sleepDuration, @NonNull BoldTextView sleepTime,
      @NonNull BoldTextView wakeupTime, @NonNull SleepPlayControlView bottomMusic,
      @NonNull SleepClockView sleepClock, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.llSleepTutorial = llSleepTutorial;
    this.bedTimeSetting = bedTimeSetting;
    this.wakeupTimeSetting = wakeupTimeSetting;
    this.topBar = topBar;
    this.tvReport = tvReport;
    this.sleepDuration = sleepDuration;
    this.sleepTime = sleepTime;
    this.wakeupTime = wakeupTime;
    this.bottomMusic = bottomMusic;
    this.sleepClock = sleepClock;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSleepNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSleepNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by hand below, and
    // that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_sleep_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSleepNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup leaves id set to the id that was not found and jumps past the constructor
    // call to the error path.
    missingId: {
      id = R.id.abl_top;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // ll_clock_container must exist for binding to succeed, but no field keeps it.
      id = R.id.ll_clock_container;
      ConstraintLayout llClockContainer = ViewBindings.findChildViewById(rootView, id);
      if (llClockContainer == null) {
        break missingId;
      }

      id = R.id.ll_sleep_tutorial;
      LinearLayout llSleepTutorial = ViewBindings.findChildViewById(rootView, id);
      if (llSleepTutorial == null) {
        break missingId;
      }

      // ll_time_setting is another id that is required but not stored.
      id = R.id.ll_time_setting;
      LinearLayout llTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSetting == null) {
        break missingId;
      }

      id = R.id.rl_bed_time_setting;
      RelativeLayout bedTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (bedTimeSetting == null) {
        break missingId;
      }

      // rl_header is checked for presence only, like the two ids above.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_wakeup_time_setting;
      RelativeLayout wakeupTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (wakeupTimeSetting == null) {
        break missingId;
      }

      // The root is cast after nine lookups have succeeded. A view missing among those nine is
      // reported first. If the root is not a CoordinatorLayout, a ClassCastException is thrown
      // here before any later view is checked.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      id = R.id.top_bar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_report;
      BoldTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      // This is the only plain TextView among the text fields; the time labels around it are
      // BoldTextViews.
      id = R.id.tv_sleep_duration;
      TextView sleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (sleepDuration == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time;
      BoldTextView sleepTime = ViewBindings.findChildViewById(rootView, id);
      if (sleepTime == null) {
        break missingId;
      }

      id = R.id.tv_wakeup_time;
      BoldTextView wakeupTime = ViewBindings.findChildViewById(rootView, id);
      if (wakeupTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_music;
      SleepPlayControlView bottomMusic = ViewBindings.findChildViewById(rootView, id);
      if (bottomMusic == null) {
        break missingId;
      }

      id = R.id.view_sleep_clock;
      SleepClockView sleepClock = ViewBindings.findChildViewById(rootView, id);
      if (sleepClock == null) {
        break missingId;
      }

      // In this layout the pager's id is vp.
      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since several
      // neighbouring arguments share a type.
      return new FragmentMainSleepNewBinding(coordinatorRoot, appBar, clTop, ivBack, llSleepTutorial,
          bedTimeSetting, wakeupTimeSetting, topBar, tvReport, sleepDuration, sleepTime, wakeupTime,
          bottomMusic, sleepClock, viewPager);
    }
    // Builds the message from the full resource name of the id that failed, so the missing view
    // can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
