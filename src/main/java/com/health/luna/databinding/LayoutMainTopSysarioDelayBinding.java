/*
 * Builds or wraps layout_main_top_sysario_delay and checks its children before it returns a
 * binding that keeps only the root. Both inflate overloads pass the new view to bind. bind stops
 * at the first missing id, and it runs the loading include through LayoutMainLoadingBinding.bind
 * partway through.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Binding for layout_main_top_sysario_delay. Only the root is exposed, yet bind requires
 * groupDelay, llyRecord, the loading include and three text views.
 */
public final class LayoutMainTopSysarioDelayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMainTopSysarioDelayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopSysarioDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopSysarioDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; if attachToParent is true the view is added by hand, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_main_top_sysario_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopSysarioDelayBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is groupDelay, llyRecord, lySysarioDelayLoading, tvEditPeriodDelay,
    // tvSysarioDelayTitle, tvMenstruationDay. If tvSysarioDelayTitle is absent, the message names
    // it and tvMenstruationDay is never tried.
    missingId: {
      id = R.id.groupDelay;
      Group groupDelay = ViewBindings.findChildViewById(rootView, id);
      if (groupDelay == null) {
        break missingId;
      }

      id = R.id.llyRecord;
      LinearLayoutCompat llyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyRecord == null) {
        break missingId;
      }

      id = R.id.lySysarioDelayLoading;
      View lySysarioDelayLoading = ViewBindings.findChildViewById(rootView, id);
      if (lySysarioDelayLoading == null) {
        break missingId;
      }
      // The returned binding is discarded. An exception from this call escapes bind without the
      // missing-id message, and it skips the text-view checks that follow.
      LayoutMainLoadingBinding.bind(lySysarioDelayLoading);

      id = R.id.tvEditPeriodDelay;
      TextView tvEditPeriodDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPeriodDelay == null) {
        break missingId;
      }

      id = R.id.tvSysarioDelayTitle;
      TextView tvSysarioDelayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDelayTitle == null) {
        break missingId;
      }

      // Each sysario layout looks up tvMenstruationDay inside its own root, so a shared id never
      // resolves to another layout's view.
      id = R.id.tvMenstruationDay;
      TextView tvMenstruationDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationDay == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout, and it runs
      // only after all six ids resolve.
      return new LayoutMainTopSysarioDelayBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
