/*
 * Inflates the chat evaluate-result item layout, checks that its avatar and result text views
 * exist, and keeps only the root ConstraintLayout. Both inflate overloads end in bind, which
 * throws with the missing view's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

/** A view binding for a layout file */
public final class ItemZalvoNorChatRecevierResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public static @NonNull ItemZalvoNorChatRecevierResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemZalvoNorChatRecevierResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but left unattached. addView below runs only when
    // attachToParent is true, and then it needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.item_ai_analyst_chat_recevier_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemZalvoNorChatRecevierResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With two lookups, a layout lacking both IDs reports ivAvatar, since the first failure
      // breaks out immediately.
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvEvaluateResult;
      AppCompatTextView tvEvaluateResult = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateResult == null) {
        break missingId;
      }

      // The cast runs only after both checks pass; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemZalvoNorChatRecevierResultBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemZalvoNorChatRecevierResultBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final @NonNull View getRoot() {
    return root;
  }
}
