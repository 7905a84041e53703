/*
 * Binds the second AI doctor home layout to a holder that exposes its root, a content container
 * and a Lottie animation view. The content container is not looked up by ID: bind casts the root
 * itself, so clAiContent and rootView refer to the same object. Only lottieRobot is searched for,
 * and bind throws if it is absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;

public final class LayoutHomeAiDoctor2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAiContent;

  @NonNull
  public final LottieAnimationView lottieRobot;

  public LayoutHomeAiDoctor2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAiContent, @NonNull LottieAnimationView lottieRobot) {
    this.rootView = rootView;
    this.clAiContent = clAiContent;
    this.lottieRobot = lottieRobot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeAiDoctor2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeAiDoctor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_ai_doctor2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeAiDoctor2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout doubles as the content container.
      ConstraintLayout clAiContent = (ConstraintLayout) rootView;

      id = R.ViewIds.lottieRobot;
      LottieAnimationView lottieRobot = ViewBindings.findChildViewById(rootView, id);
      // lottieRobot is the only ID ever assigned to id, so it is the only name the exception below
      // can report.
      if (lottieRobot == null) {
        break missingId;
      }

      return new LayoutHomeAiDoctor2Binding((ConstraintLayout) rootView, clAiContent, lottieRobot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
