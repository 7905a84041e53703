/*
 * Wraps the item_remind_morning_news layout, whose root must be a SleepMorningNewsView. bind
 * verifies no children: it rejects null and casts the root. Because inflate always ends in bind,
 * the typed rootView field is the only handle the binding offers.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.view.SleepMorningNewsView;

public final class ItemRemindMorningNewsBinding implements ViewBinding {
  @NonNull
  public final SleepMorningNewsView rootView;

  public ItemRemindMorningNewsBinding(@NonNull SleepMorningNewsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindMorningNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindMorningNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. When attachToParent is true, the addView below attaches it,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_remind_morning_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindMorningNewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRemindMorningNewsBinding((SleepMorningNewsView) rootView);
  }
}
