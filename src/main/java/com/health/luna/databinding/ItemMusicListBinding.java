/*
 * Binds the item_music_list layout, whose root must be a ConstraintLayout, and exposes just that
 * root through getRoot. Both inflate overloads end in bind. bind confirms that iv_cover,
 * iv_pay_status, tv_duration and tv_title all exist under the root before it constructs the
 * binding.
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
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemMusicListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemMusicListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicListBinding bind(@NonNull View rootView) {
    // id tracks the view being checked so a missing one can be reported.
    int id;
    // The labeled block is a single exit for every failed lookup: a break skips the constructor
    // and falls to the throw, carrying whichever id was last assigned.
    missingId: {
      id = R.ViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_pay_status;
      AppCompatImageView ivPayStatus = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_pay_status);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemMusicListBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
