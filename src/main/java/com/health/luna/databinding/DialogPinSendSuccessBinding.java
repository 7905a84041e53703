/*
 * Binds the dialog_pin_send_success layout to typed fields for the close icon, confirm text and
 * two message texts over a ConstraintLayout root. inflate creates the view tree and always passes
 * it to bind. bind requires six ids and throws a NullPointerException naming the first absent one.
 * Only four of the six become fields.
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

public final class DialogPinSendSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so this is always the
   * layout's root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHadSendPinToEmailRemind;

  @NonNull
  public final TextView tvNoReceiverEmail;

  /**
   * Takes the views as given without lookup or validation. Only bind ensures they are present in
   * the layout.
   */
  public DialogPinSendSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvHadSendPinToEmailRemind, @NonNull TextView tvNoReceiverEmail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvHadSendPinToEmailRemind = tvHadSendPinToEmailRemind;
    this.tvNoReceiverEmail = tvNoReceiverEmail;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPinSendSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPinSendSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params, and the add happens
    // afterwards. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_pin_send_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_close, iv_email, tv_confirm, tv_first_content, tv_had_send_pin_to_email_remind and
   * tv_no_receiver_email in that order. The order fixes which id the error reports when several
   * are absent.
   */
  @NonNull
  public static DialogPinSendSuccessBinding bind(@NonNull View rootView) {
    // The first missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // iv_email and tv_first_content are required here but not kept. Removing either from the
      // layout still makes bind throw.
      id = R.id.iv_email;
      ImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_first_content;
      TextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.id.tv_had_send_pin_to_email_remind;
      TextView tvHadSendPinToEmailRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvHadSendPinToEmailRemind == null) {
        break missingId;
      }

      id = R.id.tv_no_receiver_email;
      TextView tvNoReceiverEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReceiverEmail == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed. A wrong root type then fails with
      // ClassCastException.
      return new DialogPinSendSuccessBinding((ConstraintLayout) rootView, ivClose, tvConfirm,
          tvHadSendPinToEmailRemind, tvNoReceiverEmail);
    }
    // The id left by the step that broke out is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
