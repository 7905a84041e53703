/*
 * Gives typed access to the container frame and the bottom music control of the
 * activity_noise_home layout. bind requires both views and returns a binding only if each is
 * found; otherwise it throws with the absent view's resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomePlayControlView;

public final class ActivityNoiseHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flyContainer;

  /**
   * A view with this ID of a type other than HomePlayControlView makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final HomePlayControlView viewBottomMusic;

  public ActivityNoiseHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flyContainer, @NonNull HomePlayControlView viewBottomMusic) {
    this.rootView = rootView;
    this.flyContainer = flyContainer;
    this.viewBottomMusic = viewBottomMusic;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoiseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoiseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached; attaching with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_noise_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoiseHomeBinding bind(@NonNull View rootView) {
    int id;
    // flyContainer is checked first, so if both views are absent the error names flyContainer.
    missingId: {
      id = R.id.flyContainer;
      FrameLayout flyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyContainer == null) {
        break missingId;
      }

      id = R.id.viewBottomMusic;
      HomePlayControlView viewBottomMusic = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMusic == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityNoiseHomeBinding((ConstraintLayout) rootView, flyContainer,
          viewBottomMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
