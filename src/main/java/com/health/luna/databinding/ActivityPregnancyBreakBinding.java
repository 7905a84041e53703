/*
 * Binds the pregnancy break layout to typed fields for its back icon, delete text and save text,
 * like the birth screen's binding but without an animation view. inflate builds
 * R.layout.activity_pregnancy_break and passes its root to bind. bind verifies each required id in
 * order, then constructs the binding or throws naming the first one missing.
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

public final class ActivityPregnancyBreakBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final ThinTextView deleteText;

  @NonNull
  public final BoldTextView saveText;

  /**
   * Parameters run back icon, root, save text, delete text, which differs from the field order;
   * callers must pass arguments in this order.
   */
  public ActivityPregnancyBreakBinding(@NonNull AppCompatImageView backIcon,
      @NonNull ConstraintLayout rootView, @NonNull BoldTextView saveText,
      @NonNull ThinTextView deleteText) {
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
  public static ActivityPregnancyBreakBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnancyBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pregnancy_break, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root already sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPregnancyBreakBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order decides which id the error reports: if iv_back and tv_save are both absent, the
      // exception names iv_back.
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

      // tv_sub_title is looked up as a ThinTextView here; a layout that declares it with an
      // incompatible class fails with ClassCastException.
      id = R.id.tv_sub_title;
      ThinTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's own order, with the root cast to ConstraintLayout only
      // after all lookups succeed.
      return new ActivityPregnancyBreakBinding(backIcon, (ConstraintLayout) rootView, saveText,
          deleteText);
    }
    // id holds the failed lookup; a layout lacking iv_ok produces a message ending in id/iv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
