/*
 * Builds or wraps the layout_main_top_pregnancy view tree and checks for a group, two images and
 * two text views before it returns a binding. Both inflate overloads end in bind. Only the root
 * ConstraintLayout is kept, so the checked children are not reachable as fields.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class LayoutMainTopPregnancyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutMainTopPregnancyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTopPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTopPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_top_pregnancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTopPregnancyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order groupNormal, ivArticle, ivBaby, tvDetails, tvWeeks, and id always
    // holds the one being tried. If ivBaby is absent, the message names ivBaby and tvDetails and
    // tvWeeks are skipped.
    missingId: {
      // groupNormal is the same app-wide id used by the normal-sysario layout. The two layouts are
      // still bound separately.
      id = R.id.groupNormal;
      Group groupNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupNormal == null) {
        break missingId;
      }

      id = R.id.ivArticle;
      AppCompatImageView ivArticle = ViewBindings.findChildViewById(rootView, id);
      if (ivArticle == null) {
        break missingId;
      }

      id = R.id.ivBaby;
      AppCompatImageView ivBaby = ViewBindings.findChildViewById(rootView, id);
      if (ivBaby == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvWeeks;
      // The found view is assigned to an AppCompatTextView, so a view with this id of a plainer
      // type fails with ClassCastException rather than a missing-id message.
      AppCompatTextView tvWeeks = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeks == null) {
        break missingId;
      }

      // The five looked-up views are only tested for null and then dropped. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutMainTopPregnancyBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
