/*
 * Binds the views of the activity_lock_article_push layout to typed public fields so callers can
 * reach them without repeated id lookups. A caller either uses one of the inflate methods, which
 * inflate the layout and pass its root to bind, or calls bind on a root view it already has. bind
 * looks up twenty-two views by id in a fixed order and stops at the first one it cannot find,
 * throwing with that view's resource name. Fourteen of the found views and the root become fields;
 * the rest are only checked for presence.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ui.basers.widget.BoldTextView;

/**
 * Instances only hold references: every field is final and set once by the constructor, and
 * nothing here reassigns them.
 */
public final class ActivityLockArticlePushBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the view it was given to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final ShapeableImageView firstImage;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final ShapeableImageView thirdImage;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final BoldTextView cancelText;

  @NonNull
  public final BoldTextView contentText1;

  @NonNull
  public final BoldTextView contentText2;

  @NonNull
  public final BoldTextView contentText3;

  @NonNull
  public final BoldTextView openText;

  @NonNull
  public final BoldTextView titleText1;

  @NonNull
  public final BoldTextView titleText2;

  @NonNull
  public final BoldTextView titleText3;

  public ActivityLockArticlePushBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull ShapeableImageView firstImage,
      @NonNull ShapeableImageView secondImage, @NonNull ShapeableImageView thirdImage,
      @NonNull AppCompatImageView backgroundImage, @NonNull BoldTextView cancelText,
      @NonNull BoldTextView contentText1, @NonNull BoldTextView contentText2,
      @NonNull BoldTextView contentText3, @NonNull BoldTextView openText,
      @NonNull BoldTextView titleText1, @NonNull BoldTextView titleText2,
      @NonNull BoldTextView titleText3) {
    this.rootView = rootView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.backgroundImage = backgroundImage;
    this.cancelText = cancelText;
    this.contentText1 = contentText1;
    this.contentText2 = contentText2;
    this.contentText3 = contentText3;
    this.openText = openText;
    this.titleText1 = titleText1;
    this.titleText2 = titleText2;
    this.titleText3 = titleText3;
  }

  /**
   * Lets code that only knows the ViewBinding interface add the whole layout to a window or
   * parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent and the caller must attach it.
   */
  @NonNull
  public static ActivityLockArticlePushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockArticlePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params that suit the
    // parent's type, while the attach itself is left to the next step.
    View root = inflater.inflate(R.layout.activity_lock_article_push, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLockArticlePushBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Each lookup searches beneath rootView through ViewBindings and returns null when no view has
    // the id. The generic return type makes each assignment cast the result to the declared view
    // class.
    missingId: {
      id = R.ViewIds.group_1;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.ViewIds.group_2;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.ViewIds.group_3;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = R.ViewIds.iv_1;
      ShapeableImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_2;
      ShapeableImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_3;
      ShapeableImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.ViewIds.iv_bg;
      AppCompatImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // iv_line_1, iv_line_2, iv_logo, the three rl_ layouts and tv_title must exist, but they get
      // no field. Their local variables are dropped once each check passes.
      id = R.ViewIds.iv_line_1;
      AppCompatImageView ivLine1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_line_2;
      AppCompatImageView ivLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivLine2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.ViewIds.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.ViewIds.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.ViewIds.rl_3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      BoldTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content_1;
      BoldTextView contentText1 = ViewBindings.findChildViewById(rootView, id);
      if (contentText1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content_2;
      BoldTextView contentText2 = ViewBindings.findChildViewById(rootView, id);
      if (contentText2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content_3;
      BoldTextView contentText3 = ViewBindings.findChildViewById(rootView, id);
      if (contentText3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_open;
      BoldTextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_1;
      BoldTextView titleText1 = ViewBindings.findChildViewById(rootView, id);
      if (titleText1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_2;
      BoldTextView titleText2 = ViewBindings.findChildViewById(rootView, id);
      if (titleText2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title_3;
      BoldTextView titleText3 = ViewBindings.findChildViewById(rootView, id);
      if (titleText3 == null) {
        break missingId;
      }

      // Several arguments share a type, so a swap in this call would still compile and bind the
      // wrong views; the order must match the constructor's parameter list. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLockArticlePushBinding((ConstraintLayout) rootView, secondGroup,
          thirdGroup, firstImage, secondImage, thirdImage, backgroundImage, cancelText,
          contentText1, contentText2, contentText3, openText, titleText1, titleText2, titleText3);
    }
    // Control reaches this point only through a break, because the block's one normal exit is the
    // return above. getResourceName turns the int id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so bind never returns a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
