/*
 * Binds the rating row under a receiver reply. It is a ConstraintLayout with a content area, an
 * avatar, like and dislike controls each made of a row, an icon and a label, and a tip text.
 * inflate builds the layout and passes its root to bind. bind checks all nine ids in order and
 * returns a binding over the root, or throws naming the first absent id.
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

/**
 * @noinspection ALL
 */
public final class ItemAiDoctorChatRecevierEvaluateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAiDoctorChatRecevierEvaluateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorChatRecevierEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attachToRoot is false. Attaching is done
    // explicitly afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierEvaluateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clyContent;
      // A nested ConstraintLayout, separate from the root layout that is cast at the end.
      ConstraintLayout clyContent = ViewBindings.findChildViewById(rootView, id);
      if (clyContent == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDisLike;
      // Like and dislike each need three views: a row, an icon and a label. The dislike icon is
      // checked before the like icon, so when both are absent ivDisLike is reported.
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
      // The result is cast to AppCompatTextView by the assignment, so a view of another class
      // under this id fails with ClassCastException rather than the missing-id error.
      AppCompatTextView tvDisLike = ViewBindings.findChildViewById(rootView, id);
      if (tvDisLike == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemAiDoctorChatRecevierEvaluateBinding((ConstraintLayout) rootView);
    }
    // Only reached through a break, because success returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
