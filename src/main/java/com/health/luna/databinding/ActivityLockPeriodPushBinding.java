/*
 * Binds the views of the activity_lock_period_push layout to typed public fields. inflate creates
 * the layout, attaches it to a parent only if asked, and passes the root to bind; bind can also be
 * called on a root view inflated elsewhere. bind requires eight views to exist and keeps five of
 * them plus the root. It throws with the missing view's resource name if any is absent.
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
import com.health.luna.ui.record.widget.SysarioLabelFlowView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityLockPeriodPushBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView cancelText;

  /**
   * Typed as a plain AppCompatTextView, unlike the BoldTextView fields next to it.
   */
  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final BoldTextView openText;

  @NonNull
  public final BoldTextView titleText;

  /**
   * Found under view_sysario_chart, which is looked up last, after view_flow.
   */
  @NonNull
  public final AppCompatImageView sysarioChartImage;

  /**
   * Takes views by position; cancelText, openText and titleText share one type, so swapped
   * arguments would compile and bind the wrong views.
   */
  public ActivityLockPeriodPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView cancelText, @NonNull AppCompatTextView contentText,
      @NonNull BoldTextView openText, @NonNull BoldTextView titleText,
      @NonNull AppCompatImageView sysarioChartImage) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.openText = openText;
    this.titleText = titleText;
    this.sysarioChartImage = sysarioChartImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockPeriodPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockPeriodPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching later through addView keeps the returned root the inflated layout itself. With
    // attach set to true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_lock_period_push, parent, false);
    // If parent is null while attachToParent is true, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockPeriodPushBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // cl_content and iv_bg, like view_flow, are checked for presence only and get no field.
      id = R.ViewIds.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      BoldTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_open;
      BoldTextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.view_flow;
      // The view under view_flow must be a SysarioLabelFlowView, or the generic lookup throws
      // ClassCastException here.
      SysarioLabelFlowView viewFlow = ViewBindings.findChildViewById(rootView, id);
      if (viewFlow == null) {
        break missingId;
      }

      id = R.ViewIds.view_sysario_chart;
      AppCompatImageView sysarioChartImage = ViewBindings.findChildViewById(rootView, id);
      if (sysarioChartImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException, and only
      // after all eight lookups have passed.
      return new ActivityLockPeriodPushBinding((ConstraintLayout) rootView, cancelText, contentText,
          openText, titleText, sysarioChartImage);
    }
    // getResourceName reports the id of the first view not found, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
