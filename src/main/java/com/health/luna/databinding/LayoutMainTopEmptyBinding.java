/*
 * Builds or wraps the layout_main_top_empty view tree and checks for llyRecord, tvEditPeriodEmpty
 * and tvEmpty before it returns a binding. Each inflate overload hands its new view to bind. The
 * binding keeps only the root, so the checked children must be found again through getRoot.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutMainTopEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMainTopEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is not attached by the inflater; it is
    // attached below when asked, and then it must not be null.
    View root = inflater.inflate(R.layout.layout_main_top_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopEmptyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order llyRecord, tvEditPeriodEmpty, tvEmpty, and the first one missing
    // stops the rest. If only tvEmpty is absent, id still holds tvEmpty when control leaves the
    // block.
    missingId: {
      id = R.id.llyRecord;
      LinearLayoutCompat llyRecord = ViewBindings.findChildViewById(rootView, id);
      if (llyRecord == null) {
        break missingId;
      }

      id = R.id.tvEditPeriodEmpty;
      TextView tvEditPeriodEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPeriodEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new LayoutMainTopEmptyBinding((ConstraintLayout) rootView);
    }
    // getResourceName turns the int id back into its resource name for the message. The failure
    // surfaces as a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
