/*
 * Wraps the dialog_st_notice_guide layout in typed view references for a notice guide dialog. The
 * inflate overloads inflate the layout and pass its root to bind. bind requires eight child IDs to
 * be present and then keeps four of them, the icon and the content, next and skip texts, alongside
 * the ConstraintLayout root. The background image, top image, description and title are required
 * but are not exposed. If any check fails, no binding is returned and bind throws instead.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

public final class DialogStNoticeGuideBinding implements ViewBinding {
  /**
   * bind casts the supplied view to ConstraintLayout, so the layout's root element must be that
   * type or a ClassCastException follows.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under the iv_icon ID.
   */
  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Found under tv_content; the next and skip fields below map to tv_next and tv_skip.
   */
  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView nextText;

  @NonNull
  public final AppCompatTextView skipText;

  public DialogStNoticeGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView nextText, @NonNull AppCompatTextView skipText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentText = contentText;
    this.nextText = nextText;
    this.skipText = skipText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStNoticeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStNoticeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is what reaches bind;
    // the optional addView attaches it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_st_notice_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStNoticeGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_content_bg;
      // iv_content_bg is checked first, so a layout missing it reports that ID even if later views
      // are missing too.
      ShapeableImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ShapeableImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      BoldTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_next;
      AppCompatTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      AppCompatTextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all eight checks pass, so a missing ID is reported before a
      // wrong root type would be.
      return new DialogStNoticeGuideBinding((ConstraintLayout) rootView, iconView, contentText,
          nextText, skipText);
    }
    // id holds the ID whose lookup failed; for example, if only tv_title is absent, the message
    // names the tv_title resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
