/*
 * Wraps the item_remind_story layout, whose root must be a StoryMixView, so the typed rootView
 * field gives direct access to it. bind does no child lookups. inflate creates the view, attaches
 * it only when asked, then calls bind.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.sleep.view.StoryMixView;

public final class ItemRemindStoryBinding implements ViewBinding {
  @NonNull
  public final StoryMixView rootView;

  public ItemRemindStoryBinding(@NonNull StoryMixView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent's layout params apply to the root, while the
    // attach decision stays with the check below.
    View root = inflater.inflate(R.layout.item_remind_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindStoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRemindStoryBinding((StoryMixView) rootView);
  }
}
