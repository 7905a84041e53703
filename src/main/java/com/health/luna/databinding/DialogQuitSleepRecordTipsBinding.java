/*
 * Ties the views of the dialog_quit_sleep_record_tips layout to typed fields: a close image, a
 * shimmer container, a save row and a give-up text. Either inflate overload inflates the layout
 * and calls bind, which searches for each required child by ID in order and either returns a
 * filled binding or throws naming the first absent ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.basers.widget.BoldTextView;

public final class DialogQuitSleepRecordTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names differ from the layout IDs: closeButton is iv_close, continueLayout is
   * ll_continue, saveLayout is ll_save and giveUpButton is tv_giveup.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ShimmerFrameLayout continueLayout;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final BoldTextView giveUpButton;

  public DialogQuitSleepRecordTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ShimmerFrameLayout continueLayout,
      @NonNull LinearLayout saveLayout, @NonNull BoldTextView giveUpButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.continueLayout = continueLayout;
    this.saveLayout = saveLayout;
    this.giveUpButton = giveUpButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuitSleepRecordTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuitSleepRecordTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below.
    View root = inflater.inflate(R.layout.dialog_quit_sleep_record_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuitSleepRecordTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.ll_continue;
      ShimmerFrameLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.ViewIds.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      // tv_cancel must be present or bind throws, yet it is not passed to the constructor, so this
      // binding gives no access to it.
      id = R.ViewIds.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_giveup;
      BoldTextView tvGiveup = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all five lookups succeed. A wrong root
      // type therefore surfaces as ClassCastException, and only when every ID is present.
      return new DialogQuitSleepRecordTipsBinding((LinearLayout) rootView, ivClose, llContinue,
          llSave, tvGiveup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
