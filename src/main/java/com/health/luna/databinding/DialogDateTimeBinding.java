/*
 * Binds the date-time dialog layout to a DateTimePicker and two bold text views for cancel and OK.
 * inflate builds the tree from dialog_date_time and calls bind. bind requires each child by id and
 * either returns the binding or throws naming the first missing id. getRoot returns the
 * ConstraintLayout root.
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

public final class DialogDateTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DateTimePicker pickTime;

  @NonNull
  public final BoldTextView cancelText;

  @NonNull
  public final BoldTextView okText;

  public DialogDateTimeBinding(@NonNull ConstraintLayout root, @NonNull DateTimePicker pickTime,
      @NonNull BoldTextView cancelText, @NonNull BoldTextView okText) {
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
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException, whatever children it has.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.ViewIds.pick_time;
      // Children are searched in the order picker, cancel, OK. The first one that returns null
      // stops the search and is reported.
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

      // Reached only when all three lookups returned non-null.
      return new DialogDateTimeBinding(root, pickTime, cancelText, okText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
