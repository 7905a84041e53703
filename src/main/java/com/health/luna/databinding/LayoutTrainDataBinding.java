/*
 * Binds a row of three training figures (exercise, calories and time), each shown as an icon, a
 * label and a value, under a LinearLayout root. bind is reached from inflate and also from the
 * header and share bindings that include this layout. It checks nine children in a fixed order and
 * keeps five of them together with the root. It returns a complete binding or throws naming the
 * first child id it could not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutTrainDataBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Only the exercise icon and label are kept. The calorie and time icons and labels are checked
   * in bind but not stored.
   */
  @NonNull
  public final AppCompatImageView ivExercise;

  @NonNull
  public final TextView tvExercise;

  @NonNull
  public final BoldTextView tvExerciseValue;

  @NonNull
  public final BoldTextView tvKcalValue;

  @NonNull
  public final BoldTextView tvTimeValue;

  public LayoutTrainDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivExercise, @NonNull TextView tvExercise,
      @NonNull BoldTextView tvExerciseValue, @NonNull BoldTextView tvKcalValue,
      @NonNull BoldTextView tvTimeValue) {
    this.rootView = rootView;
    this.ivExercise = ivExercise;
    this.tvExercise = tvExercise;
    this.tvExerciseValue = tvExerciseValue;
    this.tvKcalValue = tvKcalValue;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by addView when attachToParent is true, so
    // that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_train_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_exercise;
      AppCompatImageView ivExercise = ViewBindings.findChildViewById(rootView, id);
      if (ivExercise == null) {
        break missingId;
      }

      // iv_kcal and iv_time must be present for bind to succeed, yet neither is passed to the
      // constructor.
      id = R.id.iv_kcal;
      AppCompatImageView ivKcal = ViewBindings.findChildViewById(rootView, id);
      if (ivKcal == null) {
        break missingId;
      }

      id = R.id.iv_time;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      // The root is cast between the icon lookups and the label lookups. A missing icon throws
      // NullPointerException first. A root that is not a LinearLayout throws ClassCastException
      // before tv_exercise is ever searched.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      id = R.id.tv_exercise;
      TextView tvExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvExercise == null) {
        break missingId;
      }

      id = R.id.tv_exercise_value;
      BoldTextView tvExerciseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseValue == null) {
        break missingId;
      }

      // tv_kcal, like tv_time below, is a required plain TextView that is checked here but not
      // stored.
      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_kcal_value;
      BoldTextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      BoldTextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order: tvExerciseValue, then tvKcalValue, then
      // tvTimeValue. Swapping two of these BoldTextViews would still compile but would wire the
      // wrong value field.
      return new LayoutTrainDataBinding(rootLinearLayout, ivExercise, tvExercise,
          tvExerciseValue, tvKcalValue, tvTimeValue);
    }
    // id holds the last id assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
