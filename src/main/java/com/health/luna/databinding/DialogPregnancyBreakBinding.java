/*
 * Binds the dialog_pregnancy_break layout, whose FrameLayout root is exposed twice: as rootView
 * and as layout. It also exposes four image views and the ok text. bind checks twelve child ids in
 * order and throws a NullPointerException naming the first absent one. Eight of those views are
 * checked but not kept. Both inflate overloads feed the inflated root straight into bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogPregnancyBreakBinding implements ViewBinding {
  /**
   * Returned by getRoot. When built by bind, it is the same object as layout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Set by bind to the root FrameLayout itself, so layout and rootView refer to one view.
   */
  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final AppCompatImageView ivAbortion;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivError;

  @NonNull
  public final AppCompatImageView ivUnknown;

  @NonNull
  public final BoldTextView tvOk;

  /**
   * Assigns fields as passed. Callers using the constructor directly are not held to bind's rule
   * that rootView and layout are the same view.
   */
  public DialogPregnancyBreakBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull AppCompatImageView ivAbortion, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivError, @NonNull AppCompatImageView ivUnknown,
      @NonNull BoldTextView tvOk) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivAbortion = ivAbortion;
    this.ivClose = ivClose;
    this.ivError = ivError;
    this.ivUnknown = ivUnknown;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPregnancyBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPregnancyBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the next step.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pregnancy_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves cl_part_1 first, then casts the root, then resolves the remaining eleven ids in order
   * before building the binding.
   */
  @NonNull
  public static DialogPregnancyBreakBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      // If cl_part_1 is missing, bind reports it even when the root is not a FrameLayout, because
      // the break happens before the cast.
      id = R.id.cl_part_1;
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      // The root itself is also bound as a separate field.
      FrameLayout layout = (FrameLayout) rootView;

      // Once cl_part_1 is found, a non-FrameLayout root throws ClassCastException from the cast
      // above. That happens before any of these later ids are checked.
      id = R.id.iv_abortion;
      AppCompatImageView ivAbortion = ViewBindings.findChildViewById(rootView, id);
      if (ivAbortion == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_error;
      AppCompatImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_unknown;
      AppCompatImageView ivUnknown = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknown == null) {
        break missingId;
      }

      // ll_abortion, ll_error and ll_unknown, like cl_part_1, tv_abortion, tv_error, tv_title and
      // tv_unknown, are required but discarded. Deleting any of them from the layout breaks bind.
      id = R.id.ll_abortion;
      LinearLayout llAbortion = ViewBindings.findChildViewById(rootView, id);
      if (llAbortion == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_unknown;
      LinearLayout llUnknown = ViewBindings.findChildViewById(rootView, id);
      if (llUnknown == null) {
        break missingId;
      }

      id = R.id.tv_abortion;
      BoldTextView tvAbortion = ViewBindings.findChildViewById(rootView, id);
      if (tvAbortion == null) {
        break missingId;
      }

      id = R.id.tv_error;
      BoldTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unknown;
      BoldTextView tvUnknown = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknown == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and layout parameters.
      return new DialogPregnancyBreakBinding(layout, layout, ivAbortion, ivClose,
          ivError, ivUnknown, tvOk);
    }
    // id still holds the failed step's value. For example, a missing iv_error produces a message
    // ending in id/iv_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
