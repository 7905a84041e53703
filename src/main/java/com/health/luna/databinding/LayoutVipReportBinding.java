/*
 * Gives typed access to the VIP report layout's background image and its two LinearLayoutCompat
 * containers, one for audio permission and one for VIP content. bind checks five ids in a fixed
 * order. The audio-permission icon and text must exist, but the binding does not store them. The
 * inflate overloads differ only in whether the result is added to a parent, and both return the
 * output of bind on the new root.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutVipReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up as ShapeableImageView, so the layout's ivVipBg must be that class or a subclass of
   * it.
   */
  @NonNull
  public final ShapeableImageView vipBgImage;

  @NonNull
  public final LinearLayoutCompat audioPermissionLayout;

  @NonNull
  public final LinearLayoutCompat vipLayout;

  public LayoutVipReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView vipBgImage,
      @NonNull LinearLayoutCompat audioPermissionLayout,
      @NonNull LinearLayoutCompat vipLayout) {
    this.rootView = rootView;
    this.vipBgImage = vipBgImage;
    this.audioPermissionLayout = audioPermissionLayout;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that bind gets the inflated root. The parent only supplies layout
    // params unless attachToParent asks for addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_vip_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks out with id unchanged, so the exception names that view and no
    // later ids are checked.
    missingId: {
      // Checked first and required, but not passed to the constructor. If this view and llyVip are
      // both missing, only ivAudioPermission is reported.
      id = R.ViewIds.ivAudioPermission;
      ImageView ivAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioPermission == null) {
        break missingId;
      }

      id = R.ViewIds.ivVipBg;
      ShapeableImageView vipBgImage = ViewBindings.findChildViewById(rootView, id);
      if (vipBgImage == null) {
        break missingId;
      }

      id = R.ViewIds.llyAudioPermission;
      LinearLayoutCompat audioPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPermissionLayout == null) {
        break missingId;
      }

      id = R.ViewIds.llyVip;
      LinearLayoutCompat vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // This last check also gates construction without being stored.
      id = R.ViewIds.tvAudioPermission;
      TextView tvAudioPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioPermission == null) {
        break missingId;
      }

      // The cast follows all five checks, so a missing view is always reported before a wrong root
      // type is.
      return new LayoutVipReportBinding((ConstraintLayout) rootView, vipBgImage,
          audioPermissionLayout, vipLayout);
    }
    // Resolves the integer id to a readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
