/*
 * Wraps the item_remind_meditation layout, whose root must be a MeditationHorView; callers use the
 * typed rootView field to reach that custom view. The inflate overloads and bind form one chain,
 * and bind checks only for a null root before casting.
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

public final class ItemRemindMeditationBinding implements ViewBinding {
  @NonNull
  public final MeditationHorView rootView;

  public ItemRemindMeditationBinding(@NonNull MeditationHorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload reaches here with a null parent, so the view is inflated with
    // default layout params and never attached.
    View root = inflater.inflate(R.layout.item_remind_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindMeditationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRemindMeditationBinding((MeditationHorView) rootView);
  }
}
