/*
 * Binds the dialog_minute_select layout and exposes a close icon, an OK text and a WheelView from
 * the gzuliyujiang wheelview library. The inflate overloads create the view tree and pass it to
 * bind. bind looks up ivClose, tv_ok and wheel_view in that order and throws a
 * NullPointerException naming the first one that is absent. All three children are stored, so a
 * binding that bind returns holds non-null references to every view it checks.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class DialogMinuteSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final TextView okText;

  @NonNull
  public final WheelView wheelView;

  /**
   * Stores the views as given; only bind guarantees they were found in this layout.
   */
  public DialogMinuteSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull TextView okText,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.okText = okText;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinuteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinuteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attaching stays under the caller's control; a null parent with
    // attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_minute_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinuteSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first one that is missing.
    int id;
    // When a lookup fails, id still names it, and the code after the block reports it.
    missingId: {
      id = R.ViewIds.ivClose;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView okText = ViewBindings.findChildViewById(rootView, id);
      if (okText == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogMinuteSelectBinding((ConstraintLayout) rootView, closeIcon, okText,
          wheelView);
    }
    // For example, a layout without wheel_view passes the first two lookups and then produces a
    // message naming wheel_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
