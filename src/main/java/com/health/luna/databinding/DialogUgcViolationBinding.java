/*
 * Holds the views of the dialog_ugc_violation layout: five LinearLayout rows and a TextView under
 * a LinearLayout root. Either inflate overload builds the tree and ends in bind; bind can also be
 * called on an existing root. bind searches for each required id in turn and stops at the first
 * one it cannot find, throwing a NullPointerException that names it. If all are found, it passes
 * the kept views to the constructor, whose final fields callers then read.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * All fields are final and set only by the constructor, so a binding always refers to the views of
 * one tree.
 */
public final class DialogUgcViolationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCoarse;

  @NonNull
  public final LinearLayout llCrime;

  @NonNull
  public final LinearLayout llEnmity;

  @NonNull
  public final LinearLayout llFraud;

  @NonNull
  public final LinearLayout llHidden;

  @NonNull
  public final TextView tvCommunity;

  public DialogUgcViolationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCoarse,
      @NonNull LinearLayout llCrime, @NonNull LinearLayout llEnmity, @NonNull LinearLayout llFraud,
      @NonNull LinearLayout llHidden, @NonNull TextView tvCommunity) {
    this.rootView = rootView;
    this.llCoarse = llCoarse;
    this.llCrime = llCrime;
    this.llEnmity = llEnmity;
    this.llFraud = llFraud;
    this.llHidden = llHidden;
    this.tvCommunity = tvCommunity;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUgcViolationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUgcViolationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root itself when asked; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_ugc_violation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUgcViolationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the exception below, so the constructor runs
    // only when every required view exists.
    missingId: {
      id = R.ViewIds.llCoarse;
      LinearLayout llCoarse = ViewBindings.findChildViewById(rootView, id);
      if (llCoarse == null) {
        break missingId;
      }

      id = R.ViewIds.llCrime;
      LinearLayout llCrime = ViewBindings.findChildViewById(rootView, id);
      if (llCrime == null) {
        break missingId;
      }

      id = R.ViewIds.llEnmity;
      LinearLayout llEnmity = ViewBindings.findChildViewById(rootView, id);
      if (llEnmity == null) {
        break missingId;
      }

      id = R.ViewIds.llFraud;
      LinearLayout llFraud = ViewBindings.findChildViewById(rootView, id);
      if (llFraud == null) {
        break missingId;
      }

      id = R.ViewIds.llHidden;
      LinearLayout llHidden = ViewBindings.findChildViewById(rootView, id);
      if (llHidden == null) {
        break missingId;
      }

      // llReportContent and reportContentTitle are required but not stored; removing either from
      // the layout makes bind throw even though no field refers to them.
      id = R.ViewIds.llReportContent;
      RelativeLayout llReportContent = ViewBindings.findChildViewById(rootView, id);
      if (llReportContent == null) {
        break missingId;
      }

      id = R.ViewIds.reportContentTitle;
      TextView reportContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportContentTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvCommunity;
      TextView tvCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunity == null) {
        break missingId;
      }

      // Reached only after all eight lookups pass; the cast then requires the root to be a
      // LinearLayout.
      return new DialogUgcViolationBinding((LinearLayout) rootView, llCoarse, llCrime, llEnmity,
          llFraud, llHidden, tvCommunity);
    }
    // Example: if llFraud is missing, the break leaves id at R.ViewIds.llFraud, so the exception
    // names that resource rather than any later missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
