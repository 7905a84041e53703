/*
 * Gives typed access to the VIP sound layout's audio-permission icon, container and text. It
 * checks the same four ids that LayoutVipReportBinding checks, but here the audio-permission views
 * are kept. ivVipBg is required but not stored, and it is looked up as a plain ImageView rather
 * than a ShapeableImageView. Both inflate overloads hand the new root to bind, which either
 * returns a complete binding or throws for the first absent id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutVipSoundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioPermissionImage;

  @NonNull
  public final LinearLayoutCompat audioPermissionLayout;

  @NonNull
  public final TextView audioPermissionText;

  public LayoutVipSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioPermissionImage,
      @NonNull LinearLayoutCompat audioPermissionLayout,
      @NonNull TextView audioPermissionText) {
    this.rootView = rootView;
    this.audioPermissionImage = audioPermissionImage;
    this.audioPermissionLayout = audioPermissionLayout;
    this.audioPermissionText = audioPermissionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so bind receives the layout root. Attaching happens
    // separately below, and only when parent is non-null.
    View root = inflater.inflate(R.layout.layout_vip_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipSoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order ivAudioPermission, ivVipBg, llyAudioPermission, tvAudioPermission.
    // The first null result breaks here with id set to that view.
    missingId: {
      id = R.ViewIds.ivAudioPermission;
      ImageView audioPermissionImage = ViewBindings.findChildViewById(rootView, id);
      if (audioPermissionImage == null) {
        break missingId;
      }

      // Its presence is enforced, but its reference is dropped once this check passes.
      id = R.ViewIds.ivVipBg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.ViewIds.llyAudioPermission;
      LinearLayoutCompat audioPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPermissionLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tvAudioPermission;
      TextView audioPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (audioPermissionText == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so missing views are reported first.
      return new LayoutVipSoundBinding((ConstraintLayout) rootView, audioPermissionImage,
          audioPermissionLayout, audioPermissionText);
    }
    // The exception message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
