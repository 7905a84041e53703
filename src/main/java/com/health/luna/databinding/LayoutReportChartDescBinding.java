/*
 * Wraps a layout whose root is a LinearLayoutCompat and exposes no child views, so the binding
 * carries only the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class LayoutReportChartDescBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LayoutReportChartDescBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportChartDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportChartDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the optional parent only shapes layout params before bind casts the
    // result.
    View root = inflater.inflate(R.layout.layout_report_chart_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportChartDescBinding bind(@NonNull View rootView) {
    // Turns a null root into NullPointerException with the message rootView despite the
    // annotation; a non-null root of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutReportChartDescBinding((LinearLayoutCompat) rootView);
  }
}
