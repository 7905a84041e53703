/*
 * Binds the item_story_chapter layout: inflate builds it and bind checks, in order, for an icon
 * image, a Lottie animation view, a duration text and a name text before wrapping the
 * ConstraintLayout root. The first missing child aborts binding with a NullPointerException naming
 * its resource.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;

public final class ItemStoryChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemStoryChapterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attach is false; attaching happens below by hand
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_story_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, ViewIds.iv_icon);
      if (ivIcon == null) {
        id = ViewIds.iv_icon;
        break missingId;
      }

      LottieAnimationView ivIconAnim = ViewBindings.findChildViewById(rootView, ViewIds.iv_icon_anim);
      if (ivIconAnim == null) {
        id = ViewIds.iv_icon_anim;
        break missingId;
      }

      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, ViewIds.tv_duration);
      if (tvDuration == null) {
        id = ViewIds.tv_duration;
        break missingId;
      }

      // This ID is taken from a different R class than the other three lookups, yet it is searched
      // for in the same root in the same way.
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView,
          com.tradplus.crosspro.R.id_2.tv_name);
      if (tvName == null) {
        id = com.tradplus.crosspro.R.id_2.tv_name;
        break missingId;
      }

      // Reached only when all four children exist; a root of another type then fails the cast with
      // ClassCastException.
      return new ItemStoryChapterBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
