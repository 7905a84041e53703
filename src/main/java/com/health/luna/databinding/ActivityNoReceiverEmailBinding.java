/*
 * Gives typed access to the RelativeLayout root of the activity_no_receiver_email layout and three
 * of its children. bind checks five child IDs in order but keeps only the back button and two text
 * views. The header and the first hint text must exist, yet they are not exposed.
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

public final class ActivityNoReceiverEmailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvPinHintSecond;

  /**
   * The constructor trusts its arguments; only bind confirms they were found.
   */
  public ActivityNoReceiverEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull TextView tvContactUs,
      @NonNull TextView tvPinHintSecond) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvContactUs = tvContactUs;
    this.tvPinHintSecond = tvPinHintSecond;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoReceiverEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoReceiverEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView; with false,
    // the root is returned detached.
    View root = inflater.inflate(R.layout.activity_no_receiver_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoReceiverEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The header is found only to confirm it exists and is dropped after this check, so a layout
      // without it still makes bind throw.
      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      // Like the header, the first hint text is required but not stored, while the second hint
      // text is kept.
      id = R.id.tv_pin_hint_first;
      TextView tvPinHintFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvPinHintFirst == null) {
        break missingId;
      }

      id = R.id.tv_pin_hint_second;
      TextView tvPinHintSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvPinHintSecond == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new ActivityNoReceiverEmailBinding((RelativeLayout) rootView, ivBack, tvContactUs,
          tvPinHintSecond);
    }
    // id holds the ID of the first lookup that failed, and getResourceName expands it to its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
