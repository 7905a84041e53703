/*
 * Inflates or wraps the main pregnancy loading layout, which holds a loading group, a network
 * error group and a Lottie animation, and verifies six children before building the binding. The
 * two groups and the animation become fields. The error image, loading text and refresh text are
 * looked up only to confirm they exist. Both inflate overloads end in bind, so each entry point
 * runs the same check. A missing child stops construction with a NullPointerException instead of
 * producing a partly filled binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;

public final class LayoutMainTopPregnancyLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupNetworkError;

  /**
   * Found through the lvLoading ID but exposed under the name loadingAnimation.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  /**
   * The constructor stores its arguments without checks; bind is the path that ensures each one is
   * non-null.
   */
  public LayoutMainTopPregnancyLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoading, @NonNull Group groupNetworkError,
      @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.groupNetworkError = groupNetworkError;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopPregnancyLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopPregnancyLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so parent only supplies layout params; it is
    // added to parent only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_main_top_pregnancy_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopPregnancyLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break from this labeled block skips the return and jumps to the error code, with id still
    // naming the child that was not found.
    missingId: {
      id = R.ViewIds.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.ViewIds.groupNetworkError;
      Group groupNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (groupNetworkError == null) {
        break missingId;
      }

      // ivNetworkError, tvLoading and tvRefresh are required to exist but are not passed to the
      // constructor, so code that needs them must look them up again from getRoot().
      id = R.ViewIds.ivNetworkError;
      AppCompatImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      id = R.ViewIds.lvLoading;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.ViewIds.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.ViewIds.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after all six lookups succeed.
      return new LayoutMainTopPregnancyLoadingBinding((ConstraintLayout) rootView, groupLoading,
          groupNetworkError, loadingAnimation);
    }
    // If only tvRefresh is absent, the first five lookups pass, id holds R.ViewIds.tvRefresh, and
    // the message gives that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
