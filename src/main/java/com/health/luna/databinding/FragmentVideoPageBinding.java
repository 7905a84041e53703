/*
 * Inflates the fragment_video_page layout and wraps it in an object whose final fields hold the
 * root ConstraintLayout and thirteen child views looked up by ID. Both inflate overloads lead into
 * bind. bind resolves each child in a fixed order and then either builds the binding through the
 * constructor or throws an exception naming the first ID it could not find. Callers reach the
 * views through the public fields and the root through getRoot.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.business.video.core.views.YouTubePlayerView;
import com.ui.basers.widget.BoldTextView;

/** A view binding for a layout file */
public final class FragmentVideoPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView likeImage;

  @NonNull
  public final ShapeableImageView mediaImage;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final AppCompatImageView playImage;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout funLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final BoldTextView mediaText;

  @NonNull
  public final View maskView;

  @NonNull
  public final YouTubePlayerView playerView;

  /**
   * Shortcut with no parent: the inflated root gets no layout params from a parent and is not
   * attached anywhere.
   */
  public static @NonNull FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull FragmentVideoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while leaving the view detached, so bind always receives the layout's own root rather than
    // the parent.
    @NonNull View root = inflater.inflate(R.layout.fragment_video_page, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child below rootView in declaration order. The labeled block lets any failed
   * lookup jump straight to the error path with id still holding the ID that failed.
   */
  public static @NonNull FragmentVideoPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById searches the root's descendants and returns null when no view carries
      // the ID; that null is the only condition that triggers the break.
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.iv_media;
      ShapeableImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView moreImage = ViewBindings.findChildViewById(rootView, id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ll_fun;
      LinearLayout funLayout = ViewBindings.findChildViewById(rootView, id);
      if (funLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.tv_media;
      BoldTextView mediaText = ViewBindings.findChildViewById(rootView, id);
      if (mediaText == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.view_yt_player;
      YouTubePlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new FragmentVideoPageBinding((ConstraintLayout) rootView, coverImage, likeImage,
          mediaImage, moreImage, playImage, errorLayout, funLayout, contentText, followText,
          likeText, mediaText, maskView, playerView);
    }
    // Example: if iv_cover and iv_like resolve but iv_media does not, id equals R.id.iv_media here
    // and the message ends with that resource's full name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Stores the given views as they are; bind passes views that were all found under the same root.
   */
  public FragmentVideoPageBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView likeImage,
      @NonNull ShapeableImageView mediaImage, @NonNull AppCompatImageView moreImage,
      @NonNull AppCompatImageView playImage, @NonNull LinearLayout errorLayout,
      @NonNull LinearLayout funLayout, @NonNull TextView contentText,
      @NonNull TextView followText, @NonNull TextView likeText, @NonNull BoldTextView mediaText,
      @NonNull View maskView, @NonNull YouTubePlayerView playerView) {
    this.root = root;
    this.coverImage = coverImage;
    this.likeImage = likeImage;
    this.mediaImage = mediaImage;
    this.moreImage = moreImage;
    this.playImage = playImage;
    this.errorLayout = errorLayout;
    this.funLayout = funLayout;
    this.contentText = contentText;
    this.followText = followText;
    this.likeText = likeText;
    this.mediaText = mediaText;
    this.maskView = maskView;
    this.playerView = playerView;
  }

  @Override
  public final @NonNull View getRoot() {
    return root;
  }
}
