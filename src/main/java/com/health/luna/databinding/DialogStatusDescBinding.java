/*
 * Wraps the dialog_status_desc layout in typed references for a status description dialog with a
 * close icon, a title, a content text and an acknowledge text. The inflate overloads inflate the
 * layout and pass its root to bind, which requires five child IDs. It keeps four of them with the
 * ConstraintLayout root, while cl_part_1 is required but not stored. A missing child makes bind
 * throw rather than return a partial binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogStatusDescBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so the layout root must be that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ThinTextView contentText;

  /**
   * Found under tv_know; titleText below maps to tv_title.
   */
  @NonNull
  public final BoldTextView knowText;

  @NonNull
  public final BoldTextView titleText;

  public DialogStatusDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull ThinTextView contentText,
      @NonNull BoldTextView knowText, @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentText = contentText;
    this.knowText = knowText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStatusDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStatusDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind; addView attaches it
    // afterwards only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_status_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStatusDescBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.cl_part_1;
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      // cl_part_1 must exist even though no field keeps it.
      if (clPart1 == null) {
        break missingId;
      }

      // The cast runs after the first check, so a root that is not a ConstraintLayout throws
      // ClassCastException before the four remaining IDs are checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ThinTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_know;
      BoldTextView knowText = ViewBindings.findChildViewById(rootView, id);
      if (knowText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogStatusDescBinding(rootLayout, closeIcon, contentText, knowText, titleText);
    }
    // Example: with iv_close present but tv_content absent, id still holds R.id.tv_content, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
