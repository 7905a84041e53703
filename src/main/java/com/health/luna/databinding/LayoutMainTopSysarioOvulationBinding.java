/*
 * Builds or wraps layout_main_top_sysario_ovulation and checks a group, the record row, the
 * loading include and three text views before it returns a binding that keeps only the root. Both
 * inflate overloads hand their view to bind. The first missing id ends bind with an exception.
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
 * Binding for layout_main_top_sysario_ovulation. It exposes only the root, while bind requires
 * groupOvulation, llyRecord, the loading include and three text views.
 */
public final class LayoutMainTopSysarioOvulationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMainTopSysarioOvulationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopSysarioOvulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopSysarioOvulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but the inflater does not attach the view; with
    // attachToParent true it is added below, so parent must be non-null.
    View root = inflater.inflate(R.layout.layout_main_top_sysario_ovulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopSysarioOvulationBinding bind(@NonNull View rootView) {
    int id;
    // Order is groupOvulation, llyRecord, lySysarioOvulationLoading, tvSysarioDayOvulation,
    // tvSysarioDayOvulationTitle, tvMenstruationDay. If tvSysarioDayOvulationTitle is absent, id
    // is that id at the break and tvMenstruationDay is not looked up.
    missingId: {
      id = R.id.groupOvulation;
      Group groupOvulation = ViewBindings.findChildViewById(rootView, id);
      if (groupOvulation == null) {
        break missingId;
      }

      id = R.id.llyRecord;
      LinearLayoutCompat llyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyRecord == null) {
        break missingId;
      }

      id = R.id.lySysarioOvulationLoading;
      View lySysarioOvulationLoading = ViewBindings.findChildViewById(rootView, id);
      if (lySysarioOvulationLoading == null) {
        break missingId;
      }
      // The include is bound with its own binding class. If that call throws, tvSysarioDayOvulation
      // and the later ids are not checked.
      LayoutMainLoadingBinding.bind(lySysarioOvulationLoading);

      id = R.id.tvSysarioDayOvulation;
      TextView tvSysarioDayOvulation = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDayOvulation == null) {
        break missingId;
      }

      // This layout has no edit-period text view among its required ids, unlike the cycle, delay,
      // normal and recorded layouts.
      id = R.id.tvSysarioDayOvulationTitle;
      TextView tvSysarioDayOvulationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDayOvulationTitle == null) {
        break missingId;
      }

      id = R.id.tvMenstruationDay;
      TextView tvMenstruationDay = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstruationDay == null) {
        break missingId;
      }

      // The found views are dropped after the null checks. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutMainTopSysarioOvulationBinding((ConstraintLayout) rootView);
    }
    // The message is built from id, which names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
