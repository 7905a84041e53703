/*
 * Wraps the dialog_vip_unlock layout so callers get typed references to its close image, VIP row
 * and tip text instead of looking each one up by id. Both inflate methods build the view tree and
 * hand its root to bind. bind checks that five ids exist below the root and then keeps three of
 * those views along with the root. If any of the five is absent, bind throws a
 * NullPointerException that names that id's resource.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class DialogVipUnlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adCloseImage;

  @NonNull
  public final LinearLayoutCompat vipLayout;

  @NonNull
  public final TextView adTipText;

  /**
   * Stores the given views without any lookup or check, so a caller that skips bind must pass the
   * matching instances itself.
   */
  public DialogVipUnlockBinding(@NonNull FrameLayout rootView, @NonNull ImageView adCloseImage,
      @NonNull LinearLayoutCompat vipLayout, @NonNull TextView adTipText) {
    this.rootView = rootView;
    this.adCloseImage = adCloseImage;
    this.vipLayout = vipLayout;
    this.adTipText = adTipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params, then attaches
    // by hand on the next line; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_vip_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipUnlockBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // The lookups run in the listed order, so when several views are missing only the earliest one
    // is reported, starting with ivAd.
    missingId: {
      id = R.ViewIds.ivAd;
      // ivAd and tv_vip must be present for bind to succeed, even though the binding keeps no
      // field for either of them.
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.ViewIds.ivAdClose;
      ImageView adCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (adCloseImage == null) {
        break missingId;
      }

      id = R.ViewIds.llyVip;
      LinearLayoutCompat vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tvAdTip;
      TextView adTipText = ViewBindings.findChildViewById(rootView, id);
      if (adTipText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new DialogVipUnlockBinding((FrameLayout) rootView, adCloseImage, vipLayout, adTipText);
    }
    // getResourceName returns the id in package:type/entry form, and that text ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
