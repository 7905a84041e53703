/*
 * Binds the receiver chat message row: a ConstraintLayout holding the avatar, copy, share and stop
 * controls, a loading animation, the message view and two included sub-layouts. bind checks each
 * required id in turn. For the included ad and network-error blocks it calls their own bind
 * methods, so the views inside them are checked too. The returned binding is built from the root
 * alone.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.ui.aidoctor.view.AiDoctorMessageAllItem;

/**
 * @noinspection ALL
 */
public final class ItemAiDoctorChatReceiverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAiDoctorChatReceiverBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorChatReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only provides layout params. Attaching is done explicitly below, so bind
    // receives this layout's root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorChatReceiverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad;
      View ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }
      // The nested bind casts the included root to ConstraintLayout and checks ivPay, ivStop,
      // llyPlayAd, llyPlayPay and tvAdTip. A missing one throws from there with that id, not from
      // this method.
      ItemAiDoctorChatRecevierAdBinding binding_ad = ItemAiDoctorChatRecevierAdBinding.bind(ad);

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivStop;
      AppCompatImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.llyStop;
      LinearLayout llyStop = ViewBindings.findChildViewById(rootView, id);
      if (llyStop == null) {
        break missingId;
      }

      id = R.id.lottieLoading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.messageReceiverView;
      // The result is cast to the assigned type, so a view with this id that is not an
      // AiDoctorMessageAllItem fails with ClassCastException instead of the missing-id error.
      AiDoctorMessageAllItem messageReceiverView = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiverView == null) {
        break missingId;
      }

      id = R.id.netError;
      View netError = ViewBindings.findChildViewById(rootView, id);
      if (netError == null) {
        break missingId;
      }
      // Runs the network-error sub-binding, which requires ivRetry, llyNetRetry and tvNetRetry
      // inside the included layout.
      ItemAiDoctorChatRecevierNetErrorBinding binding_netError = ItemAiDoctorChatRecevierNetErrorBinding.bind(netError);

      return new ItemAiDoctorChatReceiverBinding((ConstraintLayout) rootView);
    }
    // id holds the id set just before the failing lookup, so the message names the first missing
    // view in check order, from ad through netError.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
