/*
 * Binds the confirm-close pincode dialog layout to typed view fields. inflate builds the view tree
 * from dialog_confirm_close_pincode and passes its root to bind. bind looks up each required child
 * by id, in a fixed order, and either returns a binding holding the root, close icon and two text
 * views, or throws naming the first id it could not find. getRoot hands the root to whatever shows
 * the dialog.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class DialogConfirmClosePincodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  public DialogConfirmClosePincodeBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeIcon, @NonNull TextView cancelText, @NonNull TextView confirmText) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogConfirmClosePincodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmClosePincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_confirm_close_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmClosePincodeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its id.
    int id;
    missingId: {
      // id always holds the id being looked up, so if iv_close is found but tv_cancel is absent,
      // the exception names tv_cancel.
      id = R.ViewIds.iv_close;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      TextView confirmText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      // These two text views get no field, yet bind still fails if either is absent from the
      // layout.
      id = R.ViewIds.tv_first_content;
      TextView tvFirstContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_had_send_pin_to_email_remind;
      TextView tvHadSendPinToEmailRemind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHadSendPinToEmailRemind == null) {
        break missingId;
      }

      // Assumes the layout's top element is a ConstraintLayout; any other type throws
      // ClassCastException here, after every lookup has passed.
      return new DialogConfirmClosePincodeBinding((ConstraintLayout) rootView, closeIcon,
          cancelText, confirmText);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
