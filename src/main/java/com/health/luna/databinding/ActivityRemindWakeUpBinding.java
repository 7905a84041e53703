/*
 * Turns the wake-up reminder layout into typed references: a ConstraintLayout root with a back
 * image, a back LinearLayout, a RecyclerView and a banner LinearLayout. Both inflate overloads end
 * in bind, which finds the four children by ID in order and builds the binding only when every one
 * is present. Otherwise it throws a NullPointerException naming the first missing ID.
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

public final class ActivityRemindWakeUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final LinearLayout viewBanner;

  public ActivityRemindWakeUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llBack,
      @NonNull RecyclerView rvData, @NonNull LinearLayout viewBanner) {
    this.rootView = rootView;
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
  public static ActivityRemindWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params at inflation, and the view is added afterwards, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remind_wake_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindWakeUpBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked up. Example: if ivBack is found but
    // llBack is absent, id ends as R.id.llBack, and rvData and viewBanner are never looked up.
    missingId: {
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

      // The root cast runs after the lookups, so a non-ConstraintLayout root throws
      // ClassCastException. llBack and viewBanner are both LinearLayout, so swapping these two
      // arguments would compile and bind the wrong fields.
      return new ActivityRemindWakeUpBinding((ConstraintLayout) rootView, ivBack, llBack, rvData,
          viewBanner);
    }
    // getResourceName converts the stored int ID into its package:type/entry name so that the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
