/*
 * Binds the sleep variant of the text indicator item, whose root is a `RelativeLayout` holding a
 * text view and a background view. `inflate` creates the layout and passes the root to `bind`.
 * `bind` checks `tv_text` and then `view_bg`, and throws an exception naming the first id it
 * cannot find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutTextIndicatorItemSleepBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * `viewBg` is typed as plain `View`, so any view class carrying the id `view_bg` satisfies
   * `bind`.
   */
  @NonNull
  public final View viewBg;

  public LayoutTextIndicatorItemSleepBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tvText, @NonNull View viewBg) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextIndicatorItemSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextIndicatorItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With `attachToParent` true, `parent` must be non-null, because attachment is done by
    // `addView` rather than by the inflater.
    View root = inflater.inflate(R.layout.layout_text_indicator_item_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextIndicatorItemSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The root must be a `RelativeLayout` here, not the `ConstraintLayout` that the other
      // bindings shown cast to; any other type throws `ClassCastException`.
      return new LayoutTextIndicatorItemSleepBinding((RelativeLayout) rootView, tvText, viewBg);
    }
    // If `tv_text` is absent, `view_bg` is never checked and the message names `tv_text`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
