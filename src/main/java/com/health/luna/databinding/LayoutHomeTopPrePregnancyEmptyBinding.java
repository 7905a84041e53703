/*
 * Binds the empty-state header layout. inflate builds it from
 * R.layout.layout_home_top_pre_pregnancy_empty, and bind looks up its edit icon, background image
 * and tip text by id. The icon and the tip are kept in fields, and binding fails fast with a
 * NullPointerException if any of the three views is absent.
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

public final class LayoutHomeTopPrePregnancyEmptyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final BoldTextView tvEditTip;

  public LayoutHomeTopPrePregnancyEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull BoldTextView tvEditTip) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvEditTip = tvEditTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopPrePregnancyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopPrePregnancyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; attaching happens on the next line, and
    // only when requested.
    View root = inflater.inflate(R.layout.layout_home_top_pre_pregnancy_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopPrePregnancyEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order ivEdit, ivEmptyBg, tvEditTip. A layout missing both ivEdit and
    // tvEditTip reports only ivEdit, because the first break ends the block.
    missingId: {
      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivEmptyBg;
      AppCompatImageView ivEmptyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBg == null) {
        break missingId;
      }

      id = R.id.tvEditTip;
      BoldTextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutHomeTopPrePregnancyEmptyBinding((ConstraintLayout) rootView, ivEdit,
          tvEditTip);
    }
    // The thrown message names the id of the last lookup attempted, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
