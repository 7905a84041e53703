/*
 * Inflates the sent-message chat item layout, checks that the image views ivAvatar, ivCopy and
 * ivEdit and the text view tvSendContent exist, and keeps only the root ConstraintLayout. bind
 * performs the checks in that order and throws naming the first missing ID.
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

/** A view binding for a layout file */
public final class ItemZalvoNorChatSendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  public static @NonNull ItemZalvoNorChatSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemZalvoNorChatSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching happens below and requires a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.item_ai_analyst_chat_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemZalvoNorChatSendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar;
      // Here ivAvatar is an AppCompatImageView, while the receiver items bind the same ID as a
      // ShapeableImageView. The generic lookup casts to the variable's type, so the layout's class
      // for this ID must match.
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvSendContent;
      TextView tvSendContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSendContent == null) {
        break missingId;
      }

      return new ItemZalvoNorChatSendBinding((ConstraintLayout) rootView);
    }
    // The failing id is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemZalvoNorChatSendBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final @NonNull View getRoot() {
    return root;
  }
}
