/*
 * Gives typed access to three children of an already-inflated view. bind looks up a top line and
 * two text views below rootView in that order and throws, naming the first one absent. Otherwise
 * it stores them together with the root unchanged. There is no inflate method, so the caller must
 * inflate or locate the view itself.
 */
package com.health.luna.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutSysarioCycleDataAssembleBinding implements ViewBinding {

  @NonNull
  public final View rootView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvEndValues;

  @NonNull
  public final TextView tvStart;

  public LayoutSysarioCycleDataAssembleBinding(@NonNull View rootView, @NonNull View topLine,
      @NonNull TextView tvEndValues, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.tvEndValues = tvEndValues;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSysarioCycleDataAssembleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.ViewIds.tvEndValues;
      TextView tvEndValues = ViewBindings.findChildViewById(rootView, id);
      if (tvEndValues == null) {
        break missingId;
      }

      id = R.ViewIds.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any type of root element is accepted.
      return new LayoutSysarioCycleDataAssembleBinding(rootView, topLine, tvEndValues, tvStart);
    }
    // id still holds whichever of the three lookups failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
