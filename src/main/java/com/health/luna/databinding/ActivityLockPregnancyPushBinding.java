/*
 * Binds the views of the activity_lock_pregnancy_push layout to typed public fields. A caller gets
 * an instance through inflate, which inflates the layout and passes its root to bind, or by
 * calling bind directly on an existing root. bind checks fifteen ids in a fixed order and stops at
 * the first one not found beneath the root, throwing with that id's resource name. Eight text
 * views and the root become fields; the other seven views must exist but are not kept.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityLockPregnancyPushBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from tvBabyChange. Five fields share the AppCompatTextView type, so only the argument
   * order in bind keeps each one on its own view.
   */
  @NonNull
  public final AppCompatTextView babyChangeText;

  @NonNull
  public final BoldTextView cancelText;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * Bound from tvLength. The nearby tvLengthTip and ivLength are required by bind, but code can
   * reach them only by looking them up through rootView.
   */
  @NonNull
  public final AppCompatTextView lengthText;

  @NonNull
  public final AppCompatTextView motherChangeText;

  @NonNull
  public final BoldTextView openText;

  @NonNull
  public final BoldTextView titleText;

  /**
   * Bound from tvWeight. The matching tvWeightTip and ivWeight are required but kept only as local
   * variables inside bind.
   */
  @NonNull
  public final AppCompatTextView weightText;

  /**
   * Does no lookups and accepts any views. A binding built directly with this constructor skips
   * the presence checks that bind makes.
   */
  public ActivityLockPregnancyPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView babyChangeText, @NonNull BoldTextView cancelText,
      @NonNull AppCompatTextView contentText, @NonNull AppCompatTextView lengthText,
      @NonNull AppCompatTextView motherChangeText, @NonNull BoldTextView openText,
      @NonNull BoldTextView titleText, @NonNull AppCompatTextView weightText) {
    this.rootView = rootView;
    this.babyChangeText = babyChangeText;
    this.cancelText = cancelText;
    this.contentText = contentText;
    this.lengthText = lengthText;
    this.motherChangeText = motherChangeText;
    this.openText = openText;
    this.titleText = titleText;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockPregnancyPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout params
    // until the caller attaches the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockPregnancyPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the return value the new root rather than parent,
    // and bind relies on that.
    View root = inflater.inflate(R.layout.activity_lock_pregnancy_push, parent, false);
    // A null parent together with attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockPregnancyPushBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.ViewIds.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // A ConstraintLayout Guideline is a positioning helper that draws nothing, but bind still
      // requires it to be present.
      id = R.ViewIds.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // ivLength and ivWeight are checked for presence only; neither gets a field.
      id = R.ViewIds.ivLength;
      AppCompatImageView ivLength = ViewBindings.findChildViewById(rootView, id);
      if (ivLength == null) {
        break missingId;
      }

      id = R.ViewIds.ivWeight;
      AppCompatImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tvBabyChange;
      AppCompatTextView babyChangeText = ViewBindings.findChildViewById(rootView, id);
      if (babyChangeText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      BoldTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.ViewIds.tvLength;
      AppCompatTextView lengthText = ViewBindings.findChildViewById(rootView, id);
      if (lengthText == null) {
        break missingId;
      }

      // tvLengthTip, and later tvWeightTip, must exist even though the binding does not expose
      // them.
      id = R.ViewIds.tvLengthTip;
      AppCompatTextView tvLengthTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthTip == null) {
        break missingId;
      }

      id = R.ViewIds.tvMotherChange;
      AppCompatTextView motherChangeText = ViewBindings.findChildViewById(rootView, id);
      if (motherChangeText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_open;
      BoldTextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeight;
      AppCompatTextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeightTip;
      AppCompatTextView tvWeightTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTip == null) {
        break missingId;
      }

      // The argument order follows the constructor's parameters; swapping any two of the five
      // AppCompatTextView arguments would still compile.
      return new ActivityLockPregnancyPushBinding((ConstraintLayout) rootView, babyChangeText,
          cancelText, contentText, lengthText, motherChangeText, openText, titleText, weightText);
    }
    // The name is produced only for the id that caused the break. If tvWeightTip were the only
    // absent view, the message would end with an entry named tvWeightTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
