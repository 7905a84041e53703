/*
 * Gives typed access to the activity_bg_setting layout: a back image, a RelativeLayout around a
 * GalleryViewPager, and a BoldTextView used as the save control. bind casts the root first, then
 * resolves iv_back, ll_bg, rl_gallery, tv_save and viewpager in that order. The first id it cannot
 * find ends the labeled block and is reported in a NullPointerException. Both inflate overloads
 * inflate the layout and then pass the root to bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.gallery.GalleryViewPager;
import com.ui.basers.widget.BoldTextView;

public final class ActivityBgSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  /**
   * Bound from R.id.rl_gallery.
   */
  @NonNull
  public final RelativeLayout galleryLayout;

  @NonNull
  public final BoldTextView saveText;

  @NonNull
  public final GalleryViewPager galleryPager;

  public ActivityBgSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull RelativeLayout galleryLayout,
      @NonNull BoldTextView saveText, @NonNull GalleryViewPager galleryPager) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.galleryLayout = galleryLayout;
    this.saveText = saveText;
    this.galleryPager = galleryPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below handles the attachToParent case, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_bg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBgSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the root cast runs before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException even if child views are also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      // ll_bg must exist for bind to succeed, yet no field of the binding receives it.
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.rl_gallery;
      RelativeLayout rlGallery = ViewBindings.findChildViewById(rootView, id);
      if (rlGallery == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewpager;
      GalleryViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityBgSettingBinding(rootView_, ivBack, rlGallery, tvSave, viewpager);
    }
    // id still holds the id of the failing lookup; for example, if iv_back, ll_bg and rl_gallery
    // were found but tv_save was not, the message names tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
