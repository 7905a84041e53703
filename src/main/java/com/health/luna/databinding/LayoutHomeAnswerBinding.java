/*
 * Binds the home answer layout to a holder with its root ConstraintLayout, a shapeable image and
 * two line views. inflate builds the tree and passes it to bind, which checks five children in
 * order and throws with the name of the first missing ID. The answer-text image and the find-text
 * LinearLayout are among the required children but are not stored.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutHomeAnswerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAnswer;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * The constructor does no checks; the non-null guarantee on these fields comes from bind.
   */
  public LayoutHomeAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAnswer, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivAnswer = ivAnswer;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. The root is attached, if at all, by the
    // addView call that follows, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAnswerBinding bind(@NonNull View rootView) {
    int id;
    // For example, with iv_answer and iv_answer_text present but ll_find_text absent, id is left
    // at ll_find_text, the break skips the return, and the message names ll_find_text.
    missingId: {
      id = R.ViewIds.iv_answer;
      ShapeableImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.ViewIds.iv_answer_text;
      AppCompatImageView ivAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerText == null) {
        break missingId;
      }

      id = R.ViewIds.ll_find_text;
      LinearLayout llFindText = ViewBindings.findChildViewById(rootView, id);
      if (llFindText == null) {
        break missingId;
      }

      id = R.ViewIds.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.ViewIds.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // This cast needs the root element to be a ConstraintLayout.
      return new LayoutHomeAnswerBinding((ConstraintLayout) rootView, ivAnswer, viewLine1,
          viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
