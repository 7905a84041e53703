/*
 * Inflates the heart rate record item layout, checks that ten required child views are present,
 * and exposes the root together with the divider-like view found under v_line. Callers use either
 * inflate overload or call bind on an existing view; every path goes through bind, which builds
 * the binding only when all ten ids resolve. Apart from v_line, the children found during binding
 * are used only as presence checks and are not kept.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class ItemHeartRateRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view bind found under v_line, the last of the ten ids it checks. It is the only
   * child view this binding exposes.
   */
  @NonNull
  public final View lineView;

  /**
   * Normally called only from bind, with the cast root and the v_line view. Calling it directly
   * skips every presence check.
   */
  public ItemHeartRateRecordBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeartRateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item root keeps no container-derived layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeartRateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens in the next step. So
    // attachToParent true with a null parent fails at addView, not during inflation.
    View root = inflater.inflate(R.layout.item_heart_rate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeartRateRecordBinding bind(@NonNull View rootView) {
    int id;
    // The ten ids are tried in a fixed order from cl_item to v_line, and the first one not found
    // ends the block. For example, a layout missing both tv_bpm_unit and v_line reports only
    // tv_bpm_unit, because id still holds that value when the break happens.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      AppCompatImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_right_pen;
      AppCompatImageView ivRightPen = ViewBindings.findChildViewById(rootView, id);
      if (ivRightPen == null) {
        break missingId;
      }

      id = R.id.siv_status;
      ShapeableImageView sivStatus = ViewBindings.findChildViewById(rootView, id);
      if (sivStatus == null) {
        break missingId;
      }

      id = R.id.tv_age;
      AppCompatTextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_bpm_unit;
      AppCompatTextView tvBpmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmUnit == null) {
        break missingId;
      }

      id = R.id.tv_bpm_value;
      BoldTextView tvBpmValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBpmValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      BoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_line;
      // This lookup expects a plain View, so any view type carrying this id passes the check.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException after all ten checks have passed.
      return new ItemHeartRateRecordBinding((ConstraintLayout) rootView, vLine);
    }
    // getResourceName converts the id left by the break into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
