/*
 * Wraps the layout_page_view layout, a RelativeLayout holding a ReadHorView and a ReadScrollView,
 * so callers reach both reading views as typed fields. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up both children, throws if one is absent, and
 * otherwise stores the root and the two children together.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.business.book.read.ui.ReadHorView;
import com.health.luna.business.book.read.ui.ReadScrollView;

public final class LayoutPageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ReadHorView readHorView;

  @NonNull
  public final ReadScrollView readScrollView;

  public LayoutPageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ReadHorView readHorView, @NonNull ReadScrollView readScrollView) {
    this.rootView = rootView;
    this.readHorView = readHorView;
    this.readScrollView = readScrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no layout parameters from a container, and the root is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the parent only supplies layout parameters.
    // Attachment happens on the next lines, which need a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageViewBinding bind(@NonNull View rootView) {
    // Report the first required child view that is missing.
    int id;
    // Children are checked as rhView, then rsView. If rhView is found but rsView is not, id
    // already holds R.id.rsView when the block breaks, so the exception message names rsView.
    missingId: {
      id = R.id.rhView;
      ReadHorView readHorView = ViewBindings.findChildViewById(rootView, id);
      if (readHorView == null) {
        break missingId;
      }

      id = R.id.rsView;
      ReadScrollView readScrollView = ViewBindings.findChildViewById(rootView, id);
      if (readScrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout.
      return new LayoutPageViewBinding((RelativeLayout) rootView, readHorView, readScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
