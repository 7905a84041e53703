/*
 * Binds the top header of a topic page: a cover image, name and description texts, two divider
 * views, and an included auditor block wrapped in its own nested binding. inflate creates the tree
 * and passes its root to bind. bind finds seven children by id, turns the include into a
 * LayoutAuditorInfoBinding, and throws with the resource name of the first missing view.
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

public final class LayoutAliasTopicTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included auditor block rather than a raw view; it is built from
   * the view with id ic_auditor.
   */
  @NonNull
  public final LayoutAuditorInfoBinding auditorInfo;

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

  public LayoutAliasTopicTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAuditorInfoBinding auditorInfo, @NonNull AppCompatImageView ivCover,
      @NonNull BoldTextView tvName, @NonNull ThinTextView tvTopicDesc, @NonNull View viewLine,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.auditorInfo = auditorInfo;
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

  @NonNull
  public static LayoutAliasTopicTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAliasTopicTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The header root, not the parent, is returned for bind; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_alias_topic_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAliasTopicTopBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ic_auditor;
      View icAuditor = ViewBindings.findChildViewById(rootView, id);
      if (icAuditor == null) {
        break missingId;
      }
      // The include's root is passed to LayoutAuditorInfoBinding.bind as soon as it is found, so
      // the nested binding is created before ivCover and the later views are checked.
      LayoutAuditorInfoBinding binding_auditorInfo = LayoutAuditorInfoBinding.bind(icAuditor);

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // iv_shade must exist for bind to succeed, though the constructor takes no parameter for it.
      id = R.id.iv_shade;
      AppCompatImageView ivShade = ViewBindings.findChildViewById(rootView, id);
      if (ivShade == null) {
        break missingId;
      }

      // This id constant comes from another package's R class; the lookup compares only its
      // integer value, and the matching view must be a BoldTextView.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutAliasTopicTopBinding((ConstraintLayout) rootView, binding_auditorInfo,
          ivCover, tvName, tvTopicDesc, viewLine, viewLine2);
    }
    // For example, if only view_line2 is missing, every earlier lookup, including the nested
    // auditor bind, has already run, and the message names view_line2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
