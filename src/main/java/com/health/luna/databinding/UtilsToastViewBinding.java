/*
 * Binds the custom toast view inflated from R.layout.utils_toast_view, whose root is ToastUtils'
 * max-width relative layout. bind requires the framework message text view and four icon views
 * placed around it. Only the four icons become fields next to the root. The first missing child
 * causes a NullPointerException with its resource name.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.blankj.utilcode.util.ToastUtils;

/**
 * View binding for the {@code utils_toast_view} layout.
 */
public final class UtilsToastViewBinding implements ViewBinding {
  /**
   * Typed as the nested ToastUtils layout class; bind casts the root to it, so the layout must use
   * that class as its top element.
   */
  @NonNull
  public final ToastUtils.UtilsMaxWidthRelativeLayout root;

  @NonNull
  public final View bottomIconView;

  @NonNull
  public final View leftIconView;

  @NonNull
  public final View rightIconView;

  @NonNull
  public final View topIconView;

  public UtilsToastViewBinding(@NonNull ToastUtils.UtilsMaxWidthRelativeLayout root,
      @NonNull View bottomIconView, @NonNull View leftIconView, @NonNull View rightIconView,
      @NonNull View topIconView) {
    this.root = root;
    this.bottomIconView = bottomIconView;
    this.leftIconView = leftIconView;
    this.rightIconView = rightIconView;
    this.topIconView = topIconView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static UtilsToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilsToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.utils_toast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilsToastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the platform's android.R.id.message, not an app ID, so its error name would come
      // from the android package.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The four icon IDs follow in bottom, left, right, top order, and that order decides which
      // one a failure reports.
      id = R.id.utvBottomIconView;
      View utvBottomIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvBottomIconView == null) {
        break missingId;
      }

      id = R.id.utvLeftIconView;
      View utvLeftIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvLeftIconView == null) {
        break missingId;
      }

      id = R.id.utvRightIconView;
      View utvRightIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvRightIconView == null) {
        break missingId;
      }

      id = R.id.utvTopIconView;
      View utvTopIconView = ViewBindings.findChildViewById(rootView, id);
      if (utvTopIconView == null) {
        break missingId;
      }

      // Reached only when the message view and all four icons were found; the message view itself
      // is not stored.
      return new UtilsToastViewBinding((ToastUtils.UtilsMaxWidthRelativeLayout) rootView,
          utvBottomIconView, utvLeftIconView, utvRightIconView, utvTopIconView);
    }
    // Resolves the name of the ID that failed, for example android:id/message when the text view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
