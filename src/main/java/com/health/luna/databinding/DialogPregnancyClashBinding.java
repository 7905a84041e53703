/*
 * Ties the views of the dialog_pregnancy_clash layout to typed fields, exposing the root
 * FrameLayout and its cancel and OK texts. The inflate methods build the view tree and hand it to
 * bind, which checks every required child by ID and either returns the binding or throws with the
 * name of the first missing ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

public final class DialogPregnancyClashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final BoldTextView tvCancel;

  @NonNull
  public final BoldTextView tvOk;

  public DialogPregnancyClashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull BoldTextView tvCancel, @NonNull BoldTextView tvOk) {
    this.rootView = rootView;
    this.main = main;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPregnancyClashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPregnancyClashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pregnancy_clash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPregnancyClashBinding bind(@NonNull View rootView) {
    int id;
    // cl_part_1 and tv_title must be present even though no field keeps them; if either is absent
    // from the layout, bind throws.
    missingId: {
      id = R.ViewIds.cl_part_1;
      ConstraintLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      // This cast comes after cl_part_1 is found, so a missing cl_part_1 is reported even when the
      // root is not a FrameLayout. Otherwise, a root of another type fails here with
      // ClassCastException.
      FrameLayout main = (FrameLayout) rootView;

      id = R.ViewIds.tv_cancel;
      BoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      BoldTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      ThinTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPregnancyClashBinding((FrameLayout) rootView, main, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
