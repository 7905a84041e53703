/*
 * Wraps the view tree inflated from view_read_top, a RelativeLayout holding a back control, a
 * chapter title and a page label, and exposes them as final fields. inflate builds the tree and
 * passes it to bind. bind looks up four child IDs in order, throws with the name of the first one
 * that is absent, and otherwise constructs the binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ViewReadTopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Same object as rootView: bind casts the root again and stores it under this name as well, so
   * when built by bind the two fields never differ.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView chapterTitleText;

  @NonNull
  public final TextView pageText;

  public ViewReadTopBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull LinearLayout backLayout,
      @NonNull RelativeLayout rootContainer, @NonNull TextView chapterTitleText,
      @NonNull TextView pageText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.backLayout = backLayout;
    this.rootContainer = rootContainer;
    this.chapterTitleText = chapterTitleText;
    this.pageText = pageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent;
    // attaching happens on the next line only when requested.
    View root = inflater.inflate(R.layout.view_read_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadTopBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the throw after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is the container, so this step cannot fail
      // for a missing ID, though a root that is not a RelativeLayout raises ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.tvChapterTitle;
      TextView chapterTitleText = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitleText == null) {
        break missingId;
      }

      id = R.id.tvPage;
      TextView pageText = ViewBindings.findChildViewById(rootView, id);
      if (pageText == null) {
        break missingId;
      }

      return new ViewReadTopBinding((RelativeLayout) rootView, backIcon, backLayout, rootContainer,
          chapterTitleText, pageText);
    }
    // Reached only through a break, with id still holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
