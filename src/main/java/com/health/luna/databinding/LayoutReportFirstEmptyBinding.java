/*
 * Binds a report layout whose LinearLayout root holds a required Space and a required TextView.
 * inflate loads the layout detached and passes it to bind, which casts the root, checks the two
 * ids, and throws naming the first one missing.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutReportFirstEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Space musicPlaceholderSpace;

  @NonNull
  public final TextView tvStart;

  /**
   * Stores views as given; only bind guarantees they are present.
   */
  public LayoutReportFirstEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull Space musicPlaceholderSpace, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.musicPlaceholderSpace = musicPlaceholderSpace;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReportFirstEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReportFirstEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_first_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportFirstEmptyBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a wrong root type fails with ClassCastException even
    // when both children exist, unlike the other bindings here, which cast last.
    LinearLayout rootLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      // Order matters for the error message: if both ids are missing, musicPlaceholderSpace is the
      // one reported.
      id = R.ViewIds.musicPlaceholderSpace;
      Space musicPlaceholderSpace = ViewBindings.findChildViewById(rootView, id);
      if (musicPlaceholderSpace == null) {
        break missingId;
      }

      id = R.ViewIds.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      return new LayoutReportFirstEmptyBinding(rootLayout, musicPlaceholderSpace, tvStart);
    }
    // id still holds the failed lookup's value because each assignment precedes its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
