/*
 * Binds the pregnancy birth layout, keeping its back icon, delete text and save text as typed
 * fields. inflate builds R.layout.activity_pregnancy_birth and hands the root to bind. bind checks
 * each required id in a fixed order, then either constructs the binding or throws naming the first
 * id that was absent.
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

import com.airbnb.lottie.LottieAnimationView;
import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class ActivityPregnancyBirthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.iv_back.
   */
  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * Bound from R.id.tv_del, looked up as a ThinTextView, unlike the bold save text.
   */
  @NonNull
  public final ThinTextView deleteText;

  /**
   * Bound from R.id.tv_save.
   */
  @NonNull
  public final BoldTextView saveText;

  public ActivityPregnancyBirthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull ThinTextView deleteText,
      @NonNull BoldTextView saveText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.deleteText = deleteText;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnancyBirthBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancyBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pregnancy_birth, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The root is added before bind checks its
      // children, so a failed bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Besides the three stored views, iv_ok, lav and both title texts must also exist with the
   * expected classes, or bind throws.
   */
  @NonNull
  public static ActivityPregnancyBirthBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_ok;
      AppCompatImageView ivOk = ViewBindings.findChildViewById(rootView, id);
      if (ivOk == null) {
        break missingId;
      }

      // lav must be a LottieAnimationView; a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      id = R.id.lav;
      LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
      if (lav == null) {
        break missingId;
      }

      id = R.id.tv_del;
      ThinTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      BoldTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // tv_sub_title is expected as a BoldTextView here, whereas the break layout's binding takes
      // the same id as a ThinTextView.
      id = R.id.tv_sub_title;
      BoldTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root other than ConstraintLayout fails only after every
      // child lookup has passed.
      return new ActivityPregnancyBirthBinding((ConstraintLayout) rootView, backIcon, deleteText,
          saveText);
    }
    // Names the last id tried; with tv_save missing, the message ends in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
