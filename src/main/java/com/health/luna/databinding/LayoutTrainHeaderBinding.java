/*
 * Binds a training header whose root is a ConstraintLayout and exposes a reminder row. Both
 * inflate overloads build layout_train_header and delegate to bind. bind requires the reminder row
 * and then a title child, in that order, and keeps only the row.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutTrainHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRemind;

  public LayoutTrainHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRemind) {
    this.rootView = rootView;
    this.llRemind = llRemind;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attachment happens through addView only when requested, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_train_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_remind;
      LinearLayout llRemind = ViewBindings.findChildViewById(rootView, id);
      if (llRemind == null) {
        break missingId;
      }

      // tv_title is required here as a plain TextView but is not stored. A missing title throws
      // even though llRemind was found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTrainHeaderBinding((ConstraintLayout) rootView, llRemind);
    }
    // If llRemind is missing, the message names ll_remind and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
