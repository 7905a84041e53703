/*
 * Same shape as the plain playlist header binding, but for
 * item_music_playlist_dialog_header_sleep: a FrameLayout root whose iv_music_timer and
 * tv_music_timer children are looked up by bind and stored as public fields.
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

public final class ItemMusicPlaylistDialogHeaderSleepBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivMusicTimer;

  @NonNull
  public final TextView tvMusicTimer;

  public ItemMusicPlaylistDialogHeaderSleepBinding(@NonNull FrameLayout rootView,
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
  public static ItemMusicPlaylistDialogHeaderSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicPlaylistDialogHeaderSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_music_playlist_dialog_header_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicPlaylistDialogHeaderSleepBinding bind(@NonNull View rootView) {
    // id tracks the view being checked so a missing one can be reported.
    int id;
    // Lookups run in field order and id is updated before each, so a break reports the first
    // absent view. For example, if iv_music_timer is present but tv_music_timer is missing, the
    // message names tv_music_timer.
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

      // Both views are known to be non-null here, matching the @NonNull fields.
      return new ItemMusicPlaylistDialogHeaderSleepBinding((FrameLayout) rootView, ivMusicTimer,
          tvMusicTimer);
    }
    // getResourceName turns the int id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
