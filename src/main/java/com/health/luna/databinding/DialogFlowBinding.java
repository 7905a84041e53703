/*
 * Binds the flow dialog layout, which holds two Lottie animation views under a FrameLayout root.
 * bind looks up R.id.lottie and then R.id.lottieFull and stores them as lottieAnimation and
 * lottieFullAnimation. It throws if either one is absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;

public final class DialogFlowBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LottieAnimationView lottieFullAnimation;

  public DialogFlowBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView lottieAnimation,
      @NonNull LottieAnimationView lottieFullAnimation) {
    this.rootView = rootView;
    this.lottieAnimation = lottieAnimation;
    this.lottieFullAnimation = lottieFullAnimation;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Unless attachToParent is true, the parent only informs the root's layout params; when it is
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static DialogFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottieFull;
      LottieAnimationView lottieFull = ViewBindings.findChildViewById(rootView, id);
      if (lottieFull == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a missing view is reported before a
      // wrong root type would be.
      return new DialogFlowBinding((FrameLayout) rootView, lottie, lottieFull);
    }
    // If lottie is missing, the message names lottie, and lottieFull is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
