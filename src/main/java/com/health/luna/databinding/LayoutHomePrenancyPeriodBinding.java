/*
 * Binds the pregnancy-period home layout. It exposes a progress bar and three text views, while a
 * bold title view must exist but is not kept. The inflate overloads inflate the layout resource
 * and delegate to bind. bind looks up five ids in order and either builds the binding from the
 * views it found or throws with the name of the first absent id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomePrenancyPeriodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the child whose id is pbPregnancy; the field name differs from the layout id.
   */
  @NonNull
  public final ProgressBar pregnancyProgress;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodDate;

  /**
   * Stores the given views as they are, with no lookup or validation, so direct callers are
   * responsible for passing non-null children of the right layout.
   */
  public LayoutHomePrenancyPeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pregnancyProgress, @NonNull AppCompatTextView tvDetail,
      @NonNull TextView tvPeriod, @NonNull TextView tvPeriodDate) {
    this.rootView = rootView;
    this.pregnancyProgress = pregnancyProgress;
    this.tvDetail = tvDetail;
    this.tvPeriod = tvPeriod;
    this.tvPeriodDate = tvPeriodDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePrenancyPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePrenancyPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_home_prenancy_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePrenancyPeriodBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is recorded before its lookup so the failure path can report it. For example, a
      // missing tvPeriod leaves id at tvPeriod, and the later tvPeriodDate and tvTitle are never
      // checked.
      id = R.ViewIds.pbPregnancy;
      ProgressBar pbPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (pbPregnancy == null) {
        break missingId;
      }

      id = R.ViewIds.tvDetail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.ViewIds.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.ViewIds.tvPeriodDate;
      TextView tvPeriodDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDate == null) {
        break missingId;
      }

      // tvTitle is required, yet it is discarded after the check.
      id = R.ViewIds.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and the argument order must follow the
      // constructor: progress bar, detail, period, period date.
      return new LayoutHomePrenancyPeriodBinding((ConstraintLayout) rootView, pbPregnancy, tvDetail,
          tvPeriod, tvPeriodDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
