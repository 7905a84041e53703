/*
 * Gives typed access to the media home header: the cover image, the about and contact texts, the
 * follow text, and the media name and URL texts. Both inflate overloads pass the new root to bind.
 * bind casts the root up front and then checks eight ids in order. Two of those views, the about
 * and contact hints, are required but not exposed, so six child views plus the root are kept. Any
 * missing view ends bind with a NullPointerException that names its resource id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.CoverImageView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutVideoMediaHomeTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoverImageView mediaImage;

  @NonNull
  public final BoldTextView aboutText;

  @NonNull
  public final BoldTextView contactText;

  /**
   * Typed as plain TextView, while its neighbours are BoldTextView. The generic lookup result is
   * cast to the declared type, so the layout's widget class must be compatible with it.
   */
  @NonNull
  public final TextView followText;

  @NonNull
  public final BoldTextView mediaText;

  @NonNull
  public final TextView mediaUrlText;

  public LayoutVideoMediaHomeTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoverImageView mediaImage, @NonNull BoldTextView aboutText,
      @NonNull BoldTextView contactText, @NonNull TextView followText,
      @NonNull BoldTextView mediaText, @NonNull TextView mediaUrlText) {
    this.rootView = rootView;
    this.mediaImage = mediaImage;
    this.aboutText = aboutText;
    this.contactText = contactText;
    this.followText = followText;
    this.mediaText = mediaText;
    this.mediaUrlText = mediaUrlText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoMediaHomeTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoMediaHomeTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false and added afterwards, so bind always receives the
    // header root itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_media_home_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoMediaHomeTopBinding bind(@NonNull View rootView) {
    // Unlike its sibling bindings, this class casts before any lookup. A root that is not a
    // ConstraintLayout throws ClassCastException even when a child view is also missing.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id tracks the view being checked, so a break leaves it naming the first absent view. For
    // example, with tv_about and tv_about_hint both missing, tv_about is reported because it is
    // checked first.
    missingId: {
      id = R.ViewIds.iv_media;
      CoverImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_about;
      BoldTextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      // Each hint is checked right after its matching text and must exist, but the constructor
      // does not receive it.
      id = R.ViewIds.tv_about_hint;
      BoldTextView tvAboutHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutHint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_contact;
      BoldTextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_contact_hint;
      BoldTextView tvContactHint = ViewBindings.findChildViewById(rootView, id);
      if (tvContactHint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_follow;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_media;
      BoldTextView mediaText = ViewBindings.findChildViewById(rootView, id);
      if (mediaText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_media_url;
      TextView mediaUrlText = ViewBindings.findChildViewById(rootView, id);
      if (mediaUrlText == null) {
        break missingId;
      }

      return new LayoutVideoMediaHomeTopBinding(root, mediaImage, aboutText,
          contactText, followText, mediaText, mediaUrlText);
    }
    // Converts the id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
