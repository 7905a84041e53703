/*
 * Binds the item_player_meditation layout, whose root is a MeditationHorView; bind only checks for
 * null and casts, since no child views are looked up.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.view.MeditationHorView;

public final class ItemPlayerMeditationBinding implements ViewBinding {
  @NonNull
  public final MeditationHorView rootView;

  public ItemPlayerMeditationBinding(@NonNull MeditationHorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind casts;
    // attaching, if asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_player_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerMeditationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ItemPlayerMeditationBinding((MeditationHorView) rootView);
  }
}
