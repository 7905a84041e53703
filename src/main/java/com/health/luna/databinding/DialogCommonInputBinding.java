/*
 * Binds the dialog_common_input layout to a KeyboardConstraintLayout root, an edit field, a
 * LinearLayoutCompat container, a Space and three text views. The inflate overloads delegate to
 * bind. bind searches six children in a fixed order and casts the root once as the dialog layout.
 * If any search fails, bind throws an exception naming the id it was checking, and no binding is
 * created.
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

public final class DialogCommonInputBinding implements ViewBinding {
  @NonNull
  public final KeyboardConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  /**
   * Always the same object as rootView, because bind passes the cast root for both; no child
   * lookup stands behind this field.
   */
  @NonNull
  public final KeyboardConstraintLayout dialogLayout;

  @NonNull
  public final LinearLayoutCompat llyDialog;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  public DialogCommonInputBinding(@NonNull KeyboardConstraintLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull KeyboardConstraintLayout dialogLayout,
      @NonNull LinearLayoutCompat llyDialog, @NonNull Space space, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.dialogLayout = dialogLayout;
    this.llyDialog = llyDialog;
    this.space = space;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false at inflation so the parent only supplies layout parameters. A later addView
    // runs only when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_common_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.ViewIds.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // This comes from the root itself, not from a search. The cast throws ClassCastException for
      // any other root type, and it runs after the etInput check, so a missing etInput is reported
      // before a wrong root type.
      KeyboardConstraintLayout dialogLayout = (KeyboardConstraintLayout) rootView;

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

      return new DialogCommonInputBinding((KeyboardConstraintLayout) rootView, etInput, dialogLayout,
          llyDialog, space, tvCancel, tvOk, tvTitle);
    }
    // Example: if etInput and llyDialog are found but space is not, id equals the space id here.
    // That id's full resource name is then appended to the message, and the later tvCancel, tvOk
    // and tvTitle lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
