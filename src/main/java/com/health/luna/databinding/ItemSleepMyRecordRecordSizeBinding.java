/*
 * Binds the record-size item layout to a wrapper around its ConstraintLayout root. The inflate
 * overloads inflate the layout and pass the root to bind, which can also be used on an existing
 * root. bind requires the space, tvSize and tvTime children; a missing one stops it with an
 * exception that names it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Stores only the root view; the three checked children are not kept as fields.
 */
public final class ItemSleepMyRecordRecordSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepMyRecordRecordSizeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMyRecordRecordSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMyRecordRecordSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sleep_my_record_record_size, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching, and runs before bind, so a bind failure leaves
      // the view in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMyRecordRecordSizeBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    // id is set before each lookup, so a break carries the exact missing ID; for example, a
    // missing tvSize stops the checks before tvTime.
    missingId: {
      id = R.ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.ViewIds.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when space, tvSize and tvTime all exist; the cast requires a ConstraintLayout
      // root.
      return new ItemSleepMyRecordRecordSizeBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName resolves the ID to a package:id/entry string, and it throws
    // Resources.NotFoundException itself if the ID is unknown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
