/*
 * Inflates the chat link-question item layout, checks that its three child views exist, and keeps
 * only the root ConstraintLayout. inflate delegates to bind, which throws with the missing ID's
 * resource name if any lookup fails.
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
public final class ItemZalvoNorChatLinkQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public static @NonNull ItemZalvoNorChatLinkQuestionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemZalvoNorChatLinkQuestionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but attaches by hand below, so parent must be
    // non-null when attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.item_ai_analyst_chat_link_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemZalvoNorChatLinkQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before any missing IDs are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Lookups run in the order ivLink, tvGuide, tvLinkQuestion; the first null breaks out with
      // id set to that view's ID.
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

      return new ItemZalvoNorChatLinkQuestionBinding(root);
    }
    // getResourceName turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemZalvoNorChatLinkQuestionBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final @NonNull View getRoot() {
    return root;
  }
}
