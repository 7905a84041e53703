/*
 * Wraps the dialog_step_target_complete layout in typed references for a dialog shown when a step
 * target is completed. It holds a progress arc, calorie and distance values with their unit
 * labels, and not-now and share actions. The inflate overloads inflate the layout and pass its
 * root to bind, which checks fifteen child IDs in a fixed order. Nine of those views are kept as
 * fields next to the ConstraintLayout root. The logo, QR code image, success icon, the two value
 * rows and the success title are required but reachable only through the root. The first missing
 * ID stops binding with an exception naming it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.step.StepArcProgressBar;

public final class DialogStepTargetCompleteBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ConstraintLayout, so the layout's root element must be that
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under cl_content, a container inside the root and distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Found under the pro_step ID; the local name used in bind differs from this field name.
   */
  @NonNull
  public final StepArcProgressBar progressBar;

  /**
   * Value and unit texts come in pairs: tv_kcal and tv_kcal_unit, then tv_km and tv_km_unit, each
   * pair inside the ll_kcal or ll_km row that bind also requires.
   */
  @NonNull
  public final AppCompatTextView kcalText;

  @NonNull
  public final AppCompatTextView kcalUnitText;

  @NonNull
  public final AppCompatTextView kmText;

  @NonNull
  public final AppCompatTextView kmUnitText;

  /**
   * Found under tv_not_now; shareText maps to tv_share.
   */
  @NonNull
  public final AppCompatTextView notNowText;

  @NonNull
  public final AppCompatTextView shareText;

  public DialogStepTargetCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView closeIcon,
      @NonNull StepArcProgressBar progressBar, @NonNull AppCompatTextView kcalText,
      @NonNull AppCompatTextView kcalUnitText, @NonNull AppCompatTextView kmText,
      @NonNull AppCompatTextView kmUnitText, @NonNull AppCompatTextView notNowText,
      @NonNull AppCompatTextView shareText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeIcon = closeIcon;
    this.progressBar = progressBar;
    this.kcalText = kcalText;
    this.kcalUnitText = kcalUnitText;
    this.kmText = kmText;
    this.kmUnitText = kmUnitText;
    this.notNowText = notNowText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepTargetCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStepTargetCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs, rather than
    // the parent; addView attaches it afterwards only on request and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_step_target_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepTargetCompleteBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // The logo, QR code and success icon images are each checked but not stored, so the layout
      // must keep all three.
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_success_icon;
      AppCompatImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.ll_kcal;
      // The ll_kcal and ll_km rows must exist even though callers get only the texts inside them.
      LinearLayout llKcal = ViewBindings.findChildViewById(rootView, id);
      if (llKcal == null) {
        break missingId;
      }

      id = R.id.ll_km;
      LinearLayout llKm = ViewBindings.findChildViewById(rootView, id);
      if (llKm == null) {
        break missingId;
      }

      id = R.id.pro_step;
      // The check is made as proStep and the result is handed to the constructor as progressBar.
      StepArcProgressBar proStep = ViewBindings.findChildViewById(rootView, id);
      if (proStep == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      AppCompatTextView kcalText = ViewBindings.findChildViewById(rootView, id);
      if (kcalText == null) {
        break missingId;
      }

      id = R.id.tv_kcal_unit;
      AppCompatTextView kcalUnitText = ViewBindings.findChildViewById(rootView, id);
      if (kcalUnitText == null) {
        break missingId;
      }

      id = R.id.tv_km;
      AppCompatTextView kmText = ViewBindings.findChildViewById(rootView, id);
      if (kmText == null) {
        break missingId;
      }

      id = R.id.tv_km_unit;
      AppCompatTextView kmUnitText = ViewBindings.findChildViewById(rootView, id);
      if (kmUnitText == null) {
        break missingId;
      }

      id = R.id.tv_not_now;
      AppCompatTextView notNowText = ViewBindings.findChildViewById(rootView, id);
      if (notNowText == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      // tv_success_title is the last check, so it is reported only when the fourteen earlier IDs
      // were all found.
      AppCompatTextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // The root is cast only after all fifteen checks pass; the constructor takes the nine kept
      // views in field order, so adding or removing a kept view means updating the checks, the
      // parameters and the fields together.
      return new DialogStepTargetCompleteBinding((ConstraintLayout) rootView, contentLayout,
          closeIcon, proStep, kcalText, kcalUnitText, kmText, kmUnitText, notNowText, shareText);
    }
    // Example: if tv_km_unit is absent but every earlier ID exists, id still holds
    // R.id.tv_km_unit, and the message names that resource while the later IDs are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
