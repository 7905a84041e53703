/*
 * Binds the meditation section layout: a ConstraintLayout holding a RecyclerView list and two bold
 * text views for a title and a "more" label. bind resolves rv_data, tv_more and tv_title in that
 * order and throws on the first one missing, naming it by resource name. inflate inflates the
 * layout and then defers to bind, so both entry points apply the same check.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class LayoutMeditationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from rv_data; the binding only exposes the list and sets neither an adapter nor a
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final BoldTextView moreText;

  @NonNull
  public final BoldTextView titleText;

  /**
   * The constructor stores its arguments as given; only bind guarantees they are non-null and come
   * from the same tree.
   */
  public LayoutMeditationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dataList, @NonNull BoldTextView moreText,
      @NonNull BoldTextView titleText) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeditationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; the view is added to
    // parent afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_meditation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeditationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break here skips the return and falls through to the error code, with id naming the child
    // that was not found.
    missingId: {
      id = R.ViewIds.rv_data;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_more;
      BoldTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutMeditationBinding((ConstraintLayout) rootView, dataList, moreText,
          titleText);
    }
    // If rv_data and tv_more exist but tv_title does not, id is R.ViewIds.tv_title, and the
    // message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
