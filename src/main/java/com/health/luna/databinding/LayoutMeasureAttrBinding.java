/*
 * Binds the measurement attribute layout: two line images and four bold text views for age,
 * gender, status and time inside a ConstraintLayout root. inflate builds the view tree and hands
 * it to bind. bind resolves each child by ID in a fixed order and calls the constructor only after
 * all of them are found, so every field on a returned binding is non-null. A missing child ends in
 * a NullPointerException that names its resource.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutMeasureAttrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView ageText;

  @NonNull
  public final BoldTextView genderText;

  /**
   * Resolved from the iv_status_line ID; timeLineView below comes from iv_time_line in the same
   * way.
   */
  @NonNull
  public final ImageView statusLineView;

  @NonNull
  public final BoldTextView statusText;

  @NonNull
  public final ImageView timeLineView;

  @NonNull
  public final BoldTextView timeText;

  /**
   * The parameter order differs from the field order: both images first, then age, gender, status
   * and time. Swapping two BoldTextView arguments would still compile but bind the wrong views.
   */
  public LayoutMeasureAttrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView statusLineView, @NonNull ImageView timeLineView,
      @NonNull BoldTextView ageText, @NonNull BoldTextView genderText,
      @NonNull BoldTextView statusText, @NonNull BoldTextView timeText) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.genderText = genderText;
    this.statusLineView = statusLineView;
    this.statusText = statusText;
    this.timeLineView = timeLineView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeasureAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeasureAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that parent only provides layout params; the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_measure_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeasureAttrBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block skips the constructor call and reaches the error code,
    // with id left on the failed lookup.
    missingId: {
      // The lookups run in this order, so when several children are missing, the error reports
      // iv_status_line before iv_time_line, and so on down to tv_time.
      id = R.ViewIds.iv_status_line;
      ImageView statusLineView = ViewBindings.findChildViewById(rootView, id);
      if (statusLineView == null) {
        break missingId;
      }

      id = R.ViewIds.iv_time_line;
      ImageView timeLineView = ViewBindings.findChildViewById(rootView, id);
      if (timeLineView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_age;
      BoldTextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gender;
      BoldTextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status;
      BoldTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      BoldTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutMeasureAttrBinding((ConstraintLayout) rootView, statusLineView, timeLineView,
          ageText, genderText, statusText, timeText);
    }
    // If tv_gender is the first ID not found, id equals R.ViewIds.tv_gender, and the message ends
    // with that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
