/*
 * Binds a topic header whose root is a ConstraintLayout. It holds a cover image, a name label, a
 * description label, two divider views and an included auditor block with its own binding. Both
 * inflate overloads build the view tree from layout_topic_top and then pass it to bind, so every
 * path shares one set of checks. bind finds all seven children in order, wraps the included block,
 * and returns the binding or throws naming the first absent id.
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

public final class LayoutTopicTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAuditorInfoBinding icAuditor;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final ThinTextView tvTopicDesc;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  public LayoutTopicTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAuditorInfoBinding icAuditor, @NonNull AppCompatImageView ivCover,
      @NonNull BoldTextView tvName, @NonNull ThinTextView tvTopicDesc, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.icAuditor = icAuditor;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvTopicDesc = tvTopicDesc;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static LayoutTopicTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTopicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params, because attachToRoot
    // is false. Attachment is done by addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_topic_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTopicTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_auditor;
      View icAuditor = ViewBindings.findChildViewById(rootView, id);
      if (icAuditor == null) {
        break missingId;
      }
      // The included view is handed to LayoutAuditorInfoBinding.bind. This method checks only that
      // the view exists under ic_auditor.
      LayoutAuditorInfoBinding binding_icAuditor = LayoutAuditorInfoBinding.bind(icAuditor);

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // iv_shade must exist for bind to succeed, but it is not kept as a field or passed to the
      // constructor.
      id = R.id.iv_shade;
      AppCompatImageView ivShade = ViewBindings.findChildViewById(rootView, id);
      if (ivShade == null) {
        break missingId;
      }

      id = com.tradplus.crosspro.R.id.tv_name;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      ThinTextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException here, and
      // only after all seven lookups have succeeded.
      return new LayoutTopicTopBinding((ConstraintLayout) rootView, binding_icAuditor, ivCover,
          tvName, tvTopicDesc, viewLine, viewLine2);
    }
    // id still holds the lookup that failed, so the message names that child rather than the last
    // one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
