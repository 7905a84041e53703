/*
 * Inflates or wraps the item_sysario_history_list_year layout. bind requires a tvYear text view
 * inside it. tvYear is checked but not stored, so callers must look it up again through getRoot()
 * to set the year text. A missing tvYear throws a NullPointerException naming the resource, and a
 * root that is not a LinearLayoutCompat fails the cast.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Binding for item_sysario_history_list_year. Only the root is kept as a field.
 */
public final class ItemSysarioHistoryListYearBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public ItemSysarioHistoryListYearBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysarioHistoryListYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysarioHistoryListYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, and attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.item_sysario_history_list_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysarioHistoryListYearBinding bind(@NonNull View rootView) {
    // The single required child is checked directly, without the labelled block used where there
    // are several lookups.
    TextView tvYear = ViewBindings.findChildViewById(rootView, R.ViewIds.tvYear);
    if (tvYear == null) {
      String missingId = rootView.getResources().getResourceName(R.ViewIds.tvYear);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only the root is passed on. The tvYear found above is discarded once its presence is
    // confirmed.
    return new ItemSysarioHistoryListYearBinding((LinearLayoutCompat) rootView);
  }
}
