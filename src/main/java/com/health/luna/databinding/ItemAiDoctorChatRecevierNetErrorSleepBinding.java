/*
 * Inflates or wraps a chat-row layout whose root is a ConstraintLayout, and accepts it only if
 * three descendants are present: ivRetry, llyNetRetry and tvNetRetry. Both inflate overloads end
 * in bind, so every path through the class runs the same presence check. Callers get back only the
 * root, through rootView and getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemAiDoctorChatRecevierNetErrorSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAiDoctorChatRecevierNetErrorSleepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorChatRecevierNetErrorSleepBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the row is built detached and without layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierNetErrorSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout parameters.
    // Attaching is done separately below, so the inflater returns the row itself rather than the
    // parent, and bind receives the row.
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_net_error_sleep, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on the next line, so
    // callers that pass true must also supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierNetErrorSleepBinding bind(@NonNull View rootView) {
    // id holds the first required child that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when children are also absent.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.ivRetry;
      AppCompatImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.ViewIds.llyNetRetry;
      LinearLayout llyNetRetry = ViewBindings.findChildViewById(rootView, id);
      if (llyNetRetry == null) {
        break missingId;
      }

      id = R.ViewIds.tvNetRetry;
      TextView tvNetRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvNetRetry == null) {
        break missingId;
      }

      return new ItemAiDoctorChatRecevierNetErrorSleepBinding(rootLayout);
    }
    // Reached only by a break. For example, if ivRetry is found but llyNetRetry is not, id still
    // holds llyNetRetry's id, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
