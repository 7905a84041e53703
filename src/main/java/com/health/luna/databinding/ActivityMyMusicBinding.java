/*
 * Binds the activity_my_music layout to a content FrameLayout and a HomePlayControlView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the two ids in order.
 * It throws on the first id that is absent, so a returned binding never holds null views.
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

public final class ActivityMyMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final HomePlayControlView playControlView;

  public ActivityMyMusicBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull HomePlayControlView playControlView) {
    this.rootView = rootView;
    this.frame = frame;
    this.playControlView = playControlView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; addView attaches the root when asked.
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMusicBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception can name the missing view.
    int id;
    // A null lookup breaks past the return, so the throw below sees id set to the view that
    // failed.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.view_play_control;
      HomePlayControlView viewPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayControl == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityMyMusicBinding((ConstraintLayout) rootView, fl, viewPlayControl);
    }
    // Example: if fl exists but view_play_control does not, id is R.id.view_play_control here, and
    // the message names it in package:id/view_play_control form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
