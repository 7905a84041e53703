/*
 * Binds a time row whose whole layout, R.layout.sub_item_treatment_time, is a single TextView.
 * bind checks for null and casts, so the root is the only view and the binding's only field.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

/**
 * View binding for the {@code sub_item_treatment_time} layout.
 */
public final class SubItemTreatmentTimeBinding implements ViewBinding {
  /**
   * This is the text view itself; its text is set through this field and there are no child views.
   */
  @NonNull
  public final TextView root;

  public SubItemTreatmentTimeBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static SubItemTreatmentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubItemTreatmentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_item_treatment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubItemTreatmentTimeBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is not a TextView.
    TextView textView = (TextView) rootView;

    return new SubItemTreatmentTimeBinding(textView);
  }
}
