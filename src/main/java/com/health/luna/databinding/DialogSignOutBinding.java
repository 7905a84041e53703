/*
 * Binds the dialog_sign_out layout, exposing its ConstraintLayout root and two text views. Callers
 * either inflate the layout or pass an existing root to bind. bind requires three ids, cl_part_1,
 * tv_cancle and tv_login_out, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class DialogSignOutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLoginOut;

  public DialogSignOutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvLoginOut) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned. Any attaching happens
    // below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // cl_part_1 must exist and be a LinearLayout, but the binding does not store it.
      id = R.ViewIds.cl_part_1;
      LinearLayout clPart1 = ViewBindings.findChildViewById(rootView, id);
      if (clPart1 == null) {
        break missingId;
      }

      // The root cast happens between lookups. A non-ConstraintLayout root throws
      // ClassCastException only once cl_part_1 is found, and before either text view is checked.
      ConstraintLayout clPop = (ConstraintLayout) rootView;

      // tvCancel is filled from the id spelled tv_cancle, which must match the layout's id
      // exactly.
      id = R.ViewIds.tv_cancle;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_login_out;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      return new DialogSignOutBinding(clPop, tvCancel, tvLoginOut);
    }
    // Names the failed id in its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
