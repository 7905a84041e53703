/*
 * Binds the dialog_date_time_sleep layout to a DateTimePicker and bold cancel and OK text views,
 * using the same ids as DialogDateTimeBinding. inflate creates the tree and passes it to bind.
 * bind returns a binding once all three children are found, or throws naming the first missing id.
 * getRoot returns the ConstraintLayout root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.time.DateTimePicker;
import com.ui.basers.widget.BoldTextView;

public final class DialogDateTimeSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DateTimePicker pickTime;

  @NonNull
  public final BoldTextView cancelText;

  @NonNull
  public final BoldTextView okText;

  public DialogDateTimeSleepBinding(@NonNull ConstraintLayout root,
      @NonNull DateTimePicker pickTime, @NonNull BoldTextView cancelText,
      @NonNull BoldTextView okText) {
    this.root = root;
    this.pickTime = pickTime;
    this.cancelText = cancelText;
    this.okText = okText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogDateTimeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the view stays detached and its root layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent. Any attaching is
    // done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_time_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeSleepBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its id.
    int id;
    missingId: {
      // The root is cast first, so a top element other than ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.ViewIds.pick_time;
      // If pick_time is found but tv_cancel is not, id holds tv_cancel at the break, and that is
      // the name reported.
      DateTimePicker pickTime = (DateTimePicker) ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      BoldTextView cancelText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      BoldTextView okText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      // Only reached when the picker and both text views were found.
      return new DialogDateTimeSleepBinding(root, pickTime, cancelText, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
