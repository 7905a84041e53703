/*
 * Binds the dialog_tip_type layout to typed fields. The layout has a FrameLayout root with a close
 * image, a RecyclerView, a shimmer container and two text views. inflate builds the tree and calls
 * bind. bind checks six ids in order and throws a NullPointerException naming the first missing
 * one. tv_open must be present but is not kept as a field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.basers.widget.BoldTextView;

/** @noinspection NullableProblems*/
public final class DialogTipTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvData;

  /**
   * The shimmer_open container, typed with the class from the imported shimmer library. The
   * layout's view under that id must be of that type.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerOpen;

  @NonNull
  public final TextView tvTimeInBed;

  @NonNull
  public final TextView tvTimeInBedTip;

  public DialogTipTypeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull RecyclerView rvData, @NonNull ShimmerFrameLayout shimmerOpen,
      @NonNull TextView tvTimeInBed, @NonNull TextView tvTimeInBedTip) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvData = rvData;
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
  public static DialogTipTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root receive layout params that match
    // the parent.
    View root = inflater.inflate(R.layout.dialog_tip_type, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipTypeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still names the id that was not found.
    int id;
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.shimmer_open;
      ShimmerFrameLayout shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      // tv_open is checked as a BoldTextView and must exist, but the result is not stored in the
      // binding.
      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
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

      // The FrameLayout cast runs only once every lookup has passed. A wrong root type then fails
      // with ClassCastException.
      return new DialogTipTypeBinding((FrameLayout) rootView, ivClose, rvData, shimmerOpen,
          tvTimeInBed, tvTimeInBedTip);
    }
    // Turns the numeric id into its resource name, for example the entry for tvTimeInBedTip if
    // that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
