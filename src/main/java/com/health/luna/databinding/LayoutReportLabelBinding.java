/*
 * Binds a small label layout with a LinearLayoutCompat root and two AppCompatTextView children,
 * start and end. Besides its own inflate path, LayoutRemindSleepHeaderBinding calls its bind on an
 * included view, so a missing child here fails that header bind too.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutReportLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvStart;

  /**
   * Public constructor that performs no checks; bind is the path that verifies both children.
   */
  public LayoutReportLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvEnd, @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_report_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvEnd is checked first, so when both are absent the exception names tvEnd.
      id = R.ViewIds.tvEnd;
      AppCompatTextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tvStart;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root cast happens after both lookups; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new LayoutReportLabelBinding((LinearLayoutCompat) rootView, tvEnd, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
