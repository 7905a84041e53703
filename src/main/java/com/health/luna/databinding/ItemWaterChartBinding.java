/*
 * Wraps an inflated item_water_chart layout, whose root is a ConstraintLayout, in a ViewBinding
 * that also exposes five plain Views. inflate creates the view and passes it to bind, which checks
 * thirteen children in a fixed order. If all are found, bind hands the root and the last five,
 * view_bar through view_top, to the constructor. Those five become public fields, while the
 * groups, images and text views are checked but not kept.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.ThinTextView;

public final class ItemWaterChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set from the child with id view_bar; each of these five fields takes the view found under the
   * matching view_ id, for example barHolderView from view_bar_holder.
   */
  @NonNull
  public final View barView;

  @NonNull
  public final View barHolderView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View monthView;

  @NonNull
  public final View topView;

  @NonNull
  public static ItemWaterChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the add below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_water_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.ViewIds.group_float;
      Group groupFloat = ViewBindings.findChildViewById(rootView, id);
      if (groupFloat == null) {
        break missingId;
      }

      id = R.ViewIds.group_month;
      Group groupMonth = ViewBindings.findChildViewById(rootView, id);
      if (groupMonth == null) {
        break missingId;
      }

      id = R.ViewIds.iv_float_arrow;
      AppCompatImageView ivFloatArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatArrow == null) {
        break missingId;
      }

      id = R.ViewIds.iv_float_capacity;
      ShapeableImageView ivFloatCapacity = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatCapacity == null) {
        break missingId;
      }

      // The cast comes after the four group and image checks, so a root of the wrong type that
      // also lacks one of those children is reported as a missing view instead of a
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.tv_date;
      ThinTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_float_capacity;
      ThinTextView tvFloatCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatCapacity == null) {
        break missingId;
      }

      id = R.ViewIds.tv_float_date;
      ThinTextView tvFloatDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_month;
      ThinTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // The last five lookups use plain View, so any view type with these ids passes; these are
      // the children the binding keeps.
      id = R.ViewIds.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.ViewIds.view_bar_holder;
      View viewBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewBarHolder == null) {
        break missingId;
      }

      id = R.ViewIds.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.ViewIds.view_month;
      View viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.ViewIds.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Argument order must match the constructor: bar, bar holder, bottom, month, top. All five
      // are View, so swapping two still compiles but wires the wrong child to a field.
      return new ItemWaterChartBinding(rootLayout, viewBar, viewBarHolder, viewBottom, viewMonth,
          viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores the root and the five child views as given, with no null checks of its own.
   */
  public ItemWaterChartBinding(@NonNull ConstraintLayout rootView, @NonNull View barView,
      @NonNull View barHolderView, @NonNull View bottomView, @NonNull View monthView,
      @NonNull View topView) {
    this.rootView = rootView;
    this.barView = barView;
    this.barHolderView = barHolderView;
    this.bottomView = bottomView;
    this.monthView = monthView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
