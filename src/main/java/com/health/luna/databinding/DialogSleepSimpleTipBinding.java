/*
 * Binds the dialog_sleep_simple_tip layout, exposing its FrameLayout root, a close image, a
 * ShimmerFrameLayout and two text views. The inflate overloads inflate the layout, optionally add
 * it to a parent, and then call bind. bind requires five ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class DialogSleepSimpleTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * shimmerOpen is typed as ShimmerFrameLayout, from the shimmer library imported above. The
   * shimmer_open view must be that class, or bind fails with ClassCastException when it assigns
   * the result.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerOpen;

  @NonNull
  public final TextView tvTimeInBed;

  @NonNull
  public final TextView tvTimeInBedTip;

  public DialogSleepSimpleTipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ShimmerFrameLayout shimmerOpen,
      @NonNull TextView tvTimeInBed, @NonNull TextView tvTimeInBedTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.shimmerOpen = shimmerOpen;
    this.tvTimeInBed = tvTimeInBed;
    this.tvTimeInBedTip = tvTimeInBedTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSleepSimpleTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into LayoutParams until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSleepSimpleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view. Attaching is done by
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_sleep_simple_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSleepSimpleTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The id constants here use camelCase (ivClose, tvTimeInBed) as well as snake_case
      // (shimmer_open, tv_open). Each constant must match its id in the layout exactly.
      id = R.ViewIds.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.shimmer_open;
      ShimmerFrameLayout shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      // tv_open must be a BoldTextView and is required, so a missing or differently typed view
      // aborts bind. The binding does not keep it.
      id = R.ViewIds.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.ViewIds.tvTimeInBed;
      TextView tvTimeInBed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInBed == null) {
        break missingId;
      }

      id = R.ViewIds.tvTimeInBedTip;
      TextView tvTimeInBedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInBedTip == null) {
        break missingId;
      }

      // The root cast runs only after all five lookups succeed, so the layout's top element must
      // be a FrameLayout.
      return new DialogSleepSimpleTipBinding((FrameLayout) rootView, ivClose, shimmerOpen,
          tvTimeInBed, tvTimeInBedTip);
    }
    // getResourceName gives the failed id's full package:type/name form. It throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
