/*
 * Wraps the dialog_ai_doctor layout so callers reach its wheel view, close icon, Lottie animation
 * and go text through typed fields instead of repeated id lookups. inflate builds the view tree
 * and hands its root to bind, and bind can also be called directly on a tree built elsewhere. bind
 * resolves each required child in a fixed order and either constructs the binding or throws,
 * naming the first id it could not find. The fields are final and set once in the constructor, so
 * an instance stays tied to the tree it was bound from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.aidoctor.widget.AiDoctorWheelView;
import com.ui.basers.widget.BoldTextView;

public final class DialogAiDoctorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AiDoctorWheelView aiDoctorWheelView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieRobot;

  @NonNull
  public final TextView tvGo;

  public DialogAiDoctorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiDoctorWheelView aiDoctorWheelView, @NonNull AppCompatImageView ivClose,
      @NonNull LottieAnimationView lottieRobot, @NonNull TextView tvGo) {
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
  public static DialogAiDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be turned into layout
    // parameters for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, so parent only supplies layout parameters and the root
    // is never added twice.
    View root = inflater.inflate(R.layout.dialog_ai_doctor, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiDoctorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.aiDoctorWheelView;
      AiDoctorWheelView aiDoctorWheelView = ViewBindings.findChildViewById(rootView, id);
      if (aiDoctorWheelView == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a wrong-typed root with no wheel view reports
      // the missing id rather than a ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottieRobot;
      LottieAnimationView lottieRobot = ViewBindings.findChildViewById(rootView, id);
      if (lottieRobot == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // Binding fails if the title view is absent, although no field keeps a reference to it.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAiDoctorBinding(root, aiDoctorWheelView, ivClose,
          lottieRobot, tvGo);
    }
    // id still holds the last id tried, so with both ivClose and tvGo absent the message names
    // ivClose, the first failure in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
