/*
 * Binds fragment_video_ad_page, whose ConstraintLayout root must contain a view_ad_video child.
 * That child is bound through LayoutNativeVideoPlaceholderBinding, and the binding here exposes
 * only the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;

public final class FragmentVideoAdPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentVideoAdPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoAdPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoAdPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.fragment_video_ad_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoAdPageBinding bind(@NonNull View rootView) {
    View view;
    view = ViewBindings.findChildViewById(rootView, ViewIds.view_ad_video);
    // With a single required view there is no labelled block. A null lookup throws at once with
    // the resource name of view_ad_video.
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(ViewIds.view_ad_video);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LayoutNativeVideoPlaceholderBinding.bind(view);

    // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
    return new FragmentVideoAdPageBinding((ConstraintLayout) rootView);
  }
}
