/*
 * Binds the fragment_sleep_my_record layout to typed fields. inflate builds the view tree under a
 * ConstraintLayout root and passes it to bind. bind requires nine child views to be present, and
 * stores the VIP containers, the empty view, the two RecyclerViews and a nested
 * LayoutRecordPermissionBinding for the noPermission child. A missing view aborts binding with a
 * NullPointerException naming that view's resource, so a layout edit that drops or renames any of
 * these ids makes every bind fail.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.ui.widget.SleepEmptyView;

public final class FragmentSleepMyRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVip;

  @NonNull
  public final SleepEmptyView emptyView2;

  @NonNull
  public final LinearLayoutCompat llyVip;

  /**
   * This field holds a binding of its own rather than a View, so the views inside the permission
   * block are reached through it. Its root is the noPermission child that bind finds.
   */
  @NonNull
  public final LayoutRecordPermissionBinding noPermission;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvRecord;

  public FragmentSleepMyRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip, @NonNull SleepEmptyView emptyView2,
      @NonNull LinearLayoutCompat llyVip, @NonNull LayoutRecordPermissionBinding noPermission,
      @NonNull RecyclerView rvLabel, @NonNull RecyclerView rvRecord) {
    this.rootView = rootView;
    this.clVip = clVip;
    this.emptyView2 = emptyView2;
    this.llyVip = llyVip;
    this.noPermission = noPermission;
    this.rvLabel = rvLabel;
    this.rvRecord = rvRecord;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepMyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater derive the root's layout
    // parameters. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_sleep_my_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepMyRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    // The checks run in this order and stop at the first null. For example, if ivVip and tvVipTip
    // are both missing, id still holds ivVip at the break, so the message names ivVip.
    missingId: {
      id = ViewIds.clVip;
      ConstraintLayout clVip = ViewBindings.findChildViewById(rootView, id);
      if (clVip == null) {
        break missingId;
      }

      id = ViewIds.emptyView2;
      SleepEmptyView emptyView2 = ViewBindings.findChildViewById(rootView, id);
      if (emptyView2 == null) {
        break missingId;
      }

      id = ViewIds.ivVip;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = ViewIds.llyVip;
      LinearLayoutCompat llyVip = ViewBindings.findChildViewById(rootView, id);
      if (llyVip == null) {
        break missingId;
      }

      id = ViewIds.noPermission;
      View noPermission = ViewBindings.findChildViewById(rootView, id);
      if (noPermission == null) {
        break missingId;
      }
      // The include's root is found first and only then handed to
      // LayoutRecordPermissionBinding.bind, which resolves the views inside it. A null root breaks
      // out before that call is reached.
      LayoutRecordPermissionBinding binding_noPermission = LayoutRecordPermissionBinding.bind(noPermission);

      id = ViewIds.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = ViewIds.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = ViewIds.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = ViewIds.tvVipTip;
      AppCompatTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      // Arguments are matched by position to the constructor's parameter list. rootView is cast to
      // ConstraintLayout, so binding a view with another root type throws ClassCastException.
      return new FragmentSleepMyRecordBinding((ConstraintLayout) rootView, clVip, emptyView2,
          llyVip, binding_noPermission, rvLabel, rvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
