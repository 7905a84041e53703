/*
 * Binds one temperature-history row, a ConstraintLayout holding a delete image, a date text, a
 * temperature text and a view found under the line id. inflate hands the new root to bind. bind
 * requires all four children and stores the root plus the line view, which is the only child
 * exposed on the binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemTemperatureHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds the child found under the line id in bind. It is typed as plain View, so any view class
   * in the layout satisfies it.
   */
  @NonNull
  public final View line;

  public ItemTemperatureHistoryBinding(@NonNull ConstraintLayout root, @NonNull View line) {
    this.root = root;
    this.line = line;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static ItemTemperatureHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemperatureHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params. Attaching is done
    // afterwards so that bind always receives this row's own root.
    View root = inflater.inflate(R.layout.item_temperature_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemperatureHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // This id constant comes from another package's R class, not from the R used for the other
      // ids. The lookup succeeds only if that constant equals the id the layout gives this view.
      id = sg.bigo.ads.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a layout missing a child reports the missing id even
      // when its root is not a ConstraintLayout.
      return new ItemTemperatureHistoryBinding((ConstraintLayout) rootView, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
