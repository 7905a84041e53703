/*
 * Binds the dialog_update_pin_success layout, whose root is a ConstraintLayout, and exposes only
 * an ImageView and a TextView from it. inflate builds the tree and calls bind. bind checks five
 * ids in order and throws a NullPointerException naming the first absent one; otherwise it returns
 * a binding that holds the two kept views.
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

public final class DialogUpdatePinSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  public DialogUpdatePinSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatePinSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and false, the root is returned detached, and its layout params are not
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatePinSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens below, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_update_pin_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatePinSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out of this block, id
    // identifies the view that was missing.
    missingId: {
      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // iv_icon_success, tv_first_content and tv_had_send_pin_to_email_remind are checked for
      // presence only; the binding stores just ivClose and tvConfirm.
      id = R.ViewIds.iv_icon_success;
      ImageView ivIconSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSuccess == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_first_content;
      TextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_had_send_pin_to_email_remind;
      TextView tvHadSendPinToEmailRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvHadSendPinToEmailRemind == null) {
        break missingId;
      }

      // Casts to ConstraintLayout, so a root of any other type fails here, after all five lookups
      // have passed.
      return new DialogUpdatePinSuccessBinding((ConstraintLayout) rootView, ivClose, tvConfirm);
    }
    // Turns the failing id into its resource name, so the message shows a readable name instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
