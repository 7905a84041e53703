/*
 * Binds the network-error retry block, a ConstraintLayout with a retry icon, a retry row and its
 * label. The receiver message binding also calls bind on its included netError view, so these
 * three ids must exist there too or that binding fails.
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

/**
 * @noinspection ALL
 */
public final class ItemAiDoctorChatRecevierNetErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAiDoctorChatRecevierNetErrorBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorChatRecevierNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always sees this layout's root. The manual addView below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierNetErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type throws ClassCastException even when
      // all three children exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ivRetry;
      AppCompatImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.llyNetRetry;
      LinearLayout llyNetRetry = ViewBindings.findChildViewById(rootView, id);
      if (llyNetRetry == null) {
        break missingId;
      }

      id = R.id.tvNetRetry;
      TextView tvNetRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvNetRetry == null) {
        break missingId;
      }

      return new ItemAiDoctorChatRecevierNetErrorBinding(root);
    }
    // Resolves the numeric id to its resource name for the message, for example the retry row's
    // name when only llyNetRetry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
