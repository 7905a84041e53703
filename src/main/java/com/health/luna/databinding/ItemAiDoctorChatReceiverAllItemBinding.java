/*
 * Binds the receiver-side chat item whose FrameLayout root holds two ViewStubs, one for the linked
 * answer question and one for the typing animation. inflate creates the root and passes it to
 * bind. bind requires both stubs and stores them, so callers can inflate either one when it is
 * needed.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * @noinspection ALL
 */
public final class ItemAiDoctorChatReceiverAllItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the stub itself, and the same applies to typingAnimStub. Once ViewStub.inflate() runs,
   * the stub leaves the hierarchy, so the inflated view must be taken from that call's return
   * value.
   */
  @NonNull
  public final ViewStub answerLinkQuestionStub;

  @NonNull
  public final ViewStub typingAnimStub;

  public ItemAiDoctorChatReceiverAllItemBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub answerLinkQuestionStub, @NonNull ViewStub typingAnimStub) {
    this.rootView = rootView;
    this.answerLinkQuestionStub = answerLinkQuestionStub;
    this.typingAnimStub = typingAnimStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorChatReceiverAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorChatReceiverAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets this layout's root. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_receiver_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorChatReceiverAllItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vsAnswerLinkQuestion;
      ViewStub answerLinkQuestionStub = ViewBindings.findChildViewById(rootView, id);
      if (answerLinkQuestionStub == null) {
        break missingId;
      }

      id = R.id.vsTypingAnim;
      ViewStub typingAnimStub = ViewBindings.findChildViewById(rootView, id);
      if (typingAnimStub == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both stubs are found, so a missing stub is
      // reported before a wrong root type.
      return new ItemAiDoctorChatReceiverAllItemBinding((FrameLayout) rootView,
          answerLinkQuestionStub, typingAnimStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
