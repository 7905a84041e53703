/*
 * Wraps the sleep-variant music list item layout in a binding whose only field is its
 * ConstraintLayout root. Both inflate overloads end in bind, and bind can also be called on a root
 * that is already inflated. bind looks up cover, new, pay status, duration and title in that order
 * and throws as soon as one is absent.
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

/**
 * Immutable once built; equality and identity come from the single root reference.
 */
public final class ItemSleepMusicListSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemSleepMusicListSleepBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMusicListSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must set layout params or add the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMusicListSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply; attachment is done by hand below.
    View root = inflater.inflate(R.layout.item_sleep_music_list_sleep, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here. The view is added
      // before bind, so if bind then fails the view is left inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMusicListSleepBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    // The break target: any failed lookup jumps past the return to the lines after the block, with
    // id still set to the failing ID.
    missingId: {
      id = R.ViewIds.iv_cover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.ViewIds.iv_new;
      AppCompatImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.ViewIds.iv_pay_status;
      AppCompatImageView ivPayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPayStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast fails if the layout root is some
      // other view type.
      return new ItemSleepMusicListSleepBinding((ConstraintLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource entry, which would
    // replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
