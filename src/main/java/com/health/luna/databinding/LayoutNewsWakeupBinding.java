/*
 * Binds layout_news_wakeup, giving typed access to the root, the RecyclerView, tvOk and the
 * NestedScrollView. inflate produces the tree and calls bind, which checks six descendants in a
 * fixed order and stops at the first missing one. It matches the sleep binding except that the
 * weather view is found under view_weather rather than view_sleep_weather, so each layout needs
 * its own binding.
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
import com.health.luna.ui.widget.LockNewsWeatherView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutNewsWakeupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Stores references only; calling it directly skips every presence check bind makes.
   */
  public LayoutNewsWakeupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvOk,
      @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvOk = tvOk;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewsWakeupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root comes back detached with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewsWakeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachment is done below on request, and a null
    // parent then makes addView throw.
    View root = inflater.inflate(R.layout.layout_news_wakeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewsWakeupBinding bind(@NonNull View rootView) {
    int id;
    // With lllBottom present but tvOk missing, the break after the tvOk lookup leaves id equal to
    // R.id.tvOk, which names the exception; tvTitle and the later checks never run.
    missingId: {
      id = R.id.lllBottom;
      LinearLayout lllBottom = ViewBindings.findChildViewById(rootView, id);
      if (lllBottom == null) {
        break missingId;
      }

      id = com.tradplus.ads.googleima.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Required though not stored; if it is absent, bind still fails.
      id = R.id.view_weather;
      LockNewsWeatherView viewWeather = ViewBindings.findChildViewById(rootView, id);
      if (viewWeather == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutNewsWakeupBinding((ConstraintLayout) rootView, recyclerView, tvOk,
          viewScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
