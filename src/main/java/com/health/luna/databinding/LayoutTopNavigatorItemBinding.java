/*
 * Binds the top navigator item layout, exposing two text views, `tvRed` and `tvText`, under a
 * `ConstraintLayout` root. `inflate` creates the layout and hands its root to `bind`. `bind` looks
 * up `tvRed` first, then `tvText`, and throws an exception naming the first id it cannot find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutTopNavigatorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvText;

  /**
   * `tvRed` and `tvText` share a type, so swapping the arguments compiles but binds each field to
   * the other view.
   */
  public LayoutTopNavigatorItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRed,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvRed = tvRed;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTopNavigatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopNavigatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the item view itself is returned; `parent`, if given, only
    // supplies layout parameters, and it must be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.layout_top_navigator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopNavigatorItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast to `ConstraintLayout` runs after both lookups succeed.
      return new LayoutTopNavigatorItemBinding((ConstraintLayout) rootView, tvRed, tvText);
    }
    // `id` is `tvRed` or `tvText`, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
