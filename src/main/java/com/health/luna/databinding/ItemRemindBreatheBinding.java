/*
 * Wraps the item_remind_breathe layout, whose root element must be a SleepBreatheView. inflate
 * creates the view detached, adds it to the parent only when asked, and passes it to bind, which
 * performs no child lookups.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.view.SleepBreatheView;

public final class ItemRemindBreatheBinding implements ViewBinding {
  @NonNull
  public final SleepBreatheView rootView;

  public ItemRemindBreatheBinding(@NonNull SleepBreatheView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindBreatheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindBreatheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_remind_breathe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindBreatheBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView before the cast is
    // reached. Otherwise, a root that is not a SleepBreatheView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRemindBreatheBinding((SleepBreatheView) rootView);
  }
}
