/*
 * Inflates layout_record_home_sysario and requires eight named children to be present under the
 * ConstraintLayout root. The inflate overloads create the tree and forward it to bind, which can
 * also run on a tree inflated elsewhere. bind succeeds only when all eight are found with the
 * expected types. Otherwise it throws.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Binds layout_record_home_sysario but exposes only the root. The children are reached through
 * rootView, if at all.
 */
public final class LayoutRecordHomeSysarioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutRecordHomeSysarioBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordHomeSysarioBinding inflate(@NonNull LayoutInflater inflater) {
    // Makes a detached tree with no parent, so the root gets no layout params from a container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeSysarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is the layout
    // root. The addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_record_home_sysario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeSysarioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type fails with ClassCastException instead
      // of reaching the checks.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.ivEditSysario;
      // Each local found below is used only for its null check and is dropped once the check
      // passes.
      AppCompatImageView ivEditSysario = ViewBindings.findChildViewById(rootView, id);
      if (ivEditSysario == null) {
        break missingId;
      }

      id = R.ViewIds.ivFlow;
      AppCompatImageView ivFlow = ViewBindings.findChildViewById(rootView, id);
      if (ivFlow == null) {
        break missingId;
      }

      id = R.ViewIds.ivUnFlow;
      AppCompatImageView ivUnFlow = ViewBindings.findChildViewById(rootView, id);
      if (ivUnFlow == null) {
        break missingId;
      }

      id = R.ViewIds.llyHadFlow;
      LinearLayoutCompat llyHadFlow = ViewBindings.findChildViewById(rootView, id);
      if (llyHadFlow == null) {
        break missingId;
      }

      id = R.ViewIds.llyUnFlow;
      LinearLayoutCompat llyUnFlow = ViewBindings.findChildViewById(rootView, id);
      if (llyUnFlow == null) {
        break missingId;
      }

      id = R.ViewIds.tvFlow;
      TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysario;
      TextView tvSysario = ViewBindings.findChildViewById(rootView, id);
      if (tvSysario == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnFlow;
      TextView tvUnFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvUnFlow == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null.
      return new LayoutRecordHomeSysarioBinding(rootLayout);
    }
    // id holds the failed lookup, so the message names the first missing view, checked from
    // ivEditSysario through tvUnFlow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
