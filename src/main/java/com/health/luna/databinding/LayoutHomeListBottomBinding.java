/*
 * Binds the home list footer layout: a LinearLayoutCompat root that contains a bold more text and
 * a bottom assembly view. Either inflate method inflates the layout resource, adds the root to a
 * parent if asked, then calls bind. bind resolves the two children in order and throws naming the
 * first id it cannot find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomeBottomAssemblyView;
import com.ui.basers.widget.BoldTextView;

public final class LayoutHomeListBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  /**
   * Looked up with the same R.ViewIds.tvMore constant as the other footer binding, but typed here
   * as BoldTextView.
   */
  @NonNull
  public final BoldTextView moreText;

  @NonNull
  public final HomeBottomAssemblyView bottomView;

  public LayoutHomeListBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BoldTextView moreText, @NonNull HomeBottomAssemblyView bottomView) {
    this.rootView = rootView;
    this.moreText = moreText;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params; the
    // root is added by hand afterwards when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any attach, so a missing child throws while the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHomeListBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tvMore;
      BoldTextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // Checked second, so if both children are missing the message names tvMore.
      id = R.ViewIds.viewBottom;
      HomeBottomAssemblyView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new LayoutHomeListBottomBinding((LinearLayoutCompat) rootView, moreText, bottomView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
