/*
 * Binds the dream aichat entry layout, a ConstraintLayout root with a shapeable background image
 * and a robot image. The inflate overloads delegate to bind, which looks up the background first
 * and the robot second, and throws with the missing id if either is absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutDreamAichatEnterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAidoctorBg;

  @NonNull
  public final ImageView ivRobot;

  /**
   * The constructor takes the robot image first, then the root, then the background. This differs
   * from the field order, so callers must match argument positions and not the field layout.
   */
  public LayoutDreamAichatEnterBinding(@NonNull ImageView ivRobot,
      @NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivAidoctorBg) {
    this.rootView = rootView;
    this.ivAidoctorBg = ivAidoctorBg;
    this.ivRobot = ivRobot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDreamAichatEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDreamAichatEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dream_aichat_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDreamAichatEnterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when both images are absent: the background's.
      id = R.ViewIds.iv_aidoctor_bg;
      ShapeableImageView ivAidoctorBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAidoctorBg == null) {
        break missingId;
      }

      id = R.ViewIds.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      // The arguments are passed in that constructor order, and the root is cast only after both
      // lookups succeed.
      return new LayoutDreamAichatEnterBinding(ivRobot, (ConstraintLayout) rootView, ivAidoctorBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
