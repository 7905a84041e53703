/*
 * Binds the activity_pregnancy_setting layout. The class keeps references to two ConstraintLayout
 * sections, the ask and back icons, and labels for birth, due date, over, style time, time and
 * title. inflate builds the tree and calls bind. bind checks twelve ids in the listed order, and
 * tv_edit and tv_style must be present even though they are not stored. The first id that is
 * missing ends the checks and is reported in the exception.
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
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityPregnancySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clStyle;

  @NonNull
  public final AppCompatImageView ivAsk;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final BoldTextView tvBirth;

  @NonNull
  public final ThinTextView tvDueDate;

  @NonNull
  public final ThinTextView tvOver;

  @NonNull
  public final ThinTextView tvStyleTime;

  @NonNull
  public final BoldTextView tvTime;

  @NonNull
  public final ThinTextView tvTitle;

  public ActivityPregnancySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEdit, @NonNull ConstraintLayout clStyle,
      @NonNull AppCompatImageView ivAsk, @NonNull AppCompatImageView ivBack,
      @NonNull BoldTextView tvBirth, @NonNull ThinTextView tvDueDate, @NonNull ThinTextView tvOver,
      @NonNull ThinTextView tvStyleTime, @NonNull BoldTextView tvTime,
      @NonNull ThinTextView tvTitle) {
    // The constructor only assigns the fields. The non-null contract holds for instances that bind
    // creates.
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.clStyle = clStyle;
    this.ivAsk = ivAsk;
    this.ivBack = ivBack;
    this.tvBirth = tvBirth;
    this.tvDueDate = tvDueDate;
    this.tvOver = tvOver;
    this.tvStyleTime = tvStyleTime;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnancySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params; the explicit
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pregnancy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregnancySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // cl_edit and cl_style are looked up as ConstraintLayout, so the layout must declare them
      // with that class.
      id = R.ViewIds.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.ViewIds.cl_style;
      ConstraintLayout clStyle = ViewBindings.findChildViewById(rootView, id);
      if (clStyle == null) {
        break missingId;
      }

      id = R.ViewIds.iv_ask;
      AppCompatImageView ivAsk = ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.tv_birth;
      BoldTextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.ViewIds.tv_due_date;
      ThinTextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_edit;
      // tvEdit is required here but dropped afterwards; clEdit is the kept handle for that
      // section.
      ThinTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_over;
      ThinTextView tvOver = ViewBindings.findChildViewById(rootView, id);
      if (tvOver == null) {
        break missingId;
      }

      id = R.ViewIds.tv_style;
      // tvStyle likewise is checked and discarded, while tvStyleTime below is kept.
      ThinTextView tvStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_style_time;
      ThinTextView tvStyleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      BoldTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Eleven views plus the root are passed in constructor order, and the root must be a
      // ConstraintLayout.
      return new ActivityPregnancySettingBinding((ConstraintLayout) rootView, clEdit, clStyle,
          ivAsk, ivBack, tvBirth, tvDueDate, tvOver, tvStyleTime, tvTime, tvTitle);
    }
    // For example, if tv_due_date is absent, id equals R.ViewIds.tv_due_date and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
