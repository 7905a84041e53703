/*
 * Binds the dialog_contact_info_sleep layout to typed fields for its close icon, copy-email text,
 * email text and background view. It requires the same child ids, in the same order, as
 * DialogContactInfoBinding. inflate builds the tree and passes it to bind. bind returns a binding
 * once every required child is found, or throws naming the first missing id. getRoot exposes the
 * FrameLayout root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogContactInfoSleepBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ThinTextView copyEmailText;

  @NonNull
  public final BoldTextView emailText;

  @NonNull
  public final View infoBackground;

  public DialogContactInfoSleepBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView closeIcon, @NonNull ThinTextView copyEmailText,
      @NonNull BoldTextView emailText, @NonNull View infoBackground) {
    this.root = root;
    this.closeIcon = closeIcon;
    this.copyEmailText = copyEmailText;
    this.emailText = emailText;
    this.infoBackground = infoBackground;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static DialogContactInfoSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout_ attributes go unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactInfoSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root rather than the parent. The parent
    // still supplies layout params, and attaching happens by hand afterwards, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_contact_info_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactInfoSleepBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if both tv_copy_email and
      // tv_email are missing, only tv_copy_email is named, since the search stops at the first
      // miss.
      id = R.ViewIds.iv_close;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tv_copy_email;
      ThinTextView copyEmailText = (ThinTextView) ViewBindings.findChildViewById(rootView, id);
      if (copyEmailText == null) {
        break missingId;
      }

      // Required for bind to succeed, even though no field keeps a reference to it.
      id = R.ViewIds.tv_developer;
      BoldTextView tvDeveloper = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloper == null) {
        break missingId;
      }

      id = R.ViewIds.tv_email;
      BoldTextView emailText = (BoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.ViewIds.view_info_bg;
      View infoBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoBackground == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's top element is
      // another type.
      return new DialogContactInfoSleepBinding((FrameLayout) rootView, closeIcon, copyEmailText,
          emailText, infoBackground);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
