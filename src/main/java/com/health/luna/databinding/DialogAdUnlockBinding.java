/*
 * Wraps the dialog_ad_unlock layout, whose root is a FrameLayout. inflate builds the tree and
 * calls bind, which requires seven children, checked in order. bind keeps three of them in fields
 * named differently from their IDs. A missing child ends bind with an exception naming the first
 * absent ID.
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

public final class DialogAdUnlockBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from the ID ivAdClose.
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Bound from the ID llyRewardAd.
   */
  @NonNull
  public final LinearLayoutCompat rewardAdLayout;

  /**
   * Bound from the ID llyVip.
   */
  @NonNull
  public final LinearLayoutCompat vipLayout;

  public DialogAdUnlockBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeImage,
      @NonNull LinearLayoutCompat rewardAdLayout, @NonNull LinearLayoutCompat vipLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.rewardAdLayout = rewardAdLayout;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so bind gets the layout's root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ad_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdUnlockBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding the ID just searched for.
    missingId: {
      // ivAd must be present but is not kept. The same holds for tvAdTip, tv_ok and tv_vip below.
      id = R.ViewIds.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.ViewIds.ivAdClose;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.ViewIds.llyRewardAd;
      LinearLayoutCompat rewardAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardAdLayout == null) {
        break missingId;
      }

      id = R.ViewIds.llyVip;
      LinearLayoutCompat vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tvAdTip;
      TextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogAdUnlockBinding((FrameLayout) rootView, closeImage, rewardAdLayout,
          vipLayout);
    }
    // For example, if llyVip is absent, id still holds its ID here. getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
