/*
 * Checks that the meditation section's list, more text and title views exist under a given root
 * and wraps that root in a binding. bind looks the three views up in order and throws naming the
 * first missing id. The resulting object returns the root through getRoot.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeMeditationAssemblyBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Called by bind only after all three children are found, so both arguments are non-null.
   */
  public LayoutHomeMeditationAssemblyBinding(@NonNull View rootView,
      @NonNull BoldTextView moreText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMeditationAssemblyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a failed lookup leaves it naming the missing view, for
      // example R.ViewIds.tv_title when only the title is absent.
      id = R.ViewIds.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.ViewIds.tv_more;
      BoldTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutHomeMeditationAssemblyBinding(rootView, moreText);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
