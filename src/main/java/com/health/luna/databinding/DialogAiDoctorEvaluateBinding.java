/*
 * Binds the dialog_ai_doctor_evaluate layout, whose root is a LinearLayoutCompat, to typed fields
 * for an input field, an inner container, a spacer, and cancel and ok text views. inflate builds
 * the tree detached and passes it to bind. bind resolves each child id in order and constructs the
 * binding only when all six lookups succeed. Otherwise it throws with the resource name of the
 * first missing id.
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

public final class DialogAiDoctorEvaluateBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final LinearLayoutCompat llyDialog;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  public DialogAiDoctorEvaluateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etInput, @NonNull LinearLayoutCompat llyDialog,
      @NonNull Space space, @NonNull TextView tvCancel, @NonNull TextView tvOk) {
    this.rootView = rootView;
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
  public static DialogAiDoctorEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiDoctorEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root out of parent here; the explicit addView below is the
    // only place it gets attached.
    View root = inflater.inflate(R.layout.dialog_ai_doctor_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiDoctorEvaluateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Each break leaves the block early and falls through to the error path; only the return at
    // the block's end escapes without throwing.
    missingId: {
      id = R.id.etInput;
      AppCompatEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.llyDialog;
      LinearLayoutCompat llyDialog = ViewBindings.findChildViewById(rootView, id);
      if (llyDialog == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // A missing title still aborts binding, even though the result holds no reference to it.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup passes; a root that is not a LinearLayoutCompat
      // then fails with ClassCastException instead.
      return new DialogAiDoctorEvaluateBinding((LinearLayoutCompat) rootView, etInput, llyDialog,
          space, tvCancel, tvOk);
    }
    // Example: if etInput exists but llyDialog does not, id is R.id.llyDialog here and the message
    // ends with a name of the form package:id/llyDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
