/*
 * Binds the news info list item, whose layout root is itself a NewsInfoView, so there are no
 * children to find and the binding is just that root. inflate creates the view and passes it to
 * bind for a null check and a cast.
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

public final class ItemPostsNewsInfoListBinding implements ViewBinding {
  @NonNull
  public final NewsInfoView rootView;

  public ItemPostsNewsInfoListBinding(@NonNull NewsInfoView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostsNewsInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostsNewsInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_posts_news_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostsNewsInfoListBinding bind(@NonNull View rootView) {
    // Fails with the message rootView on null, even though the parameter is annotated non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws a ClassCastException here.
    return new ItemPostsNewsInfoListBinding((NewsInfoView) rootView);
  }
}
