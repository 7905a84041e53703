/*
 * Turns the activity_dp_sysario layout into typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up each required child by id in
 * a fixed order and stops at the first one that is absent. When every lookup succeeds, the found
 * views go to the constructor and become final fields next to the root. Otherwise bind throws with
 * the resource name of the missing id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

/**
 * Holds the views of activity_dp_sysario that callers use. bind also requires several other views
 * that are not kept as fields.
 */
public final class ActivityDpSysarioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Filled from tv_sysario_cycle_value; the date and days fields below come from
   * tv_sysario_date_value and tv_sysario_days_value.
   */
  @NonNull
  public final BoldTextView menstrualCycleValue;

  @NonNull
  public final BoldTextView menstrualDateValue;

  @NonNull
  public final BoldTextView menstrualDaysValue;

  /**
   * Filled from tv_save; skip below comes from tv_skip.
   */
  @NonNull
  public final BoldTextView save;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final View viewLine;

  public ActivityDpSysarioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBg, @NonNull BoldTextView menstrualCycleValue,
      @NonNull BoldTextView menstrualDateValue, @NonNull BoldTextView menstrualDaysValue,
      @NonNull BoldTextView save, @NonNull AppCompatTextView skip, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.menstrualCycleValue = menstrualCycleValue;
    this.menstrualDateValue = menstrualDateValue;
    this.menstrualDaysValue = menstrualDaysValue;
    this.save = save;
    this.skip = skip;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDpSysarioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDpSysarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so attachToParent false leaves the view detached. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_dp_sysario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDpSysarioBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view in
    // check order. For example, if cl_content is found but iv_bg is absent, the message names
    // iv_bg and no later id is tried.
    int id;
    missingId: {
      // cl_content, tv_sysario_cycle, tv_sysario_date and tv_sysario_days must exist in the layout
      // even though none of them becomes a field.
      id = R.ViewIds.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_cycle;
      ThinTextView tvSysarioCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioCycle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_cycle_value;
      BoldTextView menstrualCycleValue = ViewBindings.findChildViewById(rootView, id);
      if (menstrualCycleValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_date;
      ThinTextView tvSysarioDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_date_value;
      BoldTextView menstrualDateValue = ViewBindings.findChildViewById(rootView, id);
      if (menstrualDateValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_days;
      ThinTextView tvSysarioDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDays == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sysario_days_value;
      BoldTextView menstrualDaysValue = ViewBindings.findChildViewById(rootView, id);
      if (menstrualDaysValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_save;
      BoldTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.ViewIds.tv_skip;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.ViewIds.view_ad;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // view_ad is passed to LayoutNative7PlaceholderBinding.bind before view_line is looked up,
      // so any failure raised there surfaces from this bind. Its return value is not kept.
      LayoutNative7PlaceholderBinding.bind(viewAd);

      id = R.ViewIds.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityDpSysarioBinding((ConstraintLayout) rootView, ivBg, menstrualCycleValue,
          menstrualDateValue, menstrualDaysValue, save, skip, viewLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
