/*
 * Wraps the item_news_info_list layout in a binding; the layout's root must itself be a
 * NewsInfoView. inflate builds the tree without attaching, then adds it to parent only when asked.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.news.NewsInfoView;

public final class ItemNewsInfoListBinding implements ViewBinding {
  @NonNull
  public final NewsInfoView rootView;

  public ItemNewsInfoListBinding(@NonNull NewsInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsInfoListBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made; the cast throws ClassCastException if the root is another type.
    return new ItemNewsInfoListBinding((NewsInfoView) rootView);
  }
}
