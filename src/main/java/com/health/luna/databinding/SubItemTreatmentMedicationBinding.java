/*
 * Binds one medication row of a treatment list, inflated from
 * R.layout.sub_item_treatment_medication. bind requires a treatment text, a unit text and a
 * divider under the FrameLayout root. Only the root and the divider become fields; the two texts
 * are checked for presence and reached through the root. A missing child fails binding with a
 * NullPointerException naming it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * View binding for the {@code sub_item_treatment_medication} layout.
 */
public final class SubItemTreatmentMedicationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Comes from the v_divider child, so the field name drops the prefix used by the ID.
   */
  @NonNull
  public final View divider;

  public SubItemTreatmentMedicationBinding(@NonNull FrameLayout root, @NonNull View divider) {
    this.root = root;
    this.divider = divider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SubItemTreatmentMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubItemTreatmentMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; the addView below is what
    // attaches the root.
    View root = inflater.inflate(R.layout.sub_item_treatment_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubItemTreatmentMedicationBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below; id then holds the ID of that step, for example
    // R.id.tv_unit if only the unit text is missing.
    missingId: {
      id = R.id.tv_treatment;
      TextView tvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatment == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a root of any other type throws
      // ClassCastException.
      return new SubItemTreatmentMedicationBinding((FrameLayout) rootView, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
