/*
 * Binds the activity_mode_select layout: for each of three choices it keeps a background image, a
 * right-hand icon and a label, plus a nested binding for an ad placeholder. Both inflate overloads
 * end in bind. bind looks up fourteen ids in order, stops at the first one that is absent and
 * throws an exception naming it. When all are found, it builds the nested binding from the view_ad
 * child and passes everything to the constructor. A returned instance therefore holds only
 * non-null references.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityModeSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView menBackground;

  @NonNull
  public final AppCompatImageView menRightIcon;

  @NonNull
  public final BoldTextView menLabel;

  @NonNull
  public final AppCompatImageView preBackground;

  @NonNull
  public final AppCompatImageView preRightIcon;

  @NonNull
  public final BoldTextView preLabel;

  @NonNull
  public final AppCompatImageView pregnancyBackground;

  @NonNull
  public final AppCompatImageView pregnancyRightIcon;

  @NonNull
  public final BoldTextView pregnancyLabel;

  /**
   * A nested binding over the view_ad child, built by LayoutNative11PlaceholderBinding.bind, not a
   * plain view reference.
   */
  @NonNull
  public final LayoutNative11PlaceholderBinding adPlaceholder;

  /**
   * The parameter order is not the field order: all six images come first, then the three labels,
   * then the placeholder. Callers must follow this order, because same-typed arguments in the
   * wrong slot still compile.
   */
  public ActivityModeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView menBackground, @NonNull AppCompatImageView menRightIcon,
      @NonNull AppCompatImageView preBackground, @NonNull AppCompatImageView preRightIcon,
      @NonNull AppCompatImageView pregnancyBackground,
      @NonNull AppCompatImageView pregnancyRightIcon, @NonNull BoldTextView menLabel,
      @NonNull BoldTextView preLabel, @NonNull BoldTextView pregnancyLabel,
      @NonNull LayoutNative11PlaceholderBinding adPlaceholder) {
    this.rootView = rootView;
    this.menBackground = menBackground;
    this.menRightIcon = menRightIcon;
    this.preBackground = preBackground;
    this.preRightIcon = preRightIcon;
    this.pregnancyBackground = pregnancyBackground;
    this.pregnancyRightIcon = pregnancyRightIcon;
    this.menLabel = menLabel;
    this.preLabel = preLabel;
    this.pregnancyLabel = pregnancyLabel;
    this.adPlaceholder = adPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params, and addView does the attaching.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_mode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModeSelectBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // Any null lookup breaks to the code after this block, so id still holds the id that failed.
    missingId: {
      // iv_men, iv_pre, iv_pregnancy and tv_title must exist for bind to succeed, but the binding
      // keeps none of them.
      id = R.id.iv_men;
      AppCompatImageView ivMen = ViewBindings.findChildViewById(rootView, id);
      if (ivMen == null) {
        break missingId;
      }

      id = R.id.iv_men_bg;
      AppCompatImageView menBackground = ViewBindings.findChildViewById(rootView, id);
      if (menBackground == null) {
        break missingId;
      }

      id = R.id.iv_men_right;
      AppCompatImageView menRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (menRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      AppCompatImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.iv_pre_bg;
      AppCompatImageView preBackground = ViewBindings.findChildViewById(rootView, id);
      if (preBackground == null) {
        break missingId;
      }

      id = R.id.iv_pre_right;
      AppCompatImageView preRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (preRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_pregnancy;
      AppCompatImageView ivPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (ivPregnancy == null) {
        break missingId;
      }

      id = R.id.iv_pregnancy_bg;
      AppCompatImageView pregnancyBackground = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyBackground == null) {
        break missingId;
      }

      id = R.id.iv_pregnancy_right;
      AppCompatImageView pregnancyRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_men;
      BoldTextView menLabel = ViewBindings.findChildViewById(rootView, id);
      if (menLabel == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      BoldTextView preLabel = ViewBindings.findChildViewById(rootView, id);
      if (preLabel == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy;
      BoldTextView pregnancyLabel = ViewBindings.findChildViewById(rootView, id);
      if (pregnancyLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view_ad is fetched as a plain View because it only serves as the root handed to the nested
      // binding's bind.
      id = R.id.view_ad;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // This runs only after view_ad is known to be non-null. Any lookup failure inside the nested
      // bind is handled by that class, not by this block.
      LayoutNative11PlaceholderBinding adPlaceholder = LayoutNative11PlaceholderBinding.bind(adView);

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityModeSelectBinding((ConstraintLayout) rootView, menBackground,
          menRightIcon, preBackground, preRightIcon, pregnancyBackground, pregnancyRightIcon,
          menLabel, preLabel, pregnancyLabel, adPlaceholder);
    }
    // Example: if iv_pre_bg is the first id missing, the lookups before it succeed, the break
    // leaves id as R.id.iv_pre_bg, and the message ends with its package:id/iv_pre_bg resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
