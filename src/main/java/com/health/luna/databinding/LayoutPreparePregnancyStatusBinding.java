/*
 * Binds the pregnancy-preparation status layout. bind() checks for nine child views, five images
 * and four ThinTextView labels, and builds a binding holding only the ConstraintLayout root.
 * inflate() creates R.layout.layout_prepare_pregnancy_status and routes through bind(), so a
 * layout that loses any of these IDs fails at inflate time.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.ThinTextView;

/**
 * Holds no child fields, so code that updates the status icons or labels has to find them from
 * getRoot().
 */
public final class LayoutPreparePregnancyStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutPreparePregnancyStatusBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreparePregnancyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreparePregnancyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attachment is explicit below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_prepare_pregnancy_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreparePregnancyStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_circle is checked first, then the four status images, then their four labels, each
      // group in easy, sysario, ovulate, safe order.
      id = ViewIds.iv_circle;
      AppCompatImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = ViewIds.iv_pre_easy;
      // The view types differ per status: easy, sysario and safe are ShapeableImageView while
      // ovulate is AppCompatImageView. A type change in the layout must match this code, or the
      // assignment throws ClassCastException.
      ShapeableImageView ivPreEasy = ViewBindings.findChildViewById(rootView, id);
      if (ivPreEasy == null) {
        break missingId;
      }

      id = ViewIds.iv_pre_sysario;
      ShapeableImageView ivPreSysario = ViewBindings.findChildViewById(rootView, id);
      if (ivPreSysario == null) {
        break missingId;
      }

      id = ViewIds.iv_pre_ovulate;
      AppCompatImageView ivPreOvulate = ViewBindings.findChildViewById(rootView, id);
      if (ivPreOvulate == null) {
        break missingId;
      }

      id = ViewIds.iv_pre_safe;
      ShapeableImageView ivPreSafe = ViewBindings.findChildViewById(rootView, id);
      if (ivPreSafe == null) {
        break missingId;
      }

      id = ViewIds.tv_pre_easy;
      ThinTextView tvPreEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvPreEasy == null) {
        break missingId;
      }

      id = ViewIds.tv_pre_sysario;
      ThinTextView tvPreSysario = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSysario == null) {
        break missingId;
      }

      id = ViewIds.tv_pre_ovulate;
      ThinTextView tvPreOvulate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreOvulate == null) {
        break missingId;
      }

      id = ViewIds.tv_pre_safe;
      ThinTextView tvPreSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSafe == null) {
        break missingId;
      }

      return new LayoutPreparePregnancyStatusBinding((ConstraintLayout) rootView);
    }
    // Reached only after a break, with id holding the first absent view's ID; for example,
    // tv_pre_safe when every other view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
