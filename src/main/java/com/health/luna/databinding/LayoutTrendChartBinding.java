/*
 * Gives typed access to the trend-chart layout's lock overlay, mask group, lock icon, ad text and
 * bar chart. Both inflate overloads end in bind, which looks up seven views by id in a fixed
 * order. The binding is built only when every one of them is found. The fields are public and
 * final, so they stay fixed once the constructor has run, and getRoot returns the same
 * ConstraintLayout that bind received.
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

public final class LayoutTrendChartBinding implements ViewBinding {
  /**
   * Returned by getRoot; every other field was found by searching below this view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lockLayout;

  @NonNull
  public final Group maskGroup;

  @NonNull
  public final AppCompatImageView lockImage;

  @NonNull
  public final AppCompatTextView adDescText;

  @NonNull
  public final LBarChartView chartView;

  public LayoutTrendChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lockLayout, @NonNull Group maskGroup,
      @NonNull AppCompatImageView lockImage, @NonNull AppCompatTextView adDescText,
      @NonNull LBarChartView chartView) {
    this.rootView = rootView;
    this.lockLayout = lockLayout;
    this.maskGroup = maskGroup;
    this.lockImage = lockImage;
    this.adDescText = adDescText;
    this.chartView = chartView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrendChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrendChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attach is false
    // here. Inflating with attach true would return the parent instead of the new root, and bind
    // needs the new root.
    View root = inflater.inflate(R.layout.layout_trend_chart, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrendChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the absent view's
    // id. Only the first absent view in lookup order is reported: if group_mask and iv_bg are both
    // missing, the message names group_mask.
    missingId: {
      id = R.ViewIds.cl_lock;
      ConstraintLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.ViewIds.group_mask;
      Group maskGroup = ViewBindings.findChildViewById(rootView, id);
      if (maskGroup == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      // iv_bg must exist for bind to succeed, even though the binding keeps no reference to it;
      // tv_title below works the same way.
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_lock;
      AppCompatImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ad_desc;
      AppCompatTextView adDescText = ViewBindings.findChildViewById(rootView, id);
      if (adDescText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.view_chart;
      LBarChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a missing view is reported before
      // a root of the wrong type raises ClassCastException.
      return new LayoutTrendChartBinding((ConstraintLayout) rootView, lockLayout, maskGroup,
          lockImage, adDescText, chartView);
    }
    // getResourceName turns the integer id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
