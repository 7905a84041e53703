/*
 * Binds the sleep quit layout, a LinearLayout root holding a continue button and a quit text.
 * inflate builds the view tree and hands the root to bind. bind finds both children by id and
 * throws a NullPointerException that names the first one missing.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutSleepQuitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final TextView tvQuit;

  public LayoutSleepQuitBinding(@NonNull LinearLayout rootView, @NonNull Button btnContinue,
      @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSleepQuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSleepQuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the new root, not the parent, reaches bind. The root is added
    // to the parent separately, and a null parent with attachToParent set fails at addView.
    View root = inflater.inflate(R.layout.layout_sleep_quit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSleepQuitBinding bind(@NonNull View rootView) {
    int id;
    // btn_continue is tried before tv_quit, so if both are absent the message names btn_continue.
    missingId: {
      id = R.ViewIds.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new LayoutSleepQuitBinding((LinearLayout) rootView, btnContinue, tvQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
