/*
 * Binds the item_clock_week layout, whose root is a FrameLayout containing a single week text
 * view. inflate produces the tree and calls bind. bind confirms that one child exists and wraps
 * the root. If the child is absent, it throws a NullPointerException naming its ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemClockWeekBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ItemClockWeekBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation. Passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_clock_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockWeekBinding bind(@NonNull View rootView) {
    // id holds the first required child view that is missing.
    int id;
    // With only one required child, a break here always means tv_week was not found.
    missingId: {
      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The FrameLayout cast happens after the child check. A wrong root type throws
      // ClassCastException only when tv_week exists.
      return new ItemClockWeekBinding((FrameLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
