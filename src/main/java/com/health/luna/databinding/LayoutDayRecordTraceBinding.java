/*
 * Binds the day-record trace layout: a ConstraintLayout root holding a status RecyclerView, a bold
 * title, a thin hint and a plain view, all four exposed as fields. inflate creates the layout from
 * its resource and delegates to bind. bind can also be called directly on a root inflated
 * elsewhere, and it fails at once when any of the four children is absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutDayRecordTraceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final BoldTextView tvDayTrace;

  @NonNull
  public final ThinTextView tvDayTraceHint;

  @NonNull
  public final View viewDayTrace;

  public LayoutDayRecordTraceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStatus, @NonNull BoldTextView tvDayTrace,
      @NonNull ThinTextView tvDayTraceHint, @NonNull View viewDayTrace) {
    this.rootView = rootView;
    this.rvStatus = rvStatus;
    this.tvDayTrace = tvDayTrace;
    this.tvDayTraceHint = tvDayTraceHint;
    this.viewDayTrace = viewDayTrace;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayRecordTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayRecordTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_day_record_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayRecordTraceBinding bind(@NonNull View rootView) {
    // The root is cast before the lookups, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every child is present.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    // Each lookup overwrites id before searching. For example, if rv_status and tv_day_trace are
    // found but tv_day_trace_hint is not, id still holds tv_day_trace_hint's value when the block
    // is left, and that id reaches the message.
    missingId: {
      id = R.ViewIds.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_day_trace;
      BoldTextView tvDayTrace = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTrace == null) {
        break missingId;
      }

      id = R.ViewIds.tv_day_trace_hint;
      ThinTextView tvDayTraceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTraceHint == null) {
        break missingId;
      }

      id = R.ViewIds.view_day_trace;
      View viewDayTrace = ViewBindings.findChildViewById(rootView, id);
      if (viewDayTrace == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, list, title, hint, view.
      return new LayoutDayRecordTraceBinding(layout, rvStatus, tvDayTrace,
          tvDayTraceHint, viewDayTrace);
    }
    // getResourceName turns the int id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
