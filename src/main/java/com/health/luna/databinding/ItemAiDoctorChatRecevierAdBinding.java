/*
 * Binds the ad and payment prompt block. inflate creates it from its own layout resource, and the
 * receiver message binding also reaches bind for its included ad view. bind requires the pay icon,
 * the stop icon, two action rows and the tip text. Lookups run in a fixed order, and the first
 * absent id leaves the labeled block.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * @noinspection ALL
 */
public final class ItemAiDoctorChatRecevierAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAiDoctorChatRecevierAdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorChatRecevierAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned binding always wraps this
    // layout's root.
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPay;
      // Checks run in the order ivPay, ivStop, llyPlayAd, llyPlayPay, tvAdTip. If both ivStop and
      // tvAdTip were absent, only ivStop would be reported.
      AppCompatImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.ivStop;
      AppCompatImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.llyPlayAd;
      LinearLayout llyPlayAd = ViewBindings.findChildViewById(rootView, id);
      if (llyPlayAd == null) {
        break missingId;
      }

      id = R.id.llyPlayPay;
      LinearLayout llyPlayPay = ViewBindings.findChildViewById(rootView, id);
      if (llyPlayPay == null) {
        break missingId;
      }

      id = R.id.tvAdTip;
      TextView tvAdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTip == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported ahead of
      // a root that is not a ConstraintLayout.
      return new ItemAiDoctorChatRecevierAdBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
