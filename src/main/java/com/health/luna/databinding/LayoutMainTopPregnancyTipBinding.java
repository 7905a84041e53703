/*
 * Wraps the pregnancy tip layout, whose root is itself an AppCompatTextView, so bind looks up no
 * children and only casts the root.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class LayoutMainTopPregnancyTipBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView rootView;

  /**
   * Only rootView is stored; the tipText argument is accepted but not assigned to any field.
   */
  public LayoutMainTopPregnancyTipBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tipText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopPregnancyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopPregnancyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can supply layout params, then adds the view to parent
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_top_pregnancy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopPregnancyTipBinding bind(@NonNull View rootView) {
    // Fails fast with a NullPointerException whose message is "rootView" instead of failing later
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not an AppCompatTextView; the same
    // view is then passed as both constructor arguments.
    AppCompatTextView tipText = (AppCompatTextView) rootView;

    return new LayoutMainTopPregnancyTipBinding((AppCompatTextView) rootView, tipText);
  }
}
