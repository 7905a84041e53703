/*
 * Holds the single typing-animated text view of a chat reply layout together with its
 * ConstraintLayout root. Both inflate overloads funnel into bind. bind finds tvContent among the
 * root's children, throws with the resource name if it is missing, and otherwise builds the
 * binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.aidoctor.widget.TypingAnimTextView;

public final class LayoutAiDoctorChatReceiverTypingAnimTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TypingAnimTextView tvContent;

  public LayoutAiDoctorChatReceiverTypingAnimTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TypingAnimTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiDoctorChatReceiverTypingAnimTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiDoctorChatReceiverTypingAnimTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent; an attachToParent of true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_ai_doctor_chat_receiver_typing_anim_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiDoctorChatReceiverTypingAnimTextBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // With a single lookup, a failure can only ever report tvContent.
      id = R.id.tvContent;
      TypingAnimTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new LayoutAiDoctorChatReceiverTypingAnimTextBinding((ConstraintLayout) rootView,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
