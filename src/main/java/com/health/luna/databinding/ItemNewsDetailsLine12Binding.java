/*
 * Binds the item_news_details_line_12 layout, which has nothing to look up: inflate creates the
 * root, and bind only checks for null and casts it to ConstraintLayout.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;

public final class ItemNewsDetailsLine12Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNewsDetailsLine12Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailsLine12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailsLine12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_news_details_line_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate ends here, so the cast in bind decides whether the layout's root type is
    // accepted.
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailsLine12Binding bind(@NonNull View rootView) {
    // Guards against null because the cast alone lets null through; the exception text is the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNewsDetailsLine12Binding((ConstraintLayout) rootView);
  }
}
