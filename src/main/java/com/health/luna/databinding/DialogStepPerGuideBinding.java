/*
 * Wraps the dialog_step_per_guide layout in typed references for a step guide dialog. The inflate
 * overloads inflate the layout and pass its root to bind. bind requires five child IDs and then
 * keeps the close icon and the open text, under tv_open, next to the ConstraintLayout root. The
 * icon and the title are checked but not stored.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class DialogStepPerGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the iv_close ID.
   */
  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Found under the tv_open ID.
   */
  @NonNull
  public final AppCompatTextView openText;

  /**
   * The tvDesc argument is not assigned to any field, so the description view is reachable only
   * through the root.
   */
  public DialogStepPerGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView openText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.openText = openText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepPerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepPerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind needs; the optional
    // addView attaches it later and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_step_per_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepPerGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      // iv_icon is required but not passed on, so removing it from the layout makes bind throw.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_open;
      AppCompatTextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes only after all five checks pass.
      return new DialogStepPerGuideBinding((ConstraintLayout) rootView, closeIcon, tvDesc,
          openText);
    }
    // Example: if tv_desc is absent, the checks for iv_close and iv_icon pass, id stays
    // R.id.tv_desc, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
