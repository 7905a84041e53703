/*
 * Binds the activity_permission_audio_desc layout to three typed child views plus its root. The
 * inflate overloads inflate the layout and pass the root to bind. bind checks five ids in order
 * and throws on the first one it does not find. ivPermRecord and tv_open must exist but are not
 * kept in fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ui.basers.widget.BoldTextView;

public final class ActivityPermissionAudioDescBinding implements ViewBinding {
  /**
   * The inflated root; bind requires it to be a ConstraintLayout and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final ShimmerFrameLayout shimmerOpen;

  @NonNull
  public final TextView tvNoMicrophoneAccess;

  /**
   * Takes the views as given; only bind checks that they exist.
   */
  public ActivityPermissionAudioDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSkip, @NonNull ShimmerFrameLayout shimmerOpen,
      @NonNull TextView tvNoMicrophoneAccess) {
    this.rootView = rootView;
    this.ivSkip = ivSkip;
    this.shimmerOpen = shimmerOpen;
    this.tvNoMicrophoneAccess = tvNoMicrophoneAccess;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionAudioDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionAudioDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching happens in the next step, and only
    // on request.
    View root = inflater.inflate(R.layout.activity_permission_audio_desc, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionAudioDescBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block, skipping the return. If ivPermRecord, the first id
    // checked, is missing, the message names it before any other view is examined.
    missingId: {
      id = R.id.ivPermRecord;
      AppCompatImageView ivPermRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivPermRecord == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.shimmer_open;
      ShimmerFrameLayout shimmerOpen = ViewBindings.findChildViewById(rootView, id);
      if (shimmerOpen == null) {
        break missingId;
      }

      id = R.id.tvNoMicrophoneAccess;
      TextView tvNoMicrophoneAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMicrophoneAccess == null) {
        break missingId;
      }

      id = R.id.tv_open;
      BoldTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed.
      return new ActivityPermissionAudioDescBinding((ConstraintLayout) rootView, ivSkip,
          shimmerOpen, tvNoMicrophoneAccess);
    }
    // The failed id is turned into its resource name so that the exception identifies the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
