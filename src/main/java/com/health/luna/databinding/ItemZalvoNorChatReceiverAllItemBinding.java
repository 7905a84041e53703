/*
 * Inflates the receiver all-item layout, a FrameLayout holding two ViewStub placeholders, and
 * exposes both stubs plus the root. bind finds each stub by ID and throws naming the first missing
 * one. It casts the root only after both stubs are found.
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

/** A view binding for a layout file */
public final class ItemZalvoNorChatReceiverAllItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * The field keeps a reference to the stub itself, not to any view the stub later inflates.
   */
  @NonNull
  public final ViewStub answerLinkStub;

  @NonNull
  public final ViewStub typingAnimStub;

  public static @NonNull ItemZalvoNorChatReceiverAllItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemZalvoNorChatReceiverAllItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by hand below and needs a non-null
    // parent.
    @NonNull View root = inflater.inflate(R.layout.item_ai_analyst_chat_receiver_all_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemZalvoNorChatReceiverAllItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Once a stub has been inflated it is removed from the hierarchy, so running this lookup on
      // such a root can come back null and end in the exception.
      id = R.id.vsAnswerLinkQuestion;
      ViewStub answerLinkStub = ViewBindings.findChildViewById(rootView, id);
      if (answerLinkStub == null) {
        break missingId;
      }

      id = R.id.vsTypingAnim;
      ViewStub typingAnimStub = ViewBindings.findChildViewById(rootView, id);
      if (typingAnimStub == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the inflated root is not a FrameLayout.
      return new ItemZalvoNorChatReceiverAllItemBinding((FrameLayout) rootView, answerLinkStub,
          typingAnimStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemZalvoNorChatReceiverAllItemBinding(@NonNull FrameLayout root,
      @NonNull ViewStub answerLinkStub, @NonNull ViewStub typingAnimStub) {
    this.root = root;
    this.answerLinkStub = answerLinkStub;
    this.typingAnimStub = typingAnimStub;
  }

  @Override
  public final @NonNull View getRoot() {
    return root;
  }
}
