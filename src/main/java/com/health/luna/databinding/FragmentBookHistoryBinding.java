/*
 * Wraps the fragment_book_history layout, exposing a SleepEmptyView, a RecyclerView and a nested
 * binding for an ad placeholder under a FrameLayout root. Both inflate methods end in bind. bind
 * finds empty_view, rvHistory and viewAd in that order and stops with a NullPointerException at
 * the first id that yields no view. The view found for viewAd is not stored directly; it is passed
 * to LayoutNative1PlaceholderBinding.bind, and the resulting binding becomes the adPlaceholder
 * field.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.SleepEmptyView;

public final class FragmentBookHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SleepEmptyView emptyView;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Holds a binding for the included placeholder layout rather than a plain view, so callers reach
   * its children through this object.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding adPlaceholder;

  public FragmentBookHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull SleepEmptyView emptyView, @NonNull RecyclerView historyList,
      @NonNull LayoutNative1PlaceholderBinding adPlaceholder) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.historyList = historyList;
    this.adPlaceholder = adPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; the explicit addView below does so only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run empty_view, then rvHistory, then viewAd, and that order fixes which id the
      // message names when several are missing.
      id = R.ViewIds.empty_view;
      SleepEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewIds.rvHistory;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.ViewIds.viewAd;
      // Read as a plain View, since only its presence is checked here before it is handed to the
      // nested bind.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Runs only after viewAd is found, and the nested binding takes the found view as its own
      // root.
      LayoutNative1PlaceholderBinding adPlaceholder = LayoutNative1PlaceholderBinding.bind(viewAd);

      // The FrameLayout cast comes last, so a root of another type throws ClassCastException only
      // after all three lookups have succeeded.
      return new FragmentBookHistoryBinding((FrameLayout) rootView, emptyView, historyList,
          adPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
