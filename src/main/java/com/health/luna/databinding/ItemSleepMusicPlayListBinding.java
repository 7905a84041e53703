/*
 * Binds the sleep music play list item layout, whose root is a LinearLayout. Callers inflate
 * through either inflate overload or pass an existing root to bind. bind requires four children:
 * an animation view, a playing icon, and duration and title text. The binding it returns exposes
 * only the root.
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
 * The single field is the root; children are found by ID during bind and are not kept.
 */
public final class ItemSleepMusicPlayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSleepMusicPlayListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepMusicPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout_ attributes are therefore not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepMusicPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sleep_music_play_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException, before any
      // child check runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepMusicPlayListBinding bind(@NonNull View rootView) {
    // Checks each required child in turn; the first one missing is reported by its resource name.
    int id;
    // The block holds the four lookups in a fixed order; id is reassigned before each one, so a
    // break leaves the first missing ID in id.
    missingId: {
      id = R.ViewIds.iv_icon_anim;
      // findChildViewById searches only below rootView, so an ID set on the root itself is not
      // found.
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

      // The cast assumes the layout root is a LinearLayout; anything else throws
      // ClassCastException.
      return new ItemSleepMusicPlayListBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the prefix with a name of the form package:id/entry, for example ending in
    // id/tv_duration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
