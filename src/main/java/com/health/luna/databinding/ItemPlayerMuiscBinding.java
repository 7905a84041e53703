/*
 * Binds the item_player_muisc layout, whose root view is a MusicAssemblyView, and exposes that
 * view as rootView with no child lookups.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.view.MusicAssemblyView;

public final class ItemPlayerMuiscBinding implements ViewBinding {
  @NonNull
  public final MusicAssemblyView rootView;

  public ItemPlayerMuiscBinding(@NonNull MusicAssemblyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerMuiscBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerMuiscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means root is the MusicAssemblyView itself even when a parent is
    // given; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_player_muisc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerMuiscBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException named rootView; a non-null root of another type
    // instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPlayerMuiscBinding((MusicAssemblyView) rootView);
  }
}
