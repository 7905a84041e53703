/*
 * Binds the layout_home_today2_activity layout after checking that ten children exist: the
 * container clStep, four LinearLayoutCompat rows for step, temperature, water and weight, their
 * four TextViews, and a BoldTextView title. The binding it returns holds only the root
 * ConstraintLayout. Both inflate overloads delegate to bind, so a layout that lacks any of these
 * IDs fails as soon as it is inflated.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeToday2ActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutHomeToday2ActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeToday2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeToday2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in the inflater call so the layout's own root comes back; parent, when
    // given, only supplies layout params. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_home_today2_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeToday2ActivityBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order from clStep to tvWeight. If several IDs are missing, only the
      // earliest in this order is reported: with both llyWater and tvStep absent, the loop breaks
      // at llyWater and the message names llyWater.
      id = R.id.clStep;
      ConstraintLayout clStep = ViewBindings.findChildViewById(rootView, id);
      if (clStep == null) {
        break missingId;
      }

      id = R.id.llyStep;
      LinearLayoutCompat llyStep = ViewBindings.findChildViewById(rootView, id);
      if (llyStep == null) {
        break missingId;
      }

      id = R.id.llyTemperature;
      LinearLayoutCompat llyTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llyTemperature == null) {
        break missingId;
      }

      id = R.id.llyWater;
      LinearLayoutCompat llyWater = ViewBindings.findChildViewById(rootView, id);
      if (llyWater == null) {
        break missingId;
      }

      id = R.id.llyWeight;
      LinearLayoutCompat llyWeight = ViewBindings.findChildViewById(rootView, id);
      if (llyWeight == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The title must be a BoldTextView. The generic result is cast on assignment, so a plain
      // TextView under tvTitle throws ClassCastException rather than the missing-ID exception.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWater;
      TextView tvWater = ViewBindings.findChildViewById(rootView, id);
      if (tvWater == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The constructor receives only the root. The cast requires the layout's root element to be
      // a ConstraintLayout.
      return new LayoutHomeToday2ActivityBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the failing integer ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
