/*
 * Builds or wraps layout_main_top_sysario_recorded, checks five required ids, and returns a
 * binding that exposes the edit-period and day-title text views. Both inflate overloads end in
 * bind, which performs the checks in a fixed order and throws at the first missing view. The
 * menstruation-day text view is required, but it is not kept as a field.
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
 * Binding for layout_main_top_sysario_recorded. Unlike the cycle, delay, normal and ovulation
 * variants, bind checks no loading include here.
 */
public final class LayoutMainTopSysarioRecordedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView editPeriodText;

  @NonNull
  public final TextView sysarioDayTitleText;

  /**
   * Four views are passed in, but only three are assigned; tvMenstruationDay must be looked up
   * through getRoot.
   */
  public LayoutMainTopSysarioRecordedBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutMainTopSysarioRecordedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopSysarioRecordedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true the view is added by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_main_top_sysario_recorded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopSysarioRecordedBinding bind(@NonNull View rootView) {
    int id;
    // Order is groupRecorded, llyRecord, tvEditPeriodRecorded, tvSysarioDayTitle,
    // tvMenstruationDay. If llyRecord is absent, id is llyRecord at the break and the three text
    // views are not looked up.
    missingId: {
      id = R.id.groupRecorded;
      Group groupRecorded = ViewBindings.findChildViewById(rootView, id);
      if (groupRecorded == null) {
        break missingId;
      }

      id = R.id.llyRecord;
      LinearLayoutCompat llyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyRecord == null) {
        break missingId;
      }

      // editPeriodText is tvEditPeriodRecorded. sysarioDayTitleText is tvSysarioDayTitle, the same
      // id the cycle layout uses.
      id = R.id.tvEditPeriodRecorded;
      TextView editPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (editPeriodText == null) {
        break missingId;
      }

      id = R.id.tvSysarioDayTitle;
      TextView sysarioDayTitleText = ViewBindings.findChildViewById(rootView, id);
      if (sysarioDayTitleText == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so the same id in the other sysario layouts never
      // matches here.
      id = R.id.tvMenstruationDay;
      TextView menstruationDayText = ViewBindings.findChildViewById(rootView, id);
      if (menstruationDayText == null) {
        break missingId;
      }

      // The cast happens only after all five ids resolve, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutMainTopSysarioRecordedBinding((ConstraintLayout) rootView, editPeriodText,
          sysarioDayTitleText, menstruationDayText);
    }
    // id holds the first missing view; getResourceName turns it into a readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
