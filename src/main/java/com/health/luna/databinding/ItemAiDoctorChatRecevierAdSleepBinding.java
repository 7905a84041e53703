/*
 * Binds the sleep variant of the ad and payment prompt. It inflates its own layout resource but
 * requires the same five ids as the ad block binding: the pay and stop icons, the two action rows
 * and the tip text. bind wraps the root once every id is present and otherwise throws, naming the
 * first missing one.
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
public final class ItemAiDoctorChatRecevierAdSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemAiDoctorChatRecevierAdSleepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiDoctorChatRecevierAdSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierAdSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_doctor_chat_recevier_ad_sleep, parent, false);
    // Attaching happens after inflation with attachToRoot false, so bind receives the layout's
    // root rather than the parent. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiDoctorChatRecevierAdSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPay;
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

      // Reached only when all five lookups succeed, and the ConstraintLayout cast comes after the
      // id checks.
      return new ItemAiDoctorChatRecevierAdSleepBinding((ConstraintLayout) rootView);
    }
    // id is the last one assigned before the break, for example llyPlayAd when the first two views
    // exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
