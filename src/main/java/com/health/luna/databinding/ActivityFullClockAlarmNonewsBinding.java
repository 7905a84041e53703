/*
 * Binds the activity_full_clock_alarm_nonews layout. inflate builds the tree and bind looks up
 * twelve required children in a fixed order. Eleven of them become fields beside the root. The ids
 * mix camelCase names such as flyTip, ivBg, tvDelayTimeOk and tvOk with snake_case names such as
 * iv_toolbar_back and text_clock_12, so a renamed id in the layout must match the name bind looks
 * up. The first absent view makes bind throw with its resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityFullClockAlarmNonewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * From the id flyTip; ivBg below likewise comes from the camelCase id ivBg, not iv_bg.
   */
  @NonNull
  public final FrameLayout flyTip;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivToolbarBack;

  @NonNull
  public final AppCompatImageView ivToolbarSet;

  /**
   * From text_clock_12; textClock24 below comes from text_clock_24. Both clocks are required
   * together.
   */
  @NonNull
  public final TextClock textClock12;

  @NonNull
  public final TextClock textClock24;

  /**
   * tvDelayTimeOk, tvGoodMorning, tvNightTips and tvOk each come from an id spelled exactly like
   * the field.
   */
  @NonNull
  public final TextView tvDelayTimeOk;

  @NonNull
  public final TextView tvGoodMorning;

  /**
   * Typed as AppCompatTextView, unlike the plain TextView fields around it, so the layout view
   * must be at least that type.
   */
  @NonNull
  public final AppCompatTextView tvNightTips;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvToolbarTitle;

  public ActivityFullClockAlarmNonewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyTip, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivToolbarBack, @NonNull AppCompatImageView ivToolbarSet,
      @NonNull TextClock textClock12, @NonNull TextClock textClock24, @NonNull TextView tvDelayTimeOk,
      @NonNull TextView tvGoodMorning, @NonNull AppCompatTextView tvNightTips,
      @NonNull TextView tvOk, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.flyTip = flyTip;
    this.ivBg = ivBg;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarSet = ivToolbarSet;
    this.textClock12 = textClock12;
    this.textClock24 = textClock24;
    this.tvDelayTimeOk = tvDelayTimeOk;
    this.tvGoodMorning = tvGoodMorning;
    this.tvNightTips = tvNightTips;
    this.tvOk = tvOk;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullClockAlarmNonewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullClockAlarmNonewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_full_clock_alarm_nonews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullClockAlarmNonewsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.ViewIds.flyTip;
      FrameLayout flyTip = ViewBindings.findChildViewById(rootView, id);
      if (flyTip == null) {
        break missingId;
      }

      id = R.ViewIds.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_toolbar_back;
      AppCompatImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_toolbar_set;
      AppCompatImageView ivToolbarSet = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarSet == null) {
        break missingId;
      }

      // ll_back must exist, but no field holds it.
      id = R.ViewIds.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.ViewIds.text_clock_12;
      TextClock textClock12 = ViewBindings.findChildViewById(rootView, id);
      if (textClock12 == null) {
        break missingId;
      }

      id = R.ViewIds.text_clock_24;
      TextClock textClock24 = ViewBindings.findChildViewById(rootView, id);
      if (textClock24 == null) {
        break missingId;
      }

      id = R.ViewIds.tvDelayTimeOk;
      TextView tvDelayTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeOk == null) {
        break missingId;
      }

      id = R.ViewIds.tvGoodMorning;
      TextView tvGoodMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodMorning == null) {
        break missingId;
      }

      id = R.ViewIds.tvNightTips;
      AppCompatTextView tvNightTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNightTips == null) {
        break missingId;
      }

      id = R.ViewIds.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ActivityFullClockAlarmNonewsBinding((ConstraintLayout) rootView, flyTip, ivBg,
          ivToolbarBack, ivToolbarSet, textClock12, textClock24, tvDelayTimeOk, tvGoodMorning,
          tvNightTips, tvOk, tvToolbarTitle);
    }
    // For example, with ll_back absent, the four lookups before it succeed and the message names
    // ll_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
