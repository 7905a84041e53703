/*
 * Wraps the sleep alarm layout but exposes only its ConstraintLayout root. bind still looks up
 * eight child views and throws on the first one missing. A successful bind therefore confirms that
 * the layout holds its background image, bottom bar, list, text views and scroll view, although
 * the binding stores none of them.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutAlarmSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is kept, so any child view has to be reached through getRoot.
   */
  public LayoutAlarmSleepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself for bind; parent is used for
    // layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.layout_alarm_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmSleepBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order here decides which id gets reported: if both ivBgSleep and tvOk are absent, the
      // exception names ivBgSleep.
      id = R.id.ivBgSleep;
      AppCompatImageView ivBgSleep = ViewBindings.findChildViewById(rootView, id);
      if (ivBgSleep == null) {
        break missingId;
      }

      id = R.id.lllBottom;
      LinearLayout lllBottom = ViewBindings.findChildViewById(rootView, id);
      if (lllBottom == null) {
        break missingId;
      }

      // This id constant comes from another package's R class; findChildViewById compares only the
      // integer value, so it matches whichever view in this layout carries that id.
      id = com.tradplus.ads.googleima.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDelayTimeOk;
      TextView tvDelayTimeOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTimeOk == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      // tvDesc and tvTitle are typed as BoldTextView; views with those ids of any other class
      // would throw ClassCastException on assignment.
      BoldTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LayoutAlarmSleepBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
