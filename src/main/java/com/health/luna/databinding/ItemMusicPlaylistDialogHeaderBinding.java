/*
 * Binds the item_music_playlist_dialog_header layout: a FrameLayout root plus the iv_music_timer
 * image and the tv_music_timer text. The two children are kept as public fields for callers to
 * update, not just the root. bind looks up both children and throws on the first missing one, and
 * the constructor stores what it is given.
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

public final class ItemMusicPlaylistDialogHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivMusicTimer;

  @NonNull
  public final TextView tvMusicTimer;

  public ItemMusicPlaylistDialogHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivMusicTimer, @NonNull TextView tvMusicTimer) {
    this.rootView = rootView;
    this.ivMusicTimer = ivMusicTimer;
    this.tvMusicTimer = tvMusicTimer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicPlaylistDialogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicPlaylistDialogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent when it is non-null, then
    // attaches separately if requested. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_music_playlist_dialog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicPlaylistDialogHeaderBinding bind(@NonNull View rootView) {
    // id tracks the view being checked so a missing one can be reported.
    int id;
    missingId: {
      id = R.ViewIds.iv_music_timer;
      AppCompatImageView ivMusicTimer = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_music_timer);
      if (ivMusicTimer == null) {
        break missingId;
      }

      id = R.ViewIds.tv_music_timer;
      TextView tvMusicTimer = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_music_timer);
      if (tvMusicTimer == null) {
        break missingId;
      }

      // Each found view is passed in, so the fields reference the exact children located above;
      // the root must be a FrameLayout or the cast throws.
      return new ItemMusicPlaylistDialogHeaderBinding((FrameLayout) rootView, ivMusicTimer,
          tvMusicTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
