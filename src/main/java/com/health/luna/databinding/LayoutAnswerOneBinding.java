/*
 * Wraps the answer-one layout. inflate builds the view tree and always hands it to bind, which
 * looks up five child ids in a fixed order and throws on the first one that is absent. The binding
 * is built only after every lookup succeeds, so its root, go text and two line views are never
 * null.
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

public final class LayoutAnswerOneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView goText;

  @NonNull
  public final View lineOneView;

  @NonNull
  public final View lineTwoView;

  /**
   * Stores the views as given without looking anything up; bind is the path that checks that each
   * view exists before calling this.
   */
  public LayoutAnswerOneBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView goText,
      @NonNull View lineOneView, @NonNull View lineTwoView) {
    this.rootView = rootView;
    this.goText = goText;
    this.lineOneView = lineOneView;
    this.lineTwoView = lineTwoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnswerOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated on its own and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnswerOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is held back from inflate so that it returns the layout root rather than the
    // parent, which bind needs. The parent still shapes the root's layout params, and the view is
    // added by hand below when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_answer_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnswerOneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, and the
    // code after the block turns that id into the error message.
    missingId: {
      id = R.ViewIds.iv_bg;
      // iv_bg and tv_bottom_one must exist for bind to succeed, though no field keeps them.
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bottom_one;
      ThinTextView tvBottomOne = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomOne == null) {
        break missingId;
      }

      id = R.ViewIds.tv_go;
      BoldTextView goText = ViewBindings.findChildViewById(rootView, id);
      if (goText == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_one;
      View lineOneView = ViewBindings.findChildViewById(rootView, id);
      if (lineOneView == null) {
        break missingId;
      }

      id = R.ViewIds.view_line_two;
      View lineTwoView = ViewBindings.findChildViewById(rootView, id);
      if (lineTwoView == null) {
        break missingId;
      }

      return new LayoutAnswerOneBinding((ConstraintLayout) rootView, goText, lineOneView,
          lineTwoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
