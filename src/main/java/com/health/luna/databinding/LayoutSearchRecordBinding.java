/*
 * Binds a search history block holding a TagFlowLayout and a delete icon. Only bind is offered, so
 * the caller supplies a view that is already inflated. The root is kept as a plain View without a
 * cast, so any view type works as the root as long as the three required children are found
 * beneath it.
 */
package com.health.luna.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LayoutSearchRecordBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final AppCompatImageView ivDel;

  public LayoutSearchRecordBinding(@NonNull View rootView, @NonNull TagFlowLayout flowLayout,
      @NonNull AppCompatImageView ivDel) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivDel = ivDel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when flowlayout, iv_del and tv_title are all found; tv_title is
   * required but not stored.
   */
  @NonNull
  public static LayoutSearchRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, R.id.flowlayout);
      if (flowLayout == null) {
        id = R.id.flowlayout;
        break missingId;
      }

      AppCompatImageView ivDel = ViewBindings.findChildViewById(rootView, R.id.iv_del);
      if (ivDel == null) {
        id = R.id.iv_del;
        break missingId;
      }

      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new LayoutSearchRecordBinding(rootView, flowLayout, ivDel);
    }
    // Names the first absent id. For example, if flowlayout is present and iv_del is absent, the
    // message ends with the resource name of iv_del.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
