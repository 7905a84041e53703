/*
 * Binds the symptoms record layout, keeping only its list besides the root. inflate builds the
 * view and routes it through bind, which insists that both the list and a title view exist before
 * it builds the binding. A missing child ends in a NullPointerException that names its resource.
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

public final class LayoutRecordHomeSymptomsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The same object as root, set from one cast of the root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView symptomsList;

  public LayoutRecordHomeSymptomsBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView symptomsList) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.symptomsList = symptomsList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutRecordHomeSymptomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeSymptomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides how the root is fitted; the root is attached below, and only when
    // asked.
    View root = inflater.inflate(R.layout.layout_record_home_symptoms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeSymptomsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return and reaches the throw, with id still set
    // to the view that was not found.
    missingId: {
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.rvSymptoms;
      RecyclerView symptomsList = ViewBindings.findChildViewById(rootView, id);
      if (symptomsList == null) {
        break missingId;
      }

      id = R.id.tvSymptoms;
      // Checked for presence only; the title is not passed to the constructor.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutRecordHomeSymptomsBinding((ConstraintLayout) rootView, contentLayout,
          symptomsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
