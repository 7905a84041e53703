/*
 * Binds the home recommendation layout, whose root is a LinearLayoutCompat holding a single
 * training-course view. The inflate overloads inflate the layout resource and hand the tree to
 * bind, which looks up that one child and either builds the binding or throws naming its id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.train.widget.TrainCourseView;

public final class LayoutHomeRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Taken from the child whose id is viewTrainCourse, so the field name and the layout id differ.
   */
  @NonNull
  public final TrainCourseView trainCourseView;

  public LayoutHomeRecommendBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TrainCourseView trainCourseView) {
    this.rootView = rootView;
    this.trainCourseView = trainCourseView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      // With only one required child, the id reported on failure can only be this one.
      id = R.ViewIds.viewTrainCourse;
      TrainCourseView viewTrainCourse = ViewBindings.findChildViewById(rootView, id);
      if (viewTrainCourse == null) {
        break missingId;
      }

      // Unlike its sibling bindings, this cast expects a LinearLayoutCompat root.
      return new LayoutHomeRecommendBinding((LinearLayoutCompat) rootView, viewTrainCourse);
    }
    // The resource name gives the message a readable id instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
