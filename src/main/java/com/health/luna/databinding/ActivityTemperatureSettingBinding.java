/*
 * Ties the temperature setting layout to typed fields: inflate builds activity_temperature_setting
 * and passes its root to bind, which finds each required id in order and hands the views to the
 * constructor. The root is a NestedScrollView, returned by getRoot, and all fields are set once. A
 * missing id makes bind throw NullPointerException naming it, so bind returns no partial binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CustomWheelView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityTemperatureSettingBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to NestedScrollView only after every child lookup
   * has succeeded.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clWheelView;

  @NonNull
  public final AppCompatImageView ivUnitArrow;

  @NonNull
  public final LinearLayout llyUnit;

  /**
   * Holds the child found under the id switch_total; the layout id uses underscores while the
   * field is camel case.
   */
  @NonNull
  public final SwitchCompat switchTotal;

  @NonNull
  public final BoldTextView tvUnit;

  @NonNull
  public final CustomWheelView wheelView;

  public ActivityTemperatureSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clWheelView, @NonNull AppCompatImageView ivUnitArrow,
      @NonNull LinearLayout llyUnit, @NonNull SwitchCompat switchTotal,
      @NonNull BoldTextView tvUnit, @NonNull CustomWheelView wheelView) {
    this.rootView = rootView;
    this.clWheelView = clWheelView;
    this.ivUnitArrow = ivUnitArrow;
    this.llyUnit = llyUnit;
    this.switchTotal = switchTotal;
    this.tvUnit = tvUnit;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the inflated root for bind, while a given
    // parent still supplies the root's layout params; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_temperature_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Ids are checked in the order written, from clWheelView to wheelView; if ll_capacity and
    // wheelView are both missing, only ll_capacity is reported because the block is left at the
    // first null.
    missingId: {
      id = R.id.clWheelView;
      ConstraintLayout clWheelView = ViewBindings.findChildViewById(rootView, id);
      if (clWheelView == null) {
        break missingId;
      }

      id = R.id.ivUnitArrow;
      AppCompatImageView ivUnitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitArrow == null) {
        break missingId;
      }

      id = R.id.ll_add_info;
      LinearLayout llAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddInfo == null) {
        break missingId;
      }

      id = R.id.ll_capacity;
      LinearLayout llCapacity = ViewBindings.findChildViewById(rootView, id);
      if (llCapacity == null) {
        break missingId;
      }

      id = R.id.ll_remind_list;
      LinearLayout llRemindList = ViewBindings.findChildViewById(rootView, id);
      if (llRemindList == null) {
        break missingId;
      }

      id = R.id.llyUnit;
      LinearLayout llyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llyUnit == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.switch_total;
      SwitchCompat switchTotal = ViewBindings.findChildViewById(rootView, id);
      if (switchTotal == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      BoldTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.wheelView;
      CustomWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view; a root of another type throws
      // ClassCastException here instead of the missing-id exception.
      return new ActivityTemperatureSettingBinding((NestedScrollView) rootView, clWheelView,
          ivUnitArrow, llyUnit, switchTotal, tvUnit, wheelView);
    }
    // The stored integer becomes a full resource name with package and id type, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
