/*
 * Binds the item_read_bg layout. bind requires ivBg, ivIcon and ivSelect under the root, in that
 * order, and throws a NullPointerException naming the first one that is absent. None of the three
 * is stored; the binding keeps the FrameLayout root twice, as rootView and as contentLayout.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemReadBgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final FrameLayout contentLayout;

  public ItemReadBgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached here; addView below does it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_read_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadBgBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after the break it holds the ID that was not found. With ivBg
    // and ivIcon present and ivSelect absent, the message names ivSelect.
    int id;
    missingId: {
      id = R.id.ivBg;
      ShapeableImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.ivBg);
      if (ivBg != null) {
        id = R.id.ivIcon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (ivIcon != null) {
          id = R.id.ivSelect;
          ShapeableImageView ivSelect = ViewBindings.findChildViewById(rootView, R.id.ivSelect);
          if (ivSelect != null) {
            FrameLayout contentLayout = (FrameLayout) rootView;

            return new ItemReadBgBinding((FrameLayout) rootView, contentLayout);
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
