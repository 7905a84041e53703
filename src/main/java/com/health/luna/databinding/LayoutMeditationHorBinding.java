/*
 * Binds the horizontal meditation layout: a ConstraintLayout with a RecyclerView list and bold
 * title and "more" text views. It uses the same three IDs as the meditation binding, rv_data,
 * tv_more and tv_title, but resolves them within a different layout resource. bind checks them in
 * that order and throws on the first one absent. inflate inflates the layout and then passes the
 * root to bind, so every binding returned through either path has all three fields set.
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

public final class LayoutMeditationHorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved from rv_data inside this layout; the binding sets neither an adapter nor a layout
   * manager on the list.
   */
  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final BoldTextView moreText;

  @NonNull
  public final BoldTextView titleText;

  /**
   * The constructor assigns its arguments without checks; non-null, same-tree views are ensured
   * only by going through bind.
   */
  public LayoutMeditationHorBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutMeditationHorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMeditationHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent can provide layout params, and it is added to
    // parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_meditation_hor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMeditationHorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this labeled block bypasses the constructor call and reaches the error code,
    // with id still holding the failed ID.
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
      return new LayoutMeditationHorBinding((ConstraintLayout) rootView, dataList, moreText,
          titleText);
    }
    // If only tv_more is missing, the lookup of rv_data passes, id becomes R.ViewIds.tv_more, and
    // the message gives that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
