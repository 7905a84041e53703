/*
 * Gives typed access to a result card layout rooted in a ConstraintLayout, exposing a lock
 * container, a mask group, a chart text view and a nested binding for an embedded index layout.
 * The inflate overloads create the views and pass them to bind. bind checks seven children in a
 * fixed order, binds the embedded view through LayoutIndexBinding.bind and only then builds the
 * object. Children that are checked but not stored still make bind fail when they are absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutResultIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final Group groupMask;

  @NonNull
  public final BoldTextView tvViewChart;

  /**
   * A nested binding over the view_content child, created by LayoutIndexBinding.bind rather than
   * kept as a raw View.
   */
  @NonNull
  public final LayoutIndexBinding viewContent;

  public LayoutResultIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLock, @NonNull Group groupMask,
      @NonNull BoldTextView tvViewChart, @NonNull LayoutIndexBinding viewContent) {
    this.rootView = rootView;
    this.clLock = clLock;
    this.groupMask = groupMask;
    this.tvViewChart = tvViewChart;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutResultIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The root is inflated unattached and then
   * added, so in both cases it gets layout params derived from the parent.
   */
  @NonNull
  public static LayoutResultIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_result_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutResultIndexBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The checks run top to bottom. For example, if cl_lock is present and group_mask is absent,
    // id becomes R.id.group_mask, control leaves the block, and the later views are never looked
    // up.
    missingId: {
      ConstraintLayout clLock = ViewBindings.findChildViewById(rootView, R.id.cl_lock);
      if (clLock == null) {
        id = R.id.cl_lock;
        break missingId;
      }

      Group groupMask = ViewBindings.findChildViewById(rootView, R.id.group_mask);
      if (groupMask == null) {
        id = R.id.group_mask;
        break missingId;
      }

      // iv_lock, tv_ad_desc and tv_title must be present for bind to succeed, though none of them
      // is kept in a field.
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, R.id.iv_lock);
      if (ivLock == null) {
        id = R.id.iv_lock;
        break missingId;
      }

      AppCompatTextView tvAdDesc = ViewBindings.findChildViewById(rootView, R.id.tv_ad_desc);
      if (tvAdDesc == null) {
        id = R.id.tv_ad_desc;
        break missingId;
      }

      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      BoldTextView tvViewChart = ViewBindings.findChildViewById(rootView, R.id.tv_view_chart);
      if (tvViewChart == null) {
        id = R.id.tv_view_chart;
        break missingId;
      }

      View viewContent = ViewBindings.findChildViewById(rootView, R.id.view_content);
      if (viewContent == null) {
        id = R.id.view_content;
        break missingId;
      }
      // Any exception from binding the embedded layout propagates out of this method unchanged.
      LayoutIndexBinding binding_viewContent = LayoutIndexBinding.bind(viewContent);

      return new LayoutResultIndexBinding((ConstraintLayout) rootView, clLock, groupMask,
          tvViewChart, binding_viewContent);
    }
    // getResourceName returns a name in the form package:id/entry, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
