/*
 * Wraps the dialog_sleep_time_tip layout in typed view references for a sleep time tip dialog.
 * Both inflate overloads inflate the layout and pass its root to bind. Callers that already hold
 * an inflated view call bind directly. bind checks that eight child IDs exist before it builds the
 * binding. Only the root, the close icon and the shimmer container are kept as fields, so the
 * other checked views must exist in the layout but can only be reached through the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.basers.widget.BoldTextView;

public final class DialogSleepTimeTipBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts the given view to
   * FrameLayout, so the layout's root element must be that type.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the ivClose ID.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Found under the shimmer_open ID.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerOpen;

  public DialogSleepTimeTipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull ShimmerFrameLayout shimmerOpen) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.shimmerOpen = shimmerOpen;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepTimeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepTimeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent, which
    // is the view bind needs. The parent still supplies layout params, and the view is added to it
    // afterwards only on request. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_sleep_time_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepTimeTipBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_open;
      ShimmerFrameLayout shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      id = R.id.tv_open;
      // tv_open is checked even though it is not stored, so a layout without it still fails to
      // bind.
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvSleepDuration;
      TextView tvSleepDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDuration == null) {
        break missingId;
      }

      id = R.id.tvSleepDurationTip;
      TextView tvSleepDurationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDurationTip == null) {
        break missingId;
      }

      id = R.id.tvSleepDurationTip2;
      TextView tvSleepDurationTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepDurationTip2 == null) {
        break missingId;
      }

      id = R.id.tvTimeInBed;
      TextView tvTimeInBed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInBed == null) {
        break missingId;
      }

      id = R.id.tvTimeInBedTip;
      TextView tvTimeInBedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInBedTip == null) {
        break missingId;
      }

      return new DialogSleepTimeTipBinding((FrameLayout) rootView, closeIcon, shimmerOpen);
    }
    // Example: if ivClose and shimmer_open are found but tv_open is not, id still holds
    // R.id.tv_open, and the message ends with that resource's full name, which ends in id/tv_open.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
