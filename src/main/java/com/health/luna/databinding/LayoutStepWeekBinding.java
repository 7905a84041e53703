/*
 * Gives typed access to the week step layout's list and its value text. `inflate` builds the
 * layout and passes the root to `bind`, which checks three child ids in order and builds the
 * binding once all of them exist. A missing id raises a `NullPointerException` naming it. A root
 * that is not a `ConstraintLayout` fails at the cast only after all three lookups have succeeded.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutStepWeekBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerWeek;

  @NonNull
  public final TextView tvWeekValue;

  public LayoutStepWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerWeek, @NonNull TextView tvWeekValue) {
    this.rootView = rootView;
    this.recyclerWeek = recyclerWeek;
    this.tvWeekValue = tvWeekValue;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStepWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStepWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with `parent` but without attaching keeps the parent's layout parameters on
    // `root`, while `addView` does the attaching, so `bind` always receives the inflated root.
    View root = inflater.inflate(R.layout.layout_step_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStepWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_week;
      RecyclerView recyclerWeek = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWeek == null) {
        break missingId;
      }

      id = R.id.tv_week_title;
      // `tv_week_title` must exist for `bind` to succeed, yet the binding has no field for it, so
      // callers reach it only through `getRoot`.
      TextView tvWeekTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_value;
      TextView tvWeekValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekValue == null) {
        break missingId;
      }

      return new LayoutStepWeekBinding((ConstraintLayout) rootView, recyclerWeek, tvWeekValue);
    }
    // Reached only through a `break`; `id` is the first lookup that returned null, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
