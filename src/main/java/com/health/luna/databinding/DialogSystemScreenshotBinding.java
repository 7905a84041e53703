/*
 * Binds the dialog_system_screenshot layout to typed fields; its root must be a FrameLayout.
 * inflate builds the tree and passes it to bind. bind looks up eight child ids in order and throws
 * a NullPointerException naming the first missing one. The root is stored twice, as rootView and
 * as container. tvShare must be present but is not kept.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/** @noinspection NullableProblems*/
public final class DialogSystemScreenshotBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView, because bind passes the root FrameLayout for both constructor
   * arguments.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivContent;

  @NonNull
  public final AppCompatImageView ivEmail;

  @NonNull
  public final AppCompatImageView ivPublish;

  /**
   * Found through an id taken from a different package's R class rather than the app's own R.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPublish;

  public DialogSystemScreenshotBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivContent, @NonNull AppCompatImageView ivEmail,
      @NonNull AppCompatImageView ivPublish, @NonNull View line, @NonNull TextView tvEmail,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivEmail = ivEmail;
    this.ivPublish = ivPublish;
    this.line = line;
    this.tvEmail = tvEmail;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; attachment is done separately below.
    View root = inflater.inflate(R.layout.dialog_system_screenshot, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemScreenshotBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so the throw below can report which one failed.
    int id;
    missingId: {
      // The cast runs before any lookup. A root of another type fails with ClassCastException
      // before any id is checked.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      AppCompatImageView ivEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivPublish;
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      // The lookup matches on the numeric id value. The view in this layout must carry that exact
      // id for the check to pass.
      id = sg.bigo.ads.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // tvShare must exist or bind throws, but it is not passed to the constructor.
      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root is passed twice, filling both rootView and container with the same FrameLayout.
      return new DialogSystemScreenshotBinding(container, container, ivClose, ivContent,
          ivEmail, ivPublish, line, tvEmail, tvPublish);
    }
    // Converts the failing id back to its resource name so the exception message shows a readable
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
