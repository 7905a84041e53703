/*
 * Wraps the privacy-protection screen's inflated layout and gives typed final references to its
 * back icon, header, biometric and update rows, two switches and a divider line. inflate builds
 * the view tree from the layout resource and hands it to bind. bind looks up every required
 * descendant by id, then either builds the holder or throws an exception naming the first id it
 * could not find. getRoot returns the root LinearLayout, so a caller can set that as content and
 * then work with the public fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityPrivacyProtectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlBiometricContainer;

  @NonNull
  public final RelativeLayout rlUpdateContainer;

  @NonNull
  public final RelativeLayout rlUpdateEmailContainer;

  @NonNull
  public final RelativeLayout rlUpdatePincodeContainer;

  @NonNull
  public final SwitchCompat switchBiometric;

  @NonNull
  public final SwitchCompat switchPinCode;

  @NonNull
  public final View viewLine;

  /**
   * Only stores the references, with no lookup or null check, so normally it is reached through
   * bind, which has already confirmed that each argument was found.
   */
  public ActivityPrivacyProtectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llHeader,
      @NonNull RelativeLayout rlBiometricContainer, @NonNull RelativeLayout rlUpdateContainer,
      @NonNull RelativeLayout rlUpdateEmailContainer,
      @NonNull RelativeLayout rlUpdatePincodeContainer, @NonNull SwitchCompat switchBiometric,
      @NonNull SwitchCompat switchPinCode, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.rlBiometricContainer = rlBiometricContainer;
    this.rlUpdateContainer = rlUpdateContainer;
    this.rlUpdateEmailContainer = rlUpdateEmailContainer;
    this.rlUpdatePincodeContainer = rlUpdatePincodeContainer;
    this.switchBiometric = switchBiometric;
    this.switchPinCode = switchPinCode;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only supplies layout params. Attaching is
    // done separately by addView, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_privacy_protection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyProtectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the same error path with id still holding
    // the id that failed. Lookups run in this order, so the first missing view is the one
    // reported.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // This view must be present for bind to succeed, yet no field keeps it, so removing it from
      // the layout makes bind throw.
      id = R.id.iv_second_right_icon;
      ImageView ivSecondRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondRightIcon == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.rl_biometric_container;
      RelativeLayout rlBiometricContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBiometricContainer == null) {
        break missingId;
      }

      // Like iv_second_right_icon, rl_pin_container is required but not stored in the holder.
      id = R.id.rl_pin_container;
      RelativeLayout rlPinContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPinContainer == null) {
        break missingId;
      }

      id = R.id.rl_update_container;
      RelativeLayout rlUpdateContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateContainer == null) {
        break missingId;
      }

      id = R.id.rl_update_email_container;
      RelativeLayout rlUpdateEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateEmailContainer == null) {
        break missingId;
      }

      id = R.id.rl_update_pincode_container;
      RelativeLayout rlUpdatePincodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePincodeContainer == null) {
        break missingId;
      }

      id = R.id.switch_biometric;
      SwitchCompat switchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometric == null) {
        break missingId;
      }

      id = R.id.switch_pin_code;
      SwitchCompat switchPinCode = ViewBindings.findChildViewById(rootView, id);
      if (switchPinCode == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups pass, so a root of another
      // type fails here with a ClassCastException rather than the missing-view message.
      return new ActivityPrivacyProtectionBinding((LinearLayout) rootView, ivBack, llHeader,
          rlBiometricContainer, rlUpdateContainer, rlUpdateEmailContainer,
          rlUpdatePincodeContainer, switchBiometric, switchPinCode, viewLine);
    }
    // For example, if rl_pin_container is absent, id stays R.id.rl_pin_container and the message
    // ends with its full resource name in package:id/rl_pin_container form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
