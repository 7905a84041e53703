/*
 * Binds the views of the dialog_record_weight layout into typed, final fields, so a dialog can
 * reach its input field, segmented buttons, date, save and title views without repeated lookups.
 * Callers either inflate the layout through one of the inflate overloads, which both end in bind,
 * or pass an already inflated root straight to bind. bind checks every required child before it
 * builds the object, so a constructed binding never holds a missing view. A layout that lacks any
 * of them fails at once with the resource name of the first absent id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.keyboard.KeyboardConstraintLayout;
import com.ui.basers.widget.BoldTextView;

public final class DialogRecordWeightBinding implements ViewBinding {
  @NonNull
  public final KeyboardConstraintLayout rootView;

  @NonNull
  public final SegmentedButtonGroup btnGroup;

  /**
   * Refers to the same KeyboardConstraintLayout instance as rootView, because bind casts the root
   * itself instead of looking up a child for this field.
   */
  @NonNull
  public final KeyboardConstraintLayout keyboardLayout;

  @NonNull
  public final AppCompatEditText et;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final SegmentedButton leftButton;

  @NonNull
  public final SegmentedButton rightButton;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final BoldTextView tvTitle2;

  /**
   * Does no lookup or check; bind is the path that ensures every argument comes from one
   * dialog_record_weight hierarchy.
   */
  public DialogRecordWeightBinding(@NonNull KeyboardConstraintLayout rootView,
      @NonNull SegmentedButtonGroup btnGroup, @NonNull KeyboardConstraintLayout keyboardLayout,
      @NonNull AppCompatEditText et, @NonNull FrameLayout flClose,
      @NonNull SegmentedButton leftButton, @NonNull SegmentedButton rightButton,
      @NonNull Space space, @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvSave,
      @NonNull BoldTextView tvTitle, @NonNull BoldTextView tvTitle2) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.keyboardLayout = keyboardLayout;
    this.et = et;
    this.flClose = flClose;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.space = space;
    this.tvDate = tvDate;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is created detached and gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, but parent is still passed so the inflater can build
    // layout params for the root from it; attaching is done by hand on the next lines. parent must
    // be non-null whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_record_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordWeightBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.ViewIds.btnGroup;
      SegmentedButtonGroup btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      // The root itself serves as keyboardLayout; this cast, and the one in the constructor call
      // below, throw ClassCastException if the root is some other view type.
      KeyboardConstraintLayout keyboardLayout = (KeyboardConstraintLayout) rootView;

      id = R.ViewIds.et;
      AppCompatEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.ViewIds.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      // ivClose must exist for bind to succeed, yet it is not kept in a field, so code that needs
      // it has to find it from the root.
      id = R.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.leftButton;
      SegmentedButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.ViewIds.rightButton;
      SegmentedButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle2;
      BoldTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new DialogRecordWeightBinding((KeyboardConstraintLayout) rootView, btnGroup,
          keyboardLayout, et, flClose, leftButton, rightButton, space, tvDate, tvSave, tvTitle,
          tvTitle2);
    }
    // Reached only through a break, so id still holds the id whose lookup failed. For example, a
    // layout without tvDate reports that id after the seven views before it, btnGroup through
    // space, were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
