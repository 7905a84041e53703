/*
 * Inflates the activity_sleep_sound layout and exposes its root ConstraintLayout, four image
 * views, the header and the record view as final fields. Both inflate overloads end in bind, which
 * resolves eight child IDs one after another and builds the binding only if every lookup succeeds.
 * The first failed lookup stops the chain and is reported by resource name in a
 * NullPointerException. The constructor just stores references, so bind is the only place where
 * the layout's contents are checked.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.report.SleepRecordAssemblyView;
import com.ui.basers.widget.BoldTextView;

public final class ActivitySleepSoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final AppCompatImageView ivUpload;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final SleepRecordAssemblyView sleepRecordView;

  /**
   * Stores each view reference without checking it; bind performs the lookups and the non-null
   * checks before calling this.
   */
  public ActivitySleepSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRecord,
      @NonNull AppCompatImageView ivSort, @NonNull AppCompatImageView ivUpload,
      @NonNull RelativeLayout rlHeader, @NonNull SleepRecordAssemblyView sleepRecordView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.ivSort = ivSort;
    this.ivUpload = ivUpload;
    this.rlHeader = rlHeader;
    this.sleepRecordView = sleepRecordView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepSoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is inflated with no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself because false is passed; attaching happens in
    // the step below, and only on request.
    View root = inflater.inflate(R.layout.activity_sleep_sound, parent, false);
    // attachToParent true with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepSoundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in this fixed order, so when several views are absent the first one in this
    // order is the one reported.
    missingId: {
      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.ivRecord;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.ViewIds.ivSort;
      AppCompatImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.ViewIds.ivUpload;
      AppCompatImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      // llyAll and tv_title are required to exist even though the constructor receives neither of
      // them.
      id = R.ViewIds.llyAll;
      LinearLayoutCompat llyAll = ViewBindings.findChildViewById(rootView, id);
      if (llyAll == null) {
        break missingId;
      }

      id = R.ViewIds.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.ViewIds.sleepRecordView;
      SleepRecordAssemblyView sleepRecordView = ViewBindings.findChildViewById(rootView, id);
      if (sleepRecordView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line needs the root to be a ConstraintLayout, or the cast throws a
      // ClassCastException.
      return new ActivitySleepSoundBinding((ConstraintLayout) rootView, ivBack, ivRecord, ivSort,
          ivUpload, rlHeader, sleepRecordView);
    }
    // id names whichever lookup broke out of the block, e.g. R.ViewIds.ivSort if that view is
    // missing while iv_back and ivRecord are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
