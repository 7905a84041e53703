/*
 * Wraps the wake-up alarm layout and exposes only its ConstraintLayout root. bind requires six
 * child views, from the bottom bar through the scroll view, to be present, and throws with the
 * resource name of the first one it cannot find. Unlike the sleep alarm binding, it does not
 * require a background image or a description text.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutAlarmWakeupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutAlarmWakeupBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlarmWakeupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlarmWakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is what bind receives; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_alarm_wakeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlarmWakeupBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // If lllBottom is missing, no later lookup runs and the message names lllBottom.
      id = R.id.lllBottom;
      LinearLayout lllBottom = ViewBindings.findChildViewById(rootView, id);
      if (lllBottom == null) {
        break missingId;
      }

      // The id constant is taken from another package's R class; the match depends only on its
      // integer value equalling the id on this layout's list view.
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

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle must be a BoldTextView in the layout, or the typed assignment throws
      // ClassCastException.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      NestedScrollView viewScroll = ViewBindings.findChildViewById(rootView, id);
      if (viewScroll == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new LayoutAlarmWakeupBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
