/*
 * Builds or wraps layout_main_top_sysario_cycle, checks its required children in a fixed order,
 * and returns a binding that exposes the edit-period and day-title text views. Both inflate
 * overloads pass their view to bind. bind also hands the loading include to
 * LayoutMainLoadingBinding.bind before it checks the text views.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Binding for layout_main_top_sysario_cycle. bind checks six ids, but only the root and two text
 * views are kept as fields.
 */
public final class LayoutMainTopSysarioCycleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView editPeriodText;

  @NonNull
  public final TextView sysarioDayTitleText;

  /**
   * Four views arrive, but only three are assigned; callers that need tvMenstruationDay must find
   * it through getRoot.
   */
  public LayoutMainTopSysarioCycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editPeriodText, @NonNull TextView sysarioDayTitleText,
      @NonNull TextView menstruationDayText) {
    this.rootView = rootView;
    this.editPeriodText = editPeriodText;
    this.sysarioDayTitleText = sysarioDayTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopSysarioCycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopSysarioCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached; when attachToParent is true the
    // view is added by hand, so parent must not be null.
    View root = inflater.inflate(R.layout.layout_main_top_sysario_cycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopSysarioCycleBinding bind(@NonNull View rootView) {
    int id;
    // Order is groupCycle, llyRecord, lySysarioCycleLoading, tvEditPeriodCycle, tvSysarioDayTitle,
    // tvMenstruationDay. If llyRecord is absent, id is llyRecord at the break and the message
    // names it.
    missingId: {
      id = R.id.groupCycle;
      Group groupCycle = ViewBindings.findChildViewById(rootView, id);
      if (groupCycle == null) {
        break missingId;
      }

      id = R.id.llyRecord;
      LinearLayoutCompat llyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyRecord == null) {
        break missingId;
      }

      id = R.id.lySysarioCycleLoading;
      View lySysarioCycleLoading = ViewBindings.findChildViewById(rootView, id);
      if (lySysarioCycleLoading == null) {
        break missingId;
      }
      // The include's binding is built and discarded. Any exception it throws leaves bind
      // directly, without the missing-id message, and the three text views are then never checked.
      LayoutMainLoadingBinding.bind(lySysarioCycleLoading);

      id = R.id.tvEditPeriodCycle;
      TextView editPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (editPeriodText == null) {
        break missingId;
      }

      id = R.id.tvSysarioDayTitle;
      TextView sysarioDayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sysarioDayTitleText == null) {
        break missingId;
      }

      id = R.id.tvMenstruationDay;
      TextView menstruationDayText = ViewBindings.findChildViewById(rootView, id);
      if (menstruationDayText == null) {
        break missingId;
      }

      // The cast happens only after all six ids resolve, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutMainTopSysarioCycleBinding((ConstraintLayout) rootView, editPeriodText,
          sysarioDayTitleText, menstruationDayText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
