/*
 * Binds the sleep record feedback item layout to a wrapper around its ConstraintLayout root. Both
 * inflate overloads inflate the layout and end in bind, which can also take an existing root. bind
 * requires seven children in order: content container, adopt icon, play icon, voice play button, a
 * RecyclerView for feedback entries, the already-feedback text and the record time text. It throws
 * on the first one absent and otherwise wraps only the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.PlayVoiceButton;

/**
 * Its single field is the root; the RecyclerView and the other children are located during bind
 * and are not stored.
 */
public final class ItemSleepRecordFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepRecordFeedbackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepRecordFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepRecordFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; the add below is done separately.
    View root = inflater.inflate(R.layout.item_sleep_record_feedback, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null. The view joins parent before bind, so a
      // bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepRecordFeedbackBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    // id tracks the current lookup. For example, if rvFeedback is absent, the first four checks
    // have passed, id is left at R.ViewIds.rvFeedback, and the two text views are not searched.
    missingId: {
      id = R.ViewIds.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.ViewIds.ivAdopt;
      AppCompatImageView ivAdopt = ViewBindings.findChildViewById(rootView, id);
      if (ivAdopt == null) {
        break missingId;
      }

      id = R.ViewIds.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.ViewIds.playVoice;
      PlayVoiceButton playVoice = ViewBindings.findChildViewById(rootView, id);
      if (playVoice == null) {
        break missingId;
      }

      id = R.ViewIds.rvFeedback;
      // The view at this ID must be a RecyclerView or a subclass to satisfy the typed lookup.
      RecyclerView rvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedback == null) {
        break missingId;
      }

      id = R.ViewIds.tvAlreadyFeedback;
      TextView tvAlreadyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyFeedback == null) {
        break missingId;
      }

      id = R.ViewIds.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // All seven children exist here; the cast requires a ConstraintLayout root.
      return new ItemSleepRecordFeedbackBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix plus the package:id/entry name of the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
