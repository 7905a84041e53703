/*
 * Binds the item_box_meditation layout, whose root view is a BoxMeditationView. There is no child
 * lookup: inflate builds the tree, attaches it to the parent only when asked, and bind wraps the
 * cast root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.box.view.BoxMeditationView;

public final class ItemBoxMeditationBinding implements ViewBinding {
  @NonNull
  public final BoxMeditationView rootView;

  public ItemBoxMeditationBinding(@NonNull BoxMeditationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_box_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxMeditationBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so this explicit check keeps a null root out of the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ItemBoxMeditationBinding((BoxMeditationView) rootView);
  }
}
