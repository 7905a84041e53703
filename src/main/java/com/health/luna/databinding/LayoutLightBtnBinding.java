/*
 * Binds the light-button layout, checking that its icon and content text exist but exposing only
 * the root container; inflate always ends in bind, which throws on the first of the two views it
 * can't find.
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

public final class LayoutLightBtnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ivLight is required as a parameter but not stored, so only rootView is reachable from the
   * binding.
   */
  public LayoutLightBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLight) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root is returned rather than parent because attachToRoot is false; with
    // attachToParent true, parent has to be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.layout_light_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_light;
      AppCompatImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a ConstraintLayout.
      return new LayoutLightBtnBinding((ConstraintLayout) rootView, ivLight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
