/*
 * Wraps the activity_weight_setting layout, whose root is a NestedScrollView. inflate builds the
 * tree and hands its root to bind. bind looks up thirteen children by ID in a fixed order and,
 * only if all of them exist, passes eight of them with the root to the constructor. The first
 * missing child ends the lookups and becomes an exception naming that ID.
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

public final class ActivityWeightSettingBinding implements ViewBinding {
  /**
   * bind casts the view it receives to NestedScrollView, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clWheelView;

  @NonNull
  public final AppCompatImageView ivUnitArrow;

  @NonNull
  public final LinearLayout llyHeight;

  @NonNull
  public final LinearLayout llyUnit;

  /**
   * Bound from the ID switch_total. IDs in this layout mix snake_case and camelCase, but the field
   * names are camelCase either way.
   */
  @NonNull
  public final SwitchCompat switchTotal;

  @NonNull
  public final BoldTextView tvHeight;

  @NonNull
  public final BoldTextView tvUnit;

  @NonNull
  public final CustomWheelView wheelView;

  /**
   * Assigns the references unchecked. Only bind guarantees that they are all present.
   */
  public ActivityWeightSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clWheelView, @NonNull AppCompatImageView ivUnitArrow,
      @NonNull LinearLayout llyHeight, @NonNull LinearLayout llyUnit,
      @NonNull SwitchCompat switchTotal, @NonNull BoldTextView tvHeight,
      @NonNull BoldTextView tvUnit, @NonNull CustomWheelView wheelView) {
    this.rootView = rootView;
    this.clWheelView = clWheelView;
    this.ivUnitArrow = ivUnitArrow;
    this.llyHeight = llyHeight;
    this.llyUnit = llyUnit;
    this.switchTotal = switchTotal;
    this.tvHeight = tvHeight;
    this.tvUnit = tvUnit;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that bind always gets the layout's own root. A given parent
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_weight_setting, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just searched. Only
    // a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.ViewIds.clWheelView;
      ConstraintLayout clWheelView = ViewBindings.findChildViewById(rootView, id);
      if (clWheelView == null) {
        break missingId;
      }

      // ivHeightArrow must exist but is not kept. The same holds for ll_add_info, ll_capacity,
      // ll_remind_list and rv_list below.
      id = R.ViewIds.ivHeightArrow;
      AppCompatImageView ivHeightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHeightArrow == null) {
        break missingId;
      }

      id = R.ViewIds.ivUnitArrow;
      AppCompatImageView ivUnitArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUnitArrow == null) {
        break missingId;
      }

      id = R.ViewIds.ll_add_info;
      LinearLayout llAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddInfo == null) {
        break missingId;
      }

      id = R.ViewIds.ll_capacity;
      LinearLayout llCapacity = ViewBindings.findChildViewById(rootView, id);
      if (llCapacity == null) {
        break missingId;
      }

      id = R.ViewIds.ll_remind_list;
      LinearLayout llRemindList = ViewBindings.findChildViewById(rootView, id);
      if (llRemindList == null) {
        break missingId;
      }

      id = R.ViewIds.llyHeight;
      LinearLayout llyHeight = ViewBindings.findChildViewById(rootView, id);
      if (llyHeight == null) {
        break missingId;
      }

      id = R.ViewIds.llyUnit;
      LinearLayout llyUnit = ViewBindings.findChildViewById(rootView, id);
      if (llyUnit == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.switch_total;
      SwitchCompat switchTotal = ViewBindings.findChildViewById(rootView, id);
      if (switchTotal == null) {
        break missingId;
      }

      id = R.ViewIds.tvHeight;
      BoldTextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnit;
      BoldTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.wheelView;
      CustomWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // Eight found views plus the cast root go to the constructor in its parameter order.
      return new ActivityWeightSettingBinding((NestedScrollView) rootView, clWheelView, ivUnitArrow,
          llyHeight, llyUnit, switchTotal, tvHeight, tvUnit, wheelView);
    }
    // For example, if every view up to tvHeight is found but tvUnit is not, id still holds the
    // tvUnit ID. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
