/*
 * Inflates or wraps the pregnancy home layout, whose ConstraintLayout root must contain a check
 * view, a daily tip view, a period view, an ad placeholder and a recommend view. inflate builds
 * the view tree and hands it to bind. bind looks up the five children in order and, only when
 * every one is present, keeps the root and the recommend view. The first missing child stops bind
 * with a NullPointerException that names its resource.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomePregnancyCheckView;
import com.health.luna.ui.main.home.view.HomePregnancyDailyTipAssemblyView;
import com.health.luna.ui.main.home.view.HomePregnancyPeriodView;
import com.health.luna.ui.main.home.view.HomeRecommendAssemblyView;

public final class LayoutHomePregnancyAssemblyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The recommend section found under viewRecommend; it is non-null whenever the binding came from
   * bind.
   */
  @NonNull
  public final HomeRecommendAssemblyView recommendView;

  public LayoutHomePregnancyAssemblyBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeRecommendAssemblyView recommendView) {
    this.rootView = rootView;
    this.recommendView = recommendView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePregnancyAssemblyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePregnancyAssemblyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply the layout params
    // without adding the view. The add happens below only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_pregnancy_assembly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePregnancyAssemblyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.pregnancyCheck;
      HomePregnancyCheckView pregnancyCheck = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyCheck == null) {
        break missingId;
      }

      id = R.ViewIds.pregnancyDailyTip;
      HomePregnancyDailyTipAssemblyView pregnancyDailyTip = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyDailyTip == null) {
        break missingId;
      }

      id = R.ViewIds.pvPeriod;
      HomePregnancyPeriodView pvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (pvPeriod == null) {
        break missingId;
      }

      id = R.ViewIds.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The placeholder view is handed to LayoutNative1PlaceholderBinding.bind before the
      // recommend lookup, and this class does not keep the binding it returns.
      LayoutNative1PlaceholderBinding.bind(viewAd);

      id = R.ViewIds.viewRecommend;
      HomeRecommendAssemblyView recommendView = ViewBindings.findChildViewById(rootView, id);
      if (recommendView == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; otherwise it throws
      // ClassCastException, even though every lookup succeeded.
      return new LayoutHomePregnancyAssemblyBinding((ConstraintLayout) rootView, recommendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
