/*
 * Wraps the answer-three layout. inflate builds the view tree and passes it to bind, which checks
 * three child ids in order and fails on the first one that is absent. The binding exposes the
 * root, the typing answer text view and the go text; the border image is only checked for
 * presence.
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
import com.health.luna.ui.widget.TypingOccSpaceAnimTextView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutAnswerThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypingOccSpaceAnimTextView answerText;

  @NonNull
  public final BoldTextView goText;

  public LayoutAnswerThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypingOccSpaceAnimTextView answerText, @NonNull BoldTextView goText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.goText = goText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the root by hand afterwards, so bind always receives
    // the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.layout_answer_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerThreeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so if both tv_answer and tv_go are missing, the exception names
    // tv_answer.
    missingId: {
      id = R.ViewIds.iv_answer_border;
      AppCompatImageView ivAnswerBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerBorder == null) {
        break missingId;
      }

      id = R.ViewIds.tv_answer;
      TypingOccSpaceAnimTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_go;
      BoldTextView goText = ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new LayoutAnswerThreeBinding((ConstraintLayout) rootView, answerText, goText);
    }
    // getResourceName turns the int id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
