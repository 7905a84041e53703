/*
 * Binds the sleep-variant play list item layout, whose root is a LinearLayout. Either inflate
 * overload inflates the layout and hands the root to bind, which can also be called directly. bind
 * checks for the animation view, playing icon, duration and title in that order and wraps the root
 * only when all four exist.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;

/**
 * Carries just the LinearLayout root; no child references are stored.
 */
public final class ItemSleepMusicPlayListSleepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSleepMusicPlayListSleepBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMusicPlayListSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMusicPlayListSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the addView call below is the only attachment path.
    View root = inflater.inflate(R.layout.item_sleep_music_play_list_sleep, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. Since the add happens first, a
      // failing bind leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMusicPlayListSleepBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    // A labelled block stands in for early returns. For example, if iv_playing is absent, the
    // break leaves id equal to R.ViewIds.iv_playing, and tv_duration and tv_title are skipped.
    missingId: {
      id = R.ViewIds.iv_icon_anim;
      LottieAnimationView ivIconAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAnim == null) {
        break missingId;
      }

      id = R.ViewIds.iv_playing;
      AppCompatImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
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

      // All four children were found, so the root is cast to LinearLayout and wrapped.
      return new ItemSleepMusicPlayListSleepBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
