/*
 * Wraps the root ConstraintLayout of the item_news_details_line_80 layout, so callers can inflate
 * the layout or adopt a view that is already inflated. Both inflate overloads lead into bind,
 * which only null-checks and casts the root, because no child view is looked up by ID.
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

public final class ItemNewsDetailsLine80Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemNewsDetailsLine80Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDetailsLine80Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsDetailsLine80Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets parent supply layout params. Attaching
    // happens by hand after that, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_news_details_line_80, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsDetailsLine80Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemNewsDetailsLine80Binding((ConstraintLayout) rootView);
  }
}
