/*
 * Inflates or wraps the measurement bar chart card, which pairs a chart view with a lock overlay,
 * a mask group and a "view chart" label. bind resolves nine children in order and stores five of
 * them plus the root. The background image, lock icon, ad description and title are checked for
 * presence only.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.ui.widget.BarChart.LBarChartView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutBarchartMeasureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lockLayout;

  @NonNull
  public final Group maskGroup;

  @NonNull
  public final LBarChartView chartView;

  @NonNull
  public final View spaceView;

  @NonNull
  public final BoldTextView viewChartText;

  /**
   * The constructor takes viewChartText before chartView, while the fields list them the other way
   * round, so positional calls must follow this signature.
   */
  public LayoutBarchartMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lockLayout, @NonNull Group maskGroup,
      @NonNull BoldTextView viewChartText, @NonNull LBarChartView chartView,
      @NonNull View spaceView) {
    this.rootView = rootView;
    this.lockLayout = lockLayout;
    this.maskGroup = maskGroup;
    this.chartView = chartView;
    this.spaceView = spaceView;
    this.viewChartText = viewChartText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarchartMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarchartMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is applied after inflation by addView, so that the inflated root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_barchart_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarchartMeasureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order below and each one overwrites id. If both cl_lock and
      // view_space were missing, only cl_lock would be named in the exception.
      id = R.id.cl_lock;
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, id);
      if (clLock == null) {
        break missingId;
      }

      id = R.id.group_mask;
      // A ConstraintLayout Group sets visibility for the views it references, so maskGroup can
      // show or hide the mask views together.
      Group groupMask = ViewBindings.findChildViewById(rootView, id);
      if (groupMask == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_ad_desc;
      AppCompatTextView tvAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_chart;
      BoldTextView tvViewChart = ViewBindings.findChildViewById(rootView, id);
      if (tvViewChart == null) {
        break missingId;
      }

      id = R.id.view_chart;
      LBarChartView viewChart = ViewBindings.findChildViewById(rootView, id);
      if (viewChart == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Locals are renamed into fields here: clLock becomes lockLayout, groupMask becomes
      // maskGroup, tvViewChart becomes viewChartText, viewChart becomes chartView and viewSpace
      // becomes spaceView.
      return new LayoutBarchartMeasureBinding((ConstraintLayout) rootView, clLock, groupMask,
          tvViewChart, viewChart, viewSpace);
    }
    // This line is reached only by a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
