/*
 * Binds the event-record history header layout to a typed holder that exposes only its root
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a view that
 * is already inflated. bind checks that both required text views exist before it builds the
 * holder, and throws otherwise.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.ThinTextView;

public final class LayoutEventRecordHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutEventRecordHistoryHeaderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventRecordHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventRecordHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root. Attaching
    // happens below through addView, so the parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_event_record_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventRecordHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break reports the first missing view. For example,
    // with tv_capacity_unit present and tv_date absent, the message names tv_date.
    missingId: {
      id = R.ViewIds.tv_capacity_unit;
      ThinTextView tvCapacityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      ThinTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new LayoutEventRecordHistoryHeaderBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
