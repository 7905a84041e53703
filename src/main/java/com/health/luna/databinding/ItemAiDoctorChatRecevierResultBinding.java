/*
 * Turns a result-row layout into a wrapper around its ConstraintLayout root, after confirming that
 * an ivAvatar image and a tvEvaluateResult text sit among its descendants. inflate builds the view
 * and hands it to bind, which either returns the wrapper or throws, naming the first child it
 * could not find.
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

public final class ItemAiDoctorChatRecevierResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAiDoctorChatRecevierResultBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorChatRecevierResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent, so no layout parameters from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the row itself. A null parent together
    // with a true attachToParent fails at addView.
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierResultBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when both children are absent the message names ivAvatar,
      // not tvEvaluateResult.
      id = R.ViewIds.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.ViewIds.tvEvaluateResult;
      AppCompatTextView tvEvaluateResult = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluateResult == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type with missing
      // children reports the missing child rather than a ClassCastException.
      return new ItemAiDoctorChatRecevierResultBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
