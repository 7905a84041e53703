/*
 * Turns the sleep-reminder layout into typed references: a ConstraintLayout root with a
 * LinearLayout named btSleepBottom, a back image, a back LinearLayout, a RecyclerView and a banner
 * LinearLayout. Both inflate overloads end in bind, which resolves the five children by ID in a
 * fixed order and builds the binding only when all are present. A missing child produces a
 * NullPointerException naming its ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityRemindSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btSleepBottom;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final LinearLayout viewBanner;

  /**
   * The constructor stores the given views without checks. Going through bind is what guarantees
   * that all six belong to the same inflated tree.
   */
  public ActivityRemindSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btSleepBottom, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout llBack, @NonNull RecyclerView rvData,
      @NonNull LinearLayout viewBanner) {
    this.rootView = rootView;
    this.btSleepBottom = btSleepBottom;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.rvData = rvData;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added separately below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remind_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindSleepBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Example: if btSleepBottom and ivBack are found but llBack
    // is absent, the break leaves id at R.id.llBack, and rvData and viewBanner are never searched.
    missingId: {
      id = R.id.btSleepBottom;
      LinearLayout btSleepBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btSleepBottom == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      LinearLayout viewBanner = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-ID exception. Several arguments share the LinearLayout
      // type, so reordering them would compile and silently mix up fields.
      return new ActivityRemindSleepBinding((ConstraintLayout) rootView, btSleepBottom, ivBack,
          llBack, rvData, viewBanner);
    }
    // getResourceName turns the stored int back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
