/*
 * Inflates the chat receiver item layout, checks that its child views exist, and keeps only the
 * root ConstraintLayout. bind walks the IDs in a fixed order. The two included sub-layouts, ad and
 * netError, are each handed to their own binding class's bind as soon as they are found. Any
 * lookup that returns null ends the walk and throws with that ID's resource name.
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
import com.health.luna.business.sleep.zalvonor.view.ZalvoNorMessageAllItem;

/** A view binding for a layout file */
public final class ItemZalvoNorChatReceiverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  public static @NonNull ItemZalvoNorChatReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull ItemZalvoNorChatReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; a true attachToParent with a null parent fails at
    // addView.
    @NonNull View root = inflater.inflate(R.layout.item_ai_analyst_chat_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull ItemZalvoNorChatReceiverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad;
      View ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception from it surfaces ahead
      // of a later missing ID; its returned binding is not kept.
      ItemAiDoctorChatRecevierAdSleepBinding.bind(ad);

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

      // The generic lookup casts to the variable's type, so a view of a different class under this
      // ID throws ClassCastException instead of breaking out.
      id = R.id.messageReceiverView;
      ZalvoNorMessageAllItem messageReceiverView = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiverView == null) {
        break missingId;
      }

      id = R.id.netError;
      View netError = ViewBindings.findChildViewById(rootView, id);
      if (netError == null) {
        break missingId;
      }
      // Same pattern as the ad include: the error view is passed to its own binding class, after
      // every other child lookup has succeeded.
      ItemAiDoctorChatRecevierNetErrorSleepBinding.bind(netError);

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ItemZalvoNorChatReceiverBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public ItemZalvoNorChatReceiverBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  public final @NonNull View getRoot() {
    return root;
  }
}
