/*
 * Wraps the step insight layout and exposes the average, highest and lowest step texts and the two
 * date texts as fields. inflate creates the tree from R.layout.layout_step_insight and passes its
 * root to bind. bind looks up fifteen children by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. Only five of those lookups end up in fields;
 * the image views, labels, tips and title must exist but are dropped once found.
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

public final class LayoutStepInsightBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so this layout's root element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView averageStepText;

  @NonNull
  public final AppCompatTextView highestDateText;

  @NonNull
  public final AppCompatTextView highestStepText;

  @NonNull
  public final AppCompatTextView lowestDateText;

  @NonNull
  public final AppCompatTextView lowestStepText;

  public LayoutStepInsightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView averageStepText, @NonNull AppCompatTextView highestDateText,
      @NonNull AppCompatTextView highestStepText, @NonNull AppCompatTextView lowestDateText,
      @NonNull AppCompatTextView lowestStepText) {
    this.rootView = rootView;
    this.averageStepText = averageStepText;
    this.highestDateText = highestDateText;
    this.highestStepText = highestStepText;
    this.lowestDateText = lowestDateText;
    this.lowestStepText = lowestStepText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepInsightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes become no layout params, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the inflater returns the inflated root, not parent.
    // Attaching, if requested, happens on the next lines.
    var root = inflater.inflate(R.layout.layout_step_insight, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepInsightBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the error path after the block can report it.
    int id;
    missingId: {
      // The three image lookups only check presence. For example, if iv_highest is absent, id
      // still equals iv_highest at the break, and the message names it.
      id = R.ViewIds.iv_average;
      AppCompatImageView ivAverage = ViewBindings.findChildViewById(rootView, id);
      if (ivAverage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_highest;
      AppCompatImageView ivHighest = ViewBindings.findChildViewById(rootView, id);
      if (ivHighest == null) {
        break missingId;
      }

      id = R.ViewIds.iv_lowest;
      AppCompatImageView ivLowest = ViewBindings.findChildViewById(rootView, id);
      if (ivLowest == null) {
        break missingId;
      }

      id = R.ViewIds.tv_average;
      AppCompatTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvAverage == null) {
        break missingId;
      }

      // Kept as averageStepText. The neighbouring lookups with no matching field still count
      // toward failure.
      id = R.ViewIds.tv_average_step;
      AppCompatTextView averageStepText = ViewBindings.findChildViewById(rootView, id);
      if (averageStepText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_average_step_tip;
      AppCompatTextView tvAverageStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageStepTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_highest;
      AppCompatTextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.ViewIds.tv_highest_date;
      AppCompatTextView highestDateText = ViewBindings.findChildViewById(rootView, id);
      if (highestDateText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_highest_step;
      AppCompatTextView highestStepText = ViewBindings.findChildViewById(rootView, id);
      if (highestStepText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_highest_step_tip;
      AppCompatTextView tvHighestStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHighestStepTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_lowest;
      AppCompatTextView tvLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvLowest == null) {
        break missingId;
      }

      id = R.ViewIds.tv_lowest_date;
      AppCompatTextView lowestDateText = ViewBindings.findChildViewById(rootView, id);
      if (lowestDateText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_lowest_step;
      AppCompatTextView lowestStepText = ViewBindings.findChildViewById(rootView, id);
      if (lowestStepText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_lowest_step_tip;
      AppCompatTextView tvLowestStepTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestStepTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters. Swapping two texts of the same type
      // would compile yet bind the wrong views.
      return new LayoutStepInsightBinding((ConstraintLayout) rootView, averageStepText,
          highestDateText, highestStepText, lowestDateText, lowestStepText);
    }
    // The missing view's numeric ID becomes its resource name for the message.
    var missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
