/*
 * Inflates the event record history item layout and wraps its root after checking that four child
 * views are present. Both inflate overloads end in bind, and bind can also be called on a view
 * that was inflated elsewhere, so bind is the one place that validates the hierarchy. The finished
 * binding keeps only the root ConstraintLayout; the child views it finds are not stored.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ItemEventRecordHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemEventRecordHistoryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventRecordHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are taken from a container and nothing is attached, so
    // the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventRecordHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the returned view is the item's own root and not the
    // parent. Attaching is done by hand next, which means attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_event_record_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventRecordHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before the lookup. A break therefore leaves id naming
    // exactly the first missing view, and no later lookups run.
    missingId: {
      id = R.id.ivDel;
      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ThinTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      BoldTextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemEventRecordHistoryBinding((ConstraintLayout) rootView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
