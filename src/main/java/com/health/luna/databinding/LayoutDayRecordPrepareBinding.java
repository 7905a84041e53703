/*
 * Binds the day-record prepare layout: a ConstraintLayout root with a bold text, a thin hint text
 * and a plain view. The inflate overloads create the layout and hand its root to bind. bind
 * requires all three children and exposes the hint text and the view together with the root.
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
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class LayoutDayRecordPrepareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ThinTextView tvDayPreHint;

  @NonNull
  public final View viewDayPre;

  public LayoutDayRecordPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThinTextView tvDayPreHint, @NonNull View viewDayPre) {
    this.rootView = rootView;
    this.tvDayPreHint = tvDayPreHint;
    this.viewDayPre = viewDayPre;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayRecordPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayRecordPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_day_record_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayRecordPrepareBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup here, so a root of the wrong type throws ClassCastException
    // before any child is searched for.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      // Children are checked in the order tv_day_pre, tv_day_pre_hint, view_day_pre, and id tracks
      // the current one so the exception names the first gap.
      id = R.ViewIds.tv_day_pre;
      BoldTextView tvDayPre = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPre == null) {
        break missingId;
      }

      id = R.ViewIds.tv_day_pre_hint;
      ThinTextView tvDayPreHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPreHint == null) {
        break missingId;
      }

      id = R.ViewIds.view_day_pre;
      View viewDayPre = ViewBindings.findChildViewById(rootView, id);
      if (viewDayPre == null) {
        break missingId;
      }

      return new LayoutDayRecordPrepareBinding(layout, tvDayPreHint, viewDayPre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so callers that handle a missing-view failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
