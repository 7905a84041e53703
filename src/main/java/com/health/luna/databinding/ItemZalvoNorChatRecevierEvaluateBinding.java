/*
 * Inflates the chat evaluate item layout, which carries like and dislike controls, and checks that
 * nine child views exist before keeping only the root ConstraintLayout. bind looks the views up in
 * a fixed order and throws with the first missing ID's resource name. No child references are kept
 * in the returned object, so callers reach children only through getRoot.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

/** A view binding for a layout file */
public final class ItemZalvoNorChatRecevierEvaluateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public static @NonNull ItemZalvoNorChatRecevierEvaluateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemZalvoNorChatRecevierEvaluateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but leaves the view unattached. Attachment happens
    // below only when asked for, and then parent must not be null.
    @NonNull View root = inflater.inflate(R.layout.item_ai_analyst_chat_recevier_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemZalvoNorChatRecevierEvaluateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clyContent is a ConstraintLayout nested under the root ConstraintLayout; findChildViewById
      // never matches the root itself, so this ID must belong to a descendant.
      id = R.id.clyContent;
      ConstraintLayout clyContent = ViewBindings.findChildViewById(rootView, id);
      if (clyContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The like and dislike controls each come as an image view, a LinearLayout container and an
      // AppCompatTextView label, checked dislike-first within each kind.
      id = R.id.ivDisLike;
      AppCompatImageView ivDisLike = ViewBindings.findChildViewById(rootView, id);
      if (ivDisLike == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.llyDisLike;
      LinearLayout llyDisLike = ViewBindings.findChildViewById(rootView, id);
      if (llyDisLike == null) {
        break missingId;
      }

      id = R.id.llyLike;
      LinearLayout llyLike = ViewBindings.findChildViewById(rootView, id);
      if (llyLike == null) {
        break missingId;
      }

      id = R.id.tvDisLike;
      AppCompatTextView tvDisLike = ViewBindings.findChildViewById(rootView, id);
      if (tvDisLike == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // tvTip is the last check, so a layout missing several IDs reports the earliest one in this
      // order, for example clyContent before tvTip.
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemZalvoNorChatRecevierEvaluateBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemZalvoNorChatRecevierEvaluateBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final @NonNull View getRoot() {
    return root;
  }
}
