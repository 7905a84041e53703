/*
 * Ties the views of the dialog_record_mood layout to typed fields under a KeyboardConstraintLayout
 * root: an edit field, a dialog container, a space, and cancel and OK texts. The inflate methods
 * build the view tree and pass it to bind, which searches for seven children by ID and keeps five.
 * It either returns the binding or throws naming the first missing ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.keyboard.KeyboardConstraintLayout;

public final class DialogRecordMoodBinding implements ViewBinding {
  @NonNull
  public final KeyboardConstraintLayout rootView;

  @NonNull
  public final KeyboardConstraintLayout main;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final LinearLayoutCompat llyDialog;

  /**
   * This is androidx.legacy Space, not the android.widget Space used in the height dialog binding.
   * The view in the layout must be of this type, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  public DialogRecordMoodBinding(@NonNull KeyboardConstraintLayout rootView,
      @NonNull KeyboardConstraintLayout main, @NonNull AppCompatEditText etInput,
      @NonNull LinearLayoutCompat llyDialog, @NonNull Space space, @NonNull TextView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.main = main;
    this.etInput = etInput;
    this.llyDialog = llyDialog;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from the
    // parent, while the addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_record_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordMoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast is the first step, so a root of the wrong type fails with ClassCastException
      // before any ID is checked. After it, main and rootView are the same object.
      KeyboardConstraintLayout main = (KeyboardConstraintLayout) rootView;

      id = R.ViewIds.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // llyBottom and tvTitle are looked up and required, but neither is passed to the
      // constructor.
      id = R.ViewIds.llyBottom;
      LinearLayoutCompat llyBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyBottom == null) {
        break missingId;
      }

      id = R.ViewIds.llyDialog;
      LinearLayoutCompat llyDialog = ViewBindings.findChildViewById(rootView, id);
      if (llyDialog == null) {
        break missingId;
      }

      id = R.ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.ViewIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast repeats the earlier one, so the first two arguments both refer to the root view.
      return new DialogRecordMoodBinding((KeyboardConstraintLayout) rootView, main, etInput,
          llyDialog, space, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
