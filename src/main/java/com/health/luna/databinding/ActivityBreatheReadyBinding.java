/*
 * Binds the breathe-ready screen layout to typed view references. Both inflate overloads end in
 * bind, and a root that is already inflated can go to bind directly. bind finds each required
 * child by id in a fixed order and wraps the ad slot in its own nested binding. If every child is
 * found it builds the instance through the constructor; otherwise it throws rather than return a
 * partial binding.
 */
package com.health.luna.databinding;

import poly.ad.databinding.LayoutNative1PlaceholderBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityBreatheReadyBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the same object getRoot returns; bind casts the root to
   * ConstraintLayout, so the layout root must be of that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView askIcon;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final LottieAnimationView breatheAnimation;

  @NonNull
  public final AppCompatTextView durationOne;

  @NonNull
  public final AppCompatTextView durationTwo;

  @NonNull
  public final AppCompatTextView durationThree;

  @NonNull
  public final AppCompatTextView selectText;

  @NonNull
  public final AppCompatTextView startText;

  @NonNull
  public final BoldTextView typeText;

  /**
   * Held as a nested binding rather than a raw View, so callers reach the ad slot's contents
   * through that binding object.
   */
  @NonNull
  public final LayoutNative1PlaceholderBinding adPlaceholder;

  /**
   * Only stores the references it is given and does no lookups or checks, so direct callers must
   * pass views taken from one layout.
   */
  public ActivityBreatheReadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView askIcon, @NonNull AppCompatImageView backIcon,
      @NonNull ImageView bgImage, @NonNull AppCompatImageView settingIcon,
      @NonNull LottieAnimationView breatheAnimation, @NonNull AppCompatTextView durationOne,
      @NonNull AppCompatTextView durationTwo, @NonNull AppCompatTextView durationThree,
      @NonNull AppCompatTextView selectText, @NonNull AppCompatTextView startText,
      @NonNull BoldTextView typeText, @NonNull LayoutNative1PlaceholderBinding adPlaceholder) {
    this.rootView = rootView;
    this.askIcon = askIcon;
    this.backIcon = backIcon;
    this.bgImage = bgImage;
    this.settingIcon = settingIcon;
    this.breatheAnimation = breatheAnimation;
    this.durationOne = durationOne;
    this.durationTwo = durationTwo;
    this.durationThree = durationThree;
    this.selectText = selectText;
    this.startText = startText;
    this.typeText = typeText;
    this.adPlaceholder = adPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreatheReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // in a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreatheReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than
    // parent; a non-null parent still lets the root's layout parameters be built for that parent's
    // type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_breathe_ready, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreatheReadyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, so reaching the code after it means a
    // required child was missing.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the failing id; for
      // example, a missing iv_back leaves id at R.ViewIds.iv_back, and the error names that view.
      id = R.ViewIds.iv_ask;
      AppCompatImageView askIcon = ViewBindings.findChildViewById(rootView, id);
      if (askIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_setting;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.ViewIds.lav_breathe;
      LottieAnimationView breatheAnimation = ViewBindings.findChildViewById(rootView, id);
      if (breatheAnimation == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dur1;
      AppCompatTextView durationOne = ViewBindings.findChildViewById(rootView, id);
      if (durationOne == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dur2;
      AppCompatTextView durationTwo = ViewBindings.findChildViewById(rootView, id);
      if (durationTwo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dur3;
      AppCompatTextView durationThree = ViewBindings.findChildViewById(rootView, id);
      if (durationThree == null) {
        break missingId;
      }

      id = R.ViewIds.tv_select;
      AppCompatTextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_start;
      AppCompatTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_type;
      BoldTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.ViewIds.view_ad;
      View adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }
      // The ad slot is found as a plain View and then passed to the nested binding's own bind, so
      // that binding is built from this same subtree.
      LayoutNative1PlaceholderBinding binding_adPlaceholder = LayoutNative1PlaceholderBinding.bind(adPlaceholder);

      return new ActivityBreatheReadyBinding((ConstraintLayout) rootView, askIcon, backIcon,
          bgImage, settingIcon, breatheAnimation, durationOne, durationTwo, durationThree,
          selectText, startText, typeText, binding_adPlaceholder);
    }
    // Converts the failed id into its full resource name for the message, so the exception reports
    // only the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
