/*
 * Binds a footer whose root is a ConstraintLayout and exposes only that root. Either inflate
 * overload builds the tree from layout_train_course_footer and passes it to bind. bind requires a
 * tv_count child before it wraps the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutTrainCourseFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutTrainCourseFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrainCourseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the result is equivalent to calling the
    // three-argument overload with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrainCourseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so attachToRoot is false. When attachToParent is true,
    // addView does the attaching, and a non-null parent is then required.
    View root = inflater.inflate(R.layout.layout_train_course_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrainCourseFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_count is looked up only to prove it exists. The binding keeps no reference to it.
      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast runs only after tv_count was found. A root that is not a ConstraintLayout then
      // throws ClassCastException instead of the missing-view error.
      return new LayoutTrainCourseFooterBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
