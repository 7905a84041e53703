/*
 * Binds the link-question chat item layout. inflate builds the view tree from its layout resource,
 * optionally attaches it to a parent, then hands the root to bind. bind checks that the link image
 * and both text views exist and wraps the root. The binding keeps only the root ConstraintLayout,
 * which getRoot returns.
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

/**
 * @noinspection ALL
 */
public final class ItemAiDoctorChatLinkQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAiDoctorChatLinkQuestionBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorChatLinkQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorChatLinkQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a parent only supplies layout params and bind always
    // receives this layout's own root. The explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_link_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorChatLinkQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-id error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ivLink;
      AppCompatImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvLinkQuestion;
      TextView tvLinkQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkQuestion == null) {
        break missingId;
      }

      return new ItemAiDoctorChatLinkQuestionBinding(root);
    }
    // id still holds the id tried last, so the message names the first required view not found,
    // for example ivLink when the layout lacks it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
