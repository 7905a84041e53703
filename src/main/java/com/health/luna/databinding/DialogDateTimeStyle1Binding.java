/*
 * Binds the style-1 date-time dialog layout to fields for a close icon, a DateTimePicker, an OK
 * text and a title text. inflate builds the tree from dialog_date_time_style1 and hands it to
 * bind. bind looks up the four children in order and builds the binding only if all exist;
 * otherwise it throws naming the first missing id. getRoot returns the ConstraintLayout root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.library.picker.time.DateTimePicker;
import com.ui.basers.widget.BoldTextView;

public final class DialogDateTimeStyle1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final DateTimePicker pickTime;

  @NonNull
  public final BoldTextView okText;

  @NonNull
  public final BoldTextView titleText;

  public DialogDateTimeStyle1Binding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView closeIcon, @NonNull DateTimePicker pickTime,
      @NonNull BoldTextView okText, @NonNull BoldTextView titleText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.pickTime = pickTime;
    this.okText = okText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogDateTimeStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimeStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the inflated root, and the parent only supplies
    // layout params. attachToParent true then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_time_style1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimeStyle1Binding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a non-ConstraintLayout root throws ClassCastException
      // even when every child is present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.ViewIds.iv_close;
      // The order is close icon, picker, OK, title. For example, a layout lacking both tv_ok and
      // tv_title reports only tv_ok.
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.ViewIds.pick_time;
      DateTimePicker pickTime = (DateTimePicker) ViewBindings.findChildViewById(rootView, id);
      if (pickTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      BoldTextView okText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      // The title view is required for bind to succeed, like the other three children.
      BoldTextView titleText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Built only after all four lookups returned non-null views.
      return new DialogDateTimeStyle1Binding(root, closeIcon, pickTime, okText, titleText);
    }
    // id still holds the lookup that failed, which is turned into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
