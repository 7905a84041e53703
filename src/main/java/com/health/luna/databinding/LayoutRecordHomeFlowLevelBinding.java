/*
 * Binds the view tree of layout_record_home_flow_level, exposing the root, five image views, a
 * bold text view and a second reference to the root. inflate produces the tree and forwards it to
 * bind. bind looks up seven children in a fixed order and stops at the first one that is absent.
 * Of these, the LinearLayoutCompat is only checked for presence and is not exposed.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutRecordHomeFlowLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind sets this to the same object as rootView, because it casts the root for both arguments.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * flowLevelIcon1 to flowLevelIcon5 hold ivFlowLevel1 to ivFlowLevel5, in that order.
   */
  @NonNull
  public final AppCompatImageView flowLevelIcon1;

  @NonNull
  public final AppCompatImageView flowLevelIcon2;

  @NonNull
  public final AppCompatImageView flowLevelIcon3;

  @NonNull
  public final AppCompatImageView flowLevelIcon4;

  @NonNull
  public final AppCompatImageView flowLevelIcon5;

  @NonNull
  public final BoldTextView flowLevelText;

  public LayoutRecordHomeFlowLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView flowLevelIcon1,
      @NonNull AppCompatImageView flowLevelIcon2, @NonNull AppCompatImageView flowLevelIcon3,
      @NonNull AppCompatImageView flowLevelIcon4, @NonNull AppCompatImageView flowLevelIcon5,
      @NonNull BoldTextView flowLevelText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flowLevelIcon1 = flowLevelIcon1;
    this.flowLevelIcon2 = flowLevelIcon2;
    this.flowLevelIcon3 = flowLevelIcon3;
    this.flowLevelIcon4 = flowLevelIcon4;
    this.flowLevelIcon5 = flowLevelIcon5;
    this.flowLevelText = flowLevelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordHomeFlowLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeFlowLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params from the
    // parent without adding the view. The addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.layout_record_home_flow_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeFlowLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast is the only source of contentLayout. If the root is not a ConstraintLayout, the
      // method throws ClassCastException before any child lookup.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.ivFlowLevel1;
      AppCompatImageView flowLevelIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (flowLevelIcon1 == null) {
        break missingId;
      }

      id = R.ViewIds.ivFlowLevel2;
      AppCompatImageView flowLevelIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (flowLevelIcon2 == null) {
        break missingId;
      }

      id = R.ViewIds.ivFlowLevel3;
      AppCompatImageView flowLevelIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (flowLevelIcon3 == null) {
        break missingId;
      }

      id = R.ViewIds.ivFlowLevel4;
      AppCompatImageView flowLevelIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (flowLevelIcon4 == null) {
        break missingId;
      }

      id = R.ViewIds.ivFlowLevel5;
      AppCompatImageView flowLevelIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (flowLevelIcon5 == null) {
        break missingId;
      }

      id = R.ViewIds.llyFlowLevel;
      // Must exist for bind to succeed, but the reference is not kept after the check.
      LinearLayoutCompat llyFlowLevel = ViewBindings.findChildViewById(rootView, id);
      if (llyFlowLevel == null) {
        break missingId;
      }

      id = R.ViewIds.tvFlowLevel;
      BoldTextView flowLevelText = ViewBindings.findChildViewById(rootView, id);
      if (flowLevelText == null) {
        break missingId;
      }

      return new LayoutRecordHomeFlowLevelBinding((ConstraintLayout) rootView, contentLayout,
          flowLevelIcon1, flowLevelIcon2, flowLevelIcon3, flowLevelIcon4, flowLevelIcon5,
          flowLevelText);
    }
    // The checks run in order. With ivFlowLevel3 and tvFlowLevel both missing, id is
    // R.ViewIds.ivFlowLevel3 at the break, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
