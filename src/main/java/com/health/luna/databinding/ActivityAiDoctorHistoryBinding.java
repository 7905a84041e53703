/*
 * Binds the AI doctor history layout: a RecyclerView of past entries plus an included empty-state
 * layout, which is wrapped in its own LayoutEmptyBinding. bind resolves the include first and then
 * the list. It stops at the first missing id and throws with that id's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityAiDoctorHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included empty layout; the views inside the include are reached through
   * this object.
   */
  @NonNull
  public final LayoutEmptyBinding empty;

  @NonNull
  public final RecyclerView rvHistory;

  public ActivityAiDoctorHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEmptyBinding empty, @NonNull RecyclerView rvHistory) {
    this.rootView = rootView;
    this.empty = empty;
    this.rvHistory = rvHistory;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDoctorHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDoctorHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ai_doctor_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDoctorHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty;
      // Fetched as a plain View because typing the include's root is left to the nested binding.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Lookup of the include's own children is handed to LayoutEmptyBinding.bind, after its root
      // has been confirmed present.
      LayoutEmptyBinding binding_empty = LayoutEmptyBinding.bind(empty);

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      return new ActivityAiDoctorHistoryBinding((ConstraintLayout) rootView, binding_empty,
          rvHistory);
    }
    // id holds whichever of empty or rvHistory was missing, since each is assigned just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
