/*
 * Binds the dialog_medicine_info layout and exposes delete and save buttons, four EditText inputs
 * (medicine name, once, total and unit) and a close icon. bind resolves eight ids in a fixed
 * order, ending with the lly_menu container, which must exist but is not kept. The first absent id
 * produces a NullPointerException carrying its resource name. The delete and save buttons are
 * plain TextViews, so their click handling is set by the code that uses this binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class DialogMedicineInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final EditText medicineNameInput;

  @NonNull
  public final EditText onceInput;

  @NonNull
  public final EditText totalInput;

  @NonNull
  public final EditText unitInput;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Four EditText parameters sit next to each other, so the compiler cannot detect a swapped pair;
   * bind passes them as name, once, total, unit.
   */
  public DialogMedicineInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView deleteButton,
      @NonNull TextView saveButton, @NonNull EditText medicineNameInput,
      @NonNull EditText onceInput, @NonNull EditText totalInput, @NonNull EditText unitInput,
      @NonNull AppCompatImageView closeIcon) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
    this.medicineNameInput = medicineNameInput;
    this.onceInput = onceInput;
    this.totalInput = totalInput;
    this.unitInput = unitInput;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMedicineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMedicineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_medicine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMedicineInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // Each break exits with id holding the failed lookup, so the error names that view and no
    // later one.
    missingId: {
      id = R.ViewIds.btn_delete;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.ViewIds.btn_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.ViewIds.et_medicine_name;
      EditText medicineNameInput = ViewBindings.findChildViewById(rootView, id);
      if (medicineNameInput == null) {
        break missingId;
      }

      // et_once and et_total are both EditText; their ids, not their types, keep onceInput and
      // totalInput apart.
      id = R.ViewIds.et_once;
      EditText onceInput = ViewBindings.findChildViewById(rootView, id);
      if (onceInput == null) {
        break missingId;
      }

      id = R.ViewIds.et_total;
      EditText totalInput = ViewBindings.findChildViewById(rootView, id);
      if (totalInput == null) {
        break missingId;
      }

      id = R.ViewIds.et_unit;
      EditText unitInput = ViewBindings.findChildViewById(rootView, id);
      if (unitInput == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // lly_menu is checked last, so even when all seven stored views were found, its absence
      // still stops the binding from being built.
      id = R.ViewIds.lly_menu;
      LinearLayout llyMenu = ViewBindings.findChildViewById(rootView, id);
      if (llyMenu == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or it throws ClassCastException.
      return new DialogMedicineInfoBinding((FrameLayout) rootView, deleteButton, saveButton,
          medicineNameInput, onceInput, totalInput, unitInput, closeIcon);
    }
    // getResourceName turns the failing numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
