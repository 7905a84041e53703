/*
 * Inflates or wraps the item_sysario_history_list row and stores the root plus six child views as
 * fields for callers to fill. bind looks up each child in the order the fields are declared and
 * breaks out at the first one that is missing. It then either builds the binding from all six or
 * throws a NullPointerException naming the absent view's resource. The layout's root must be a
 * LinearLayoutCompat.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Holds the views of one item_sysario_history_list row. Every field is non-null once bind returns,
 * because bind throws before building the object if any view is absent.
 */
public final class ItemSysarioHistoryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clItemSysarioCycle;

  @NonNull
  public final AppCompatImageView ivNext;

  /**
   * Kept as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View line;

  /**
   * The RecyclerView is only located here. Its adapter and layout manager are left for callers to
   * set.
   */
  @NonNull
  public final RecyclerView rvDaysDot;

  @NonNull
  public final TextView tvSysarioCycle;

  @NonNull
  public final TextView tvSysarioDate;

  /**
   * Stores the given views without looking anything up. bind is what ties them to one inflated
   * root.
   */
  public ItemSysarioHistoryListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clItemSysarioCycle, @NonNull AppCompatImageView ivNext,
      @NonNull View line, @NonNull RecyclerView rvDaysDot, @NonNull TextView tvSysarioCycle,
      @NonNull TextView tvSysarioDate) {
    this.rootView = rootView;
    this.clItemSysarioCycle = clItemSysarioCycle;
    this.ivNext = ivNext;
    this.line = line;
    this.rvDaysDot = rvDaysDot;
    this.tvSysarioCycle = tvSysarioCycle;
    this.tvSysarioDate = tvSysarioDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSysarioHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSysarioHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. addView attaches it when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_sysario_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSysarioHistoryListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup records its id first. For example, if rvDaysDot is missing, clItemSysarioCycle,
    // ivNext and line are found, and the error names rvDaysDot.
    missingId: {
      id = R.ViewIds.clItemSysarioCycle;
      ConstraintLayout clItemSysarioCycle = ViewBindings.findChildViewById(rootView, id);
      if (clItemSysarioCycle == null) {
        break missingId;
      }

      id = R.ViewIds.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      // This id is read from the sg.bigo.ads library's R class instead of the app's R.ViewIds, so
      // the lookup succeeds only if the row's divider carries that same id value.
      id = sg.bigo.ads.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.rvDaysDot;
      RecyclerView rvDaysDot = ViewBindings.findChildViewById(rootView, id);
      if (rvDaysDot == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioCycle;
      TextView tvSysarioCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioCycle == null) {
        break missingId;
      }

      id = R.ViewIds.tvSysarioDate;
      TextView tvSysarioDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSysarioDate == null) {
        break missingId;
      }

      // Reached only once all six lookups return non-null views. The root cast throws
      // ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ItemSysarioHistoryListBinding((LinearLayoutCompat) rootView, clItemSysarioCycle,
          ivNext, line, rvDaysDot, tvSysarioCycle, tvSysarioDate);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
