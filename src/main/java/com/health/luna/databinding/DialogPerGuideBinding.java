/*
 * Wraps the dialog_per_guide layout: a FrameLayout root with an icon, a ShimmerFrameLayout, two
 * AppCompatTextViews and two BoldTextViews. bind requires six ids in the order iv_icon,
 * shimmer_open, tv_desc, tvHowToOpen, tv_open, tv_title. It returns a binding holding five of
 * them, or throws a NullPointerException with the resource name of the first one it cannot find.
 * The inflate overloads only build the tree before calling bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.basers.widget.BoldTextView;

public final class DialogPerGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerOpen;

  @NonNull
  public final AppCompatTextView tvDesc;

  /**
   * Its id is tvHowToOpen in camel case, unlike the snake-case ids around it; bind looks it up as
   * R.ViewIds.tvHowToOpen, so renaming the layout id alone would make bind throw.
   */
  @NonNull
  public final AppCompatTextView tvHowToOpen;

  @NonNull
  public final BoldTextView tvTitle;

  public DialogPerGuideBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivIcon,
      @NonNull ShimmerFrameLayout shimmerOpen, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvHowToOpen, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.shimmerOpen = shimmerOpen;
    this.tvDesc = tvDesc;
    this.tvHowToOpen = tvHowToOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent used for layout parameters only;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_per_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPerGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.ViewIds.shimmer_open;
      ShimmerFrameLayout shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.ViewIds.tvHowToOpen;
      AppCompatTextView tvHowToOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToOpen == null) {
        break missingId;
      }

      // tv_open must be found for bind to succeed, but this class exposes no field for it, so a
      // layout without it fails even though no stored view is missing.
      id = R.ViewIds.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all six ids are found; a different root type then
      // throws ClassCastException instead of the missing-id exception.
      return new DialogPerGuideBinding((FrameLayout) rootView, ivIcon, shimmerOpen, tvDesc,
          tvHowToOpen, tvTitle);
    }
    // With iv_icon absent the block breaks at the first check, so the message names iv_icon
    // whatever else is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
