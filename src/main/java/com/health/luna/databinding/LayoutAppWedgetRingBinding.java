/*
 * Wraps a widget ring layout: bind requires one child, view_ring, under a FrameLayout root and
 * exposes only that root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.appwidget.widget.AppWidgetRingView;

public final class LayoutAppWedgetRingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutAppWedgetRingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppWedgetRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppWedgetRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the FrameLayout root itself. The parent only
    // shapes the root's layout params, and attaching follows below if requested.
    View root = inflater.inflate(R.layout.layout_app_wedget_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppWedgetRingBinding bind(@NonNull View rootView) {
    int id;
    // If view_ring is absent, the block is left with id set to it, and the code after the block
    // builds the exception message from that id.
    missingId: {
      id = R.ViewIds.view_ring;
      AppWidgetRingView viewRing = ViewBindings.findChildViewById(rootView, id);
      if (viewRing == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new LayoutAppWedgetRingBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
