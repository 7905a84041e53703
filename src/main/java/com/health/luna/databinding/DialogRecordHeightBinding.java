/*
 * Ties the views of the dialog_record_height layout to typed fields under a
 * KeyboardConstraintLayout root: a segmented button group, three edit fields, a ConstraintLayout
 * Group, a close frame, a space and a save text. The inflate methods build the view tree and call
 * bind, which searches for fourteen children by ID and keeps eight of them plus the root. It
 * either returns the binding or throws with the resource name of the first missing ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.keyboard.KeyboardConstraintLayout;
import com.ui.basers.widget.BoldTextView;

public final class DialogRecordHeightBinding implements ViewBinding {
  @NonNull
  public final KeyboardConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to main instead of searching for a
   * child.
   */
  @NonNull
  public final KeyboardConstraintLayout main;

  @NonNull
  public final FrameLayout flClose;

  /**
   * A ConstraintLayout Group is itself a View, so findChildViewById finds it by its own ID like
   * any other child.
   */
  @NonNull
  public final Group groupFt;

  @NonNull
  public final SegmentedButtonGroup btnGroup;

  @NonNull
  public final AppCompatEditText etIn;

  @NonNull
  public final AppCompatEditText etFt;

  @NonNull
  public final AppCompatEditText etMetric;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Parameters follow the lookup order in bind, not the field order. Keep the call at the end of
   * bind aligned when changing either one.
   */
  public DialogRecordHeightBinding(@NonNull KeyboardConstraintLayout rootView,
      @NonNull SegmentedButtonGroup btnGroup, @NonNull KeyboardConstraintLayout main,
      @NonNull AppCompatEditText etFt, @NonNull AppCompatEditText etIn,
      @NonNull AppCompatEditText etMetric, @NonNull FrameLayout flClose,
      @NonNull Group groupFt, @NonNull Space space,
      @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.main = main;
    this.flClose = flClose;
    this.groupFt = groupFt;
    this.btnGroup = btnGroup;
    this.etIn = etIn;
    this.etFt = etFt;
    this.etMetric = etMetric;
    this.space = space;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_record_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordHeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btnGroup;
      SegmentedButtonGroup btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      // This cast happens after btnGroup is found, so a missing btnGroup is reported first. Once
      // btnGroup exists, a root of another type fails here with ClassCastException.
      KeyboardConstraintLayout main = (KeyboardConstraintLayout) rootView;

      id = R.ViewIds.etFt;
      AppCompatEditText etFt = ViewBindings.findChildViewById(rootView, id);
      if (etFt == null) {
        break missingId;
      }

      id = R.ViewIds.etIn;
      AppCompatEditText etIn = ViewBindings.findChildViewById(rootView, id);
      if (etIn == null) {
        break missingId;
      }

      id = R.ViewIds.etMetric;
      AppCompatEditText etMetric = ViewBindings.findChildViewById(rootView, id);
      if (etMetric == null) {
        break missingId;
      }

      id = R.ViewIds.flClose;
      FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.ViewIds.groupFt;
      Group groupFt = ViewBindings.findChildViewById(rootView, id);
      if (groupFt == null) {
        break missingId;
      }

      // ivClose, leftButton, rightButton, tvFt, tvIn and tvTitle are required by bind but have no
      // fields. Deleting any of them from the layout makes bind throw, even though the binding
      // gives no access to them.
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

      id = R.ViewIds.tvFt;
      TextView tvFt = ViewBindings.findChildViewById(rootView, id);
      if (tvFt == null) {
        break missingId;
      }

      id = R.ViewIds.tvIn;
      TextView tvIn = ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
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

      return new DialogRecordHeightBinding((KeyboardConstraintLayout) rootView, btnGroup, main,
          etFt, etIn, etMetric, flClose, groupFt, space, tvSave);
    }
    // getResourceName turns the stored numeric ID into a readable name for the exception message.
    // It reports whichever of the fourteen lookups broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
