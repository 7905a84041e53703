/*
 * Keeps typed references to the views of the full clock news layout. Callers either call inflate,
 * which inflates the layout and passes the root to bind, or call bind on a root they already hold.
 * bind finds each required view by id in a fixed order. It builds the binding only when all of
 * them are found, and otherwise throws with the name of the first one that is absent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityFullClockNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to this type, so a root of any other
   * class fails with a ClassCastException before the constructor runs.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final AppCompatImageView toolbarBackIcon;

  /**
   * A placeholder that is replaced by its layout when inflated. After inflation the stub is
   * removed from its parent and cannot be inflated again, so this field keeps pointing at the
   * detached stub.
   */
  @NonNull
  public final ViewStub sleepStub;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final ViewStub wakeupStub;

  public ActivityFullClockNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView toolbarBackIcon, @NonNull RelativeLayout backLayout,
      @NonNull BoldTextView titleText, @NonNull ViewStub sleepStub,
      @NonNull ViewStub wakeupStub) {
    this.rootView = rootView;
    this.toolbarBackIcon = toolbarBackIcon;
    this.backLayout = backLayout;
    this.titleText = titleText;
    this.sleepStub = sleepStub;
    this.wakeupStub = wakeupStub;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullClockNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and adds the root itself when asked. A parent, when given,
   * still supplies layout parameters for the root. parent must be non-null whenever attachToParent
   * is true, or addView fails.
   */
  @NonNull
  public static ActivityFullClockNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_clock_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullClockNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.ViewIds.iv_toolbar_back;
      AppCompatImageView toolbarBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ll_back;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.viewSleep;
      ViewStub sleepStub = ViewBindings.findChildViewById(rootView, id);
      if (sleepStub == null) {
        break missingId;
      }

      id = R.ViewIds.viewWakeup;
      ViewStub wakeupStub = ViewBindings.findChildViewById(rootView, id);
      if (wakeupStub == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ActivityFullClockNewsBinding((ConstraintLayout) rootView, toolbarBackIcon,
          backLayout, titleText, sleepStub, wakeupStub);
    }
    // Runs only after a break, so id still holds the view that was not found. For example, if the
    // title view is absent, the message carries the resource name of tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
