/*
 * Binds the activity_chart layout: a back icon and two ViewStubs that stand in for chart content.
 * inflate builds the tree and hands off to bind. bind checks the three children in order and
 * throws on the first one it does not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityChartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Holds the stub itself. After inflate() a stub is removed from the hierarchy and a second
   * inflate() throws, so callers keep the view that inflate() returns.
   */
  @NonNull
  public final ViewStub sysarioChartStub;

  @NonNull
  public final ViewStub pregnancyChartStub;

  public ActivityChartBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivBack, @NonNull ViewStub sysarioChartStub,
      @NonNull ViewStub pregnancyChartStub) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.sysarioChartStub = sysarioChartStub;
    this.pregnancyChartStub = pregnancyChartStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than parent; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_chart, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here, before any child is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // A break leaves id at the lookup that failed. For example, id is R.id.vs_pregnancy_chart when
    // both earlier views exist. The code after the block turns that ID into a resource name for
    // the exception.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.vs_sysario_chart;
      ViewStub sysarioChartStub = ViewBindings.findChildViewById(rootView, id);
      if (sysarioChartStub == null) {
        break missingId;
      }

      id = R.id.vs_pregnancy_chart;
      ViewStub pregnancyChartStub = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyChartStub == null) {
        break missingId;
      }

      return new ActivityChartBinding(rootLayout, ivBack, sysarioChartStub,
          pregnancyChartStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
