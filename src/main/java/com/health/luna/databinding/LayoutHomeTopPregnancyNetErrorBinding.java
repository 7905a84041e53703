/*
 * Binds the pregnancy network-error layout. inflate builds it from
 * R.layout.layout_home_top_pregnancy_net_error, and bind checks for its error image and its error
 * text. Only the text is exposed, through tvNetError, alongside the ConstraintLayout root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeTopPregnancyNetErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView tvNetError;

  public LayoutHomeTopPregnancyNetErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView tvNetError) {
    this.rootView = rootView;
    this.tvNetError = tvNetError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopPregnancyNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopPregnancyNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params. Adding to it happens only when
    // attachToParent is true, and a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_top_pregnancy_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopPregnancyNetErrorBinding bind(@NonNull View rootView) {
    int id;
    // ivNetError is checked first, so if both views are missing the message names ivNetError.
    missingId: {
      id = R.id.ivNetError;
      AppCompatImageView ivNetError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetError == null) {
        break missingId;
      }

      id = R.id.tvNetError;
      BoldTextView tvNetError = ViewBindings.findChildViewById(rootView, id);
      if (tvNetError == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type makes the cast throw
      // ClassCastException.
      return new LayoutHomeTopPregnancyNetErrorBinding((ConstraintLayout) rootView, tvNetError);
    }
    // Converts the failing id to its resource name, such as one ending in id/tvNetError, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
