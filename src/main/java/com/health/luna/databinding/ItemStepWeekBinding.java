/*
 * Binds the item_step_week layout, which needs a CircleProgressView pro_step and a tv_week_day
 * text under a ConstraintLayout root. inflate builds the tree and bind checks pro_step then
 * tv_week_day, returning the binding or throwing a NullPointerException that names the first one
 * absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.ui.widget.CircleProgressView;

public final class ItemStepWeekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStepWeekBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the layout root, while parent, if given, supplies layout
    // parameters; attaching is done below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_step_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepWeekBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup sets id and breaks out, skipping the return; if both children are absent,
    // pro_step is the one reported.
    missingId: {
      CircleProgressView proStep = ViewBindings.findChildViewById(rootView, ViewIds.pro_step);
      if (proStep == null) {
        id = ViewIds.pro_step;
        break missingId;
      }

      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, ViewIds.tv_week_day);
      if (tvWeekDay == null) {
        id = ViewIds.tv_week_day;
        break missingId;
      }

      return new ItemStepWeekBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
