/*
 * Binds the reading guide layout. bind() requires an image, a guide text, a "know" label and three
 * plain views named left, middle and right. It then stores the label, the three views and the root
 * twice, once as rootView and once as contentLayout. inflate() builds R.layout.layout_read_guide
 * and goes through the same checks.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.ui.basers.widget.BoldTextView;

public final class LayoutReadGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Any property set through this field applies to the root itself; hiding it, for example, hides
   * the whole guide.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Comes from ID tvKnow. The guide image and text are checked but get no field.
   */
  @NonNull
  public final BoldTextView knowTextView;

  /**
   * Filled from viewLeft. middleView and rightView come from viewMiddle and viewRight, and all
   * three are typed as plain View.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final View middleView;

  @NonNull
  public final View rightView;

  public LayoutReadGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull BoldTextView knowTextView,
      @NonNull View leftView, @NonNull View middleView, @NonNull View rightView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.knowTextView = knowTextView;
    this.leftView = leftView;
    this.middleView = middleView;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_read_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadGuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivGuide, tvGuide, tvKnow, viewLeft, viewMiddle, viewRight. id keeps the ID of
    // the view being checked, so the first absent view is the one reported.
    missingId: {
      id = ViewIds.ivGuide;
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = ViewIds.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = ViewIds.tvKnow;
      BoldTextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = ViewIds.viewLeft;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = ViewIds.viewMiddle;
      View viewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewMiddle == null) {
        break missingId;
      }

      id = ViewIds.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // The root layout is also exposed as the content layout.
      ConstraintLayout this_ = (ConstraintLayout) rootView;

      // Argument order matters because the three View parameters share a type; swapping viewLeft
      // and viewRight would still compile.
      return new LayoutReadGuideBinding((ConstraintLayout) rootView, this_, tvKnow, viewLeft,
          viewMiddle, viewRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
