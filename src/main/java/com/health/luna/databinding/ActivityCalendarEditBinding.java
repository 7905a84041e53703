/*
 * Gives typed access to the views of the activity_calendar_edit layout. Both inflate overloads
 * build the tree and pass its root to bind. bind finds each required child by ID, then either
 * returns a binding holding them or throws an exception naming the first one it could not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.calendar.widget.CalendarEditView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityCalendarEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvOk;

  @NonNull
  public final CalendarEditView viewCalendar;

  public ActivityCalendarEditBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivBack, @NonNull BoldTextView tvCancel,
      @NonNull BoldTextView tvOk, @NonNull CalendarEditView viewCalendar) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.viewCalendar = viewCalendar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityCalendarEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes LayoutInflater return the layout's own root; with
    // true it would return parent instead, and the ConstraintLayout cast in bind could then fail.
    // The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_calendar_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarEditBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when every child is present.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first
    // absent view's ID. Only a full pass reaches the return.
    missingId: {
      id = R.id.ic_week_bar;
      View icWeekBar = ViewBindings.findChildViewById(rootView, id);
      if (icWeekBar == null) {
        break missingId;
      }
      LayoutWeekBarEditBinding.bind(icWeekBar);

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_calendar;
      CalendarEditView viewCalendar = ViewBindings.findChildViewById(rootView, id);
      if (viewCalendar == null) {
        break missingId;
      }

      return new ActivityCalendarEditBinding(rootLayout, ivBack, tvCancel, tvOk,
          viewCalendar);
    }
    // E.g. with ic_week_bar and iv_back found but tv_cancel absent, id is R.id.tv_cancel, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
