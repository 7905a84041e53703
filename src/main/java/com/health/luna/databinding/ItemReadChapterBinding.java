/*
 * Binds the item_read_chapter layout. bind requires ivDown, tvChapterTitle and viewLine under the
 * root, in that order, and keeps only viewLine beside the RelativeLayout root. A missing child
 * ends in a NullPointerException that names it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ItemReadChapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set from the third and last lookup in bind.
   */
  @NonNull
  public final View viewLine;

  public ItemReadChapterBinding(@NonNull RelativeLayout rootView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_read_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadChapterBinding bind(@NonNull View rootView) {
    // Assigned before each search, so a failure reports the first missing ID. With ivDown found
    // and tvChapterTitle absent, the message names tvChapterTitle and viewLine is never searched.
    int id;
    missingId: {
      id = R.id.ivDown;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, R.id.ivDown);
      if (ivDown != null) {
        id = R.id.tvChapterTitle;
        TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, R.id.tvChapterTitle);
        if (tvChapterTitle != null) {
          // This cast runs before viewLine is searched, so a root that is not a RelativeLayout
          // throws ClassCastException even when viewLine is missing.
          RelativeLayout contentLayout = (RelativeLayout) rootView;

          id = R.id.viewLine;
          View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
          if (viewLine != null) {
            return new ItemReadChapterBinding((RelativeLayout) rootView, viewLine);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
