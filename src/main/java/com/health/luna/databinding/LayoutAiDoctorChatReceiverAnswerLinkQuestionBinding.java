/*
 * Binds an answer layout that shows typing-animated answer text, a list of linked questions, and
 * controls for more content and a try tip. inflate and bind share one path: inflate creates the
 * tree and hands its root to bind. bind fetches seven children by id, stops at the first missing
 * one, and keeps five of them in fields. getRoot returns the ConstraintLayout root of that tree.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.aidoctor.widget.TypingAnimTextView;

public final class LayoutAiDoctorChatReceiverAnswerLinkQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llyMore;

  @NonNull
  public final LinearLayoutCompat llyTryTip;

  @NonNull
  public final RecyclerView rvLinkQuestions;

  /**
   * Typed as the custom TypingAnimTextView, so the view carrying this id must be of that class, or
   * the assignment inside bind throws ClassCastException.
   */
  @NonNull
  public final TypingAnimTextView tvAnswerContent;

  @NonNull
  public final TextView tvLinkMore;

  public LayoutAiDoctorChatReceiverAnswerLinkQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llyMore, @NonNull LinearLayoutCompat llyTryTip,
      @NonNull RecyclerView rvLinkQuestions, @NonNull TypingAnimTextView tvAnswerContent,
      @NonNull TextView tvLinkMore) {
    this.rootView = rootView;
    this.llyMore = llyMore;
    this.llyTryTip = llyTryTip;
    this.rvLinkQuestions = rvLinkQuestions;
    this.tvAnswerContent = tvAnswerContent;
    this.tvLinkMore = tvLinkMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiDoctorChatReceiverAnswerLinkQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiDoctorChatReceiverAnswerLinkQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, comes back from this call, which is why addView is done
    // separately when attachToParent is true; that case requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_ai_doctor_chat_receiver_answer_link_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiDoctorChatReceiverAnswerLinkQuestionBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, and a miss jumps past the return to the throw
    // that names the last id tried.
    missingId: {
      id = R.id.llyMore;
      LinearLayoutCompat llyMore = ViewBindings.findChildViewById(rootView, id);
      if (llyMore == null) {
        break missingId;
      }

      id = R.id.llyTryTip;
      LinearLayoutCompat llyTryTip = ViewBindings.findChildViewById(rootView, id);
      if (llyTryTip == null) {
        break missingId;
      }

      id = R.id.rvLinkQuestions;
      RecyclerView rvLinkQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkQuestions == null) {
        break missingId;
      }

      id = R.id.tvAnswerContent;
      TypingAnimTextView tvAnswerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      // tvContent is typed as ConstraintLayout here, so the view with this id must be that
      // container type; otherwise the assignment throws ClassCastException even though the view is
      // found.
      id = R.id.tvContent;
      ConstraintLayout tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLinkMore;
      TextView tvLinkMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkMore == null) {
        break missingId;
      }

      // tvLinkTip, like tvContent, only has to be present for bind to succeed; the constructor
      // receives neither of them.
      id = R.id.tvLinkTip;
      TextView tvLinkTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutAiDoctorChatReceiverAnswerLinkQuestionBinding((ConstraintLayout) rootView,
          llyMore, llyTryTip, rvLinkQuestions, tvAnswerContent, tvLinkMore);
    }
    // For example, with only tvLinkMore absent, the lookups for llyMore through tvContent pass and
    // the message names tvLinkMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
