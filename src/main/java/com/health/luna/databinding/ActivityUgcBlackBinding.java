/*
 * Binds the activity_ugc_black layout to typed references. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by id and returns an immutable holder. If a
 * child is missing, bind throws instead, naming the first missing id. Callers reach the root
 * through getRoot and the back icon, list and empty-state view through the public final fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.EmptyView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityUgcBlackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final EmptyView viewEmpty;

  public ActivityUgcBlackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvData,
      @NonNull EmptyView viewEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUgcBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUgcBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params, while attaching stays under this method's control. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ugc_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUgcBlackBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-id message.
    ConstraintLayout constraintRoot = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // tvTitle must be present for binding to succeed, even though no field keeps it.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      EmptyView viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      return new ActivityUgcBlackBinding(constraintRoot, ivBack, rvData,
          viewEmpty);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // missing view in lookup order. For example, a missing rvData gives a name of the form
    // package:id/rvData, and viewEmpty is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
