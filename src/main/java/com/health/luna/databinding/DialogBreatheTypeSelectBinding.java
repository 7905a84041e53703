/*
 * Binds the dialog_breathe_type_select layout, a ConstraintLayout root holding one RecyclerView,
 * to typed fields. bind resolves that single list id and either returns the binding or throws
 * naming the id.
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

public final class DialogBreatheTypeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvData;

  public DialogBreatheTypeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBreatheTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBreatheTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, and adding it to parent happens only on request, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_breathe_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBreatheTypeSelectBinding bind(@NonNull View rootView) {
    // rv_data is the only required child, so one null check decides between success and the
    // exception.
    int id = R.id.rv_data;
    RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
    if (rvData == null) {
      // getResourceName gives the message the id's resource name instead of its number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException after the lookup
    // has succeeded.
    return new DialogBreatheTypeSelectBinding((ConstraintLayout) rootView, rvData);
  }
}
