package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.box.view.BoxFunctionView;

/**
 * Binding whose root is the BoxFunctionView itself. The layout has no required children.
 */
public final class ItemBoxHeadBinding implements ViewBinding {
  @NonNull
  public final BoxFunctionView rootView;

  public ItemBoxHeadBinding(@NonNull BoxFunctionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_box_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxHeadBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a BoxFunctionView.
    return new ItemBoxHeadBinding((BoxFunctionView) rootView);
  }
}
