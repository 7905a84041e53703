/*
 * Binds the activity_unlock layout to typed references: four views with ids pin_first to
 * pin_fourth, a number RecyclerView, a biometric image, an error text and a forgot-PIN text. Both
 * inflate overloads route through bind. bind resolves each child by id in a fixed order and
 * returns a holder only when all are present; otherwise it throws naming the first missing id. A
 * constructed instance therefore has every field set.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityUnlockBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBiometric;

  /**
   * The four pin fields are typed as plain View, so any view class carrying these ids in the
   * layout will bind.
   */
  @NonNull
  public final View pinFirst;

  @NonNull
  public final View pinFourth;

  @NonNull
  public final View pinSecond;

  @NonNull
  public final View pinThird;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvForgetPinCode;

  /**
   * Pin views are taken in the order first, fourth, second, third, not in numeric order. All four
   * share the type View, so a positional swap would compile and bind the wrong view.
   */
  public ActivityUnlockBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBiometric,
      @NonNull View pinFirst, @NonNull View pinFourth, @NonNull View pinSecond,
      @NonNull View pinThird, @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvNumber,
      @NonNull TextView tvErrorHint, @NonNull TextView tvForgetPinCode) {
    this.rootView = rootView;
    this.ivBiometric = ivBiometric;
    this.pinFirst = pinFirst;
    this.pinFourth = pinFourth;
    this.pinSecond = pinSecond;
    this.pinThird = pinThird;
    this.rlContainer = rlContainer;
    this.rvNumber = rvNumber;
    this.tvErrorHint = tvErrorHint;
    this.tvForgetPinCode = tvForgetPinCode;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so parent must be non-null when attachToParent is true;
    // otherwise it only supplies layout params.
    View root = inflater.inflate(R.layout.activity_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_biometric;
      ImageView ivBiometric = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometric == null) {
        break missingId;
      }

      // iv_pin_lock_hint must exist for binding to succeed, although the result keeps no reference
      // to it. The same holds for tv_pin_hint further down.
      id = R.id.iv_pin_lock_hint;
      ImageView ivPinLockHint = ViewBindings.findChildViewById(rootView, id);
      if (ivPinLockHint == null) {
        break missingId;
      }

      id = R.id.pin_first;
      View pinFirst = ViewBindings.findChildViewById(rootView, id);
      if (pinFirst == null) {
        break missingId;
      }

      id = R.id.pin_fourth;
      View pinFourth = ViewBindings.findChildViewById(rootView, id);
      if (pinFourth == null) {
        break missingId;
      }

      id = R.id.pin_second;
      View pinSecond = ViewBindings.findChildViewById(rootView, id);
      if (pinSecond == null) {
        break missingId;
      }

      id = R.id.pin_third;
      View pinThird = ViewBindings.findChildViewById(rootView, id);
      if (pinThird == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_number;
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_forget_pin_code;
      TextView tvForgetPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPinCode == null) {
        break missingId;
      }

      id = R.id.tv_pin_hint;
      TextView tvPinHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPinHint == null) {
        break missingId;
      }

      // The root is cast only after every lookup. A root of the wrong type therefore surfaces as
      // ClassCastException only when all children were found.
      return new ActivityUnlockBinding((RelativeLayout) rootView, ivBiometric, pinFirst, pinFourth,
          pinSecond, pinThird, rlContainer, rvNumber, tvErrorHint, tvForgetPinCode);
    }
    // If rv_number is absent, the checks for iv_biometric through rl_container pass and the break
    // leaves id at R.id.rv_number. The message then names rv_number, and tv_error_hint and later
    // ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
