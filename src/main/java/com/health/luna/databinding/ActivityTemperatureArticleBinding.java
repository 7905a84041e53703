/*
 * Gives typed access to the temperature article layout, whose root is a NestedScrollView. inflate
 * builds it from R.layout.activity_temperature_article, and bind checks three text view ids in
 * order but keeps only tvTemperatureRange alongside the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityTemperatureArticleBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView tvTemperatureRange;

  /**
   * Holds the views as given; bind checks them first.
   */
  public ActivityTemperatureArticleBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvTemperatureRange) {
    this.rootView = rootView;
    this.tvTemperatureRange = tvTemperatureRange;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens afterward, and only
    // when requested.
    View root = inflater.inflate(R.layout.activity_temperature_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureArticleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // If tvTemperatureChartDesc is absent, the first lookup passes, id becomes
    // R.id.tvTemperatureChartDesc, and the break sends that id to the throw.
    missingId: {
      // tvTemperatureArticle and tvTemperatureChartDesc must exist for binding to succeed, yet
      // neither is stored.
      id = R.id.tvTemperatureArticle;
      TextView tvTemperatureArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureArticle == null) {
        break missingId;
      }

      id = R.id.tvTemperatureChartDesc;
      TextView tvTemperatureChartDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureChartDesc == null) {
        break missingId;
      }

      id = R.id.tvTemperatureRange;
      TextView tvTemperatureRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureRange == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView; any other type throws
      // ClassCastException.
      return new ActivityTemperatureArticleBinding((NestedScrollView) rootView,
          tvTemperatureRange);
    }
    // Converts the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
