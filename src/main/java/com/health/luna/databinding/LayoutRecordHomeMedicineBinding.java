/*
 * Binds the view tree of layout_record_home_medicine, exposing the root, the medicine RecyclerView
 * and the settings text view. The inflate overloads produce the tree and pass it to bind. bind
 * checks four children in order and throws on the first one that is absent. tvMedicine and
 * tv_medicine_hint are checked only for presence and are not kept.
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

public final class LayoutRecordHomeMedicineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind fills this with the root itself, so it and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView medicineList;

  @NonNull
  public final TextView medicineSettingText;

  public LayoutRecordHomeMedicineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView medicineList,
      @NonNull TextView medicineSettingText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.medicineList = medicineList;
    this.medicineSettingText = medicineSettingText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordHomeMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecordHomeMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the root of the layout rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.layout_record_home_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordHomeMedicineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.rvMedicine;
      RecyclerView medicineList = ViewBindings.findChildViewById(rootView, id);
      if (medicineList == null) {
        break missingId;
      }

      id = R.ViewIds.tvMedicine;
      TextView tvMedicine = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicine == null) {
        break missingId;
      }

      id = R.ViewIds.tv_medicine_hint;
      TextView tvMedicineHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineHint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_medicine_setting;
      TextView medicineSettingText = ViewBindings.findChildViewById(rootView, id);
      if (medicineSettingText == null) {
        break missingId;
      }

      return new LayoutRecordHomeMedicineBinding((ConstraintLayout) rootView, contentLayout,
          medicineList, medicineSettingText);
    }
    // Example: if only tv_medicine_setting is absent, the three earlier checks pass, id ends as
    // R.ViewIds.tv_medicine_setting, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
