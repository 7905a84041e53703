/*
 * Binds the fun-recommend dialog layout, whose root is a ConstraintLayout. inflate creates the
 * tree from R.layout.dialog_fun_recommend and defers to bind. bind checks seven child IDs and
 * keeps five of them along with the root: the close and cover images, the change row, the
 * description and the go text. A missing ID ends in a NullPointerException that names it.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class DialogFunRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final LinearLayoutCompat changeLayout;

  @NonNull
  public final BoldTextView descText;

  /**
   * Typed as plain TextView, unlike descText; bind fetches tvGo with this type.
   */
  @NonNull
  public final TextView goText;

  /**
   * Stores the views as given without null checks; bind verifies them first.
   */
  public DialogFunRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImage, @NonNull ShapeableImageView coverImage,
      @NonNull LinearLayoutCompat changeLayout, @NonNull BoldTextView descText,
      @NonNull TextView goText) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.coverImage = coverImage;
    this.changeLayout = changeLayout;
    this.descText = descText;
    this.goText = goText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating detached, with no parent to supply layout params.
   */
  @NonNull
  public static DialogFunRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFunRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater and is done through addView below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fun_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child is present.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llyChange;
      LinearLayoutCompat llyChange = ViewBindings.findChildViewById(rootView, id);
      if (llyChange == null) {
        break missingId;
      }

      // tvChange and tvTitle below are required by the checks but are not kept in the binding.
      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      BoldTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // llyChange fills changeLayout and tvGo fills goText; the arguments follow the constructor's
      // order.
      return new DialogFunRecommendBinding(rootLayout, ivClose, ivCover,
          llyChange, tvDesc, tvGo);
    }
    // Holds the ID of the failed lookup; for example, if llyChange is absent, ivClose and ivCover
    // were already found and llyChange is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
