/*
 * Binds the dialog_topic_list layout to typed fields. The layout has a ConstraintLayout root with
 * an AiDoctorWheelView, a close image, an image view and a text view. inflate builds the tree and
 * calls bind. bind checks five ids in order and throws a NullPointerException naming the first
 * missing one. tvTitle is required but not kept.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.aidoctor.widget.AiDoctorWheelView;
import com.ui.basers.widget.BoldTextView;

/** @noinspection NullableProblems*/
public final class DialogTopicListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AiDoctorWheelView aiDoctorWheelView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as ImageView. Whatever the layout places under lottieRobot must be an ImageView or
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView lottieRobot;

  @NonNull
  public final TextView tvGo;

  public DialogTopicListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiDoctorWheelView aiDoctorWheelView, @NonNull AppCompatImageView ivClose,
      @NonNull ImageView lottieRobot, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.aiDoctorWheelView = aiDoctorWheelView;
    this.ivClose = ivClose;
    this.lottieRobot = lottieRobot;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params. Attaching is decided by the flag
    // below.
    View root = inflater.inflate(R.layout.dialog_topic_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the throw can name the failing view.
    int id;
    missingId: {
      id = R.id.aiDoctorWheelView;
      AiDoctorWheelView aiDoctorWheelView = ViewBindings.findChildViewById(rootView, id);
      if (aiDoctorWheelView == null) {
        break missingId;
      }
      // The cast comes after the first lookup. A missing aiDoctorWheelView is reported before a
      // wrong root type would be.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottieRobot;
      ImageView lottieRobot = ViewBindings.findChildViewById(rootView, id);
      if (lottieRobot == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // tvTitle must exist or bind throws, but it is checked only and not stored.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTopicListBinding(rootLayout, aiDoctorWheelView, ivClose,
          lottieRobot, tvGo);
    }
    // Example: if tvGo is missing, id is R.id.tvGo and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
