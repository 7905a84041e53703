/*
 * Binds the sleep record layout: a ConstraintLayout root with label and record lists, an
 * empty-state area and header texts. inflate creates the view tree and passes its root to bind.
 * bind looks up ten children by id in order and builds the binding only if all are found.
 * Otherwise it throws a NullPointerException naming the first missing view. Nine views plus the
 * root are kept as final fields, set once by the constructor.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.SleepEmptyView;

public final class LayoutSleepRecordBinding implements ViewBinding {
  /**
   * The layout's top element. clBg is a different ConstraintLayout, found beneath it by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final SleepEmptyView emptyView;

  @NonNull
  public final AppCompatImageView ivRecord;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvSleepRecord;

  public LayoutSleepRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull ConstraintLayout clEmpty,
      @NonNull SleepEmptyView emptyView, @NonNull AppCompatImageView ivRecord,
      @NonNull RecyclerView rvLabel, @NonNull RecyclerView rvRecord,
      @NonNull AppCompatTextView tvEmpty, @NonNull TextView tvMore, @NonNull TextView tvSleepRecord) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.clEmpty = clEmpty;
    this.emptyView = emptyView;
    this.ivRecord = ivRecord;
    this.rvLabel = rvLabel;
    this.rvRecord = rvRecord;
    this.tvEmpty = tvEmpty;
    this.tvMore = tvMore;
    this.tvSleepRecord = tvSleepRecord;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the new root rather than the parent, and bind
    // searches that root.
    View root = inflater.inflate(R.layout.layout_sleep_record, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each break lands after this block with id still set to the view that failed. With clBg
    // present but cl_empty missing, the message names cl_empty and emptyView is never looked up.
    missingId: {
      id = R.ViewIds.clBg;
      ConstraintLayout clBg = ViewBindings.findChildViewById(rootView, id);
      if (clBg == null) {
        break missingId;
      }

      id = R.ViewIds.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.emptyView;
      SleepEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewIds.ivRecord;
      AppCompatImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // ivVipBg is only required to exist: if it is absent the bind fails, but the binding keeps
      // no field for it.
      id = R.ViewIds.ivVipBg;
      AppCompatImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.ViewIds.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.ViewIds.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.ViewIds.tvEmpty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.ViewIds.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.ViewIds.tvSleepRecord;
      TextView tvSleepRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepRecord == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new LayoutSleepRecordBinding((ConstraintLayout) rootView, clBg, clEmpty, emptyView,
          ivRecord, rvLabel, rvRecord, tvEmpty, tvMore, tvSleepRecord);
    }
    // The full resource name, not the numeric id, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
