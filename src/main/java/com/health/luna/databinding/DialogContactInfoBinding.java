/*
 * Binds the contact-info dialog layout to typed fields for its close icon, copy-email text, email
 * text and info background view. inflate creates the tree from dialog_contact_info and calls bind.
 * bind finds each required child by id in order and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id that was missing. getRoot returns
 * the FrameLayout root.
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

public final class DialogContactInfoBinding implements ViewBinding {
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

  public DialogContactInfoBinding(@NonNull FrameLayout root,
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
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so it returns the inflated root itself; the
    // manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactInfoBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Checks run top to bottom, and id is updated before each lookup so that the exception
      // reports the exact view that was not found.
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

      // tv_developer must exist as a child for bind to succeed, although the binding keeps no
      // field for it.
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
      // Fetched as a plain View, so any view type with this id is accepted.
      View infoBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoBackground == null) {
        break missingId;
      }

      // The root must be a FrameLayout; another root type throws ClassCastException once all
      // lookups have passed.
      return new DialogContactInfoBinding((FrameLayout) rootView, closeIcon, copyEmailText,
          emailText, infoBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
