/*
 * Binds activity_forget_pincode, whose root is a RelativeLayout rather than a ConstraintLayout.
 * inflate builds the tree and bind looks up six children in order. It keeps iv_back, tv_confirm
 * and tv_input_email as back, confirm and inputEmail. rl_header and the two pin hint texts must
 * also be present, and the first absent id makes bind throw with its name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityForgetPincodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView confirm;

  /**
   * From tv_input_email, typed as a plain TextView.
   */
  @NonNull
  public final TextView inputEmail;

  public ActivityForgetPincodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView back, @NonNull TextView confirm, @NonNull TextView inputEmail) {
    this.rootView = rootView;
    this.back = back;
    this.confirm = confirm;
    this.inputEmail = inputEmail;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true it must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.activity_forget_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPincodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.iv_back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.ViewIds.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.ViewIds.tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.ViewIds.tv_input_email;
      TextView inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      // tv_pin_hint_first and tv_pin_hint_second must both exist even though neither is kept as a
      // field.
      id = R.ViewIds.tv_pin_hint_first;
      TextView tvPinHintFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvPinHintFirst == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pin_hint_second;
      TextView tvPinHintSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPinHintSecond == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityForgetPincodeBinding((RelativeLayout) rootView, back, confirm, inputEmail);
    }
    // For example, if only tv_pin_hint_second is missing, every earlier lookup succeeds and the
    // message names tv_pin_hint_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
