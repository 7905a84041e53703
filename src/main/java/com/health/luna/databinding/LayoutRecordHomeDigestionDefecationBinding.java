/*
 * Wraps the view tree of layout_record_home_digestion_defecation so callers get its root and its
 * list as typed fields instead of looking them up. Both inflate overloads build the tree and pass
 * it to bind, which checks the required children and builds the instance. bind can also be called
 * on its own for a tree inflated elsewhere.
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

public final class LayoutRecordHomeDigestionDefecationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView digestionDefecationList;

  public LayoutRecordHomeDigestionDefecationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView digestionDefecationList) {
    this.rootView = rootView;
    this.digestionDefecationList = digestionDefecationList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordHomeDigestionDefecationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeDigestionDefecationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params. Adding the
    // view happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_record_home_digestion_defecation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeDigestionDefecationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException before any lookup if the root of the given tree is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.rvDigestionDefecation;
      RecyclerView digestionDefecationList = ViewBindings.findChildViewById(rootView, id);
      if (digestionDefecationList == null) {
        break missingId;
      }

      id = R.ViewIds.tvDigestionDefecation;
      // This text view must be present, yet it is dropped after the check and never stored in a
      // field.
      TextView tvDigestionDefecation = ViewBindings.findChildViewById(rootView, id);
      if (tvDigestionDefecation == null) {
        break missingId;
      }

      return new LayoutRecordHomeDigestionDefecationBinding(rootLayout,
          digestionDefecationList);
    }
    // Reached only by break, and id holds the lookup that failed. For example, if the list exists
    // but tvDigestionDefecation does not, the message names tvDigestionDefecation's resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
