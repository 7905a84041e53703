/*
 * Binds the image list preview layout: a ViewPager2 for pages, a page-number text, back and
 * download icons and a bottom frame container. inflate creates the tree from the layout and passes
 * it to bind, which checks the five children in a fixed order and wraps them with the root. Every
 * view bind finds is kept in a field, so the constructor receives all of them.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityImgPreviewListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final BoldTextView tvPageNum;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityImgPreviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottomContainer, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivDownload, @NonNull BoldTextView tvPageNum,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flBottomContainer = flBottomContainer;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.tvPageNum = tvPageNum;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgPreviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImgPreviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches manually, so the parent only supplies layout params unless
    // attachToParent is true, in which case the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_img_preview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgPreviewListBinding bind(@NonNull View rootView) {
    // Every view below is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.fl_bottom_container;
      FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_download;
      // The generic lookup casts to the declared type on assignment. A view with this ID that is
      // not an ImageView therefore throws ClassCastException instead of taking the missing-view
      // path.
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.ViewIds.tv_page_num;
      BoldTextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      id = R.ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root cast still fails if the
      // layout root is not a ConstraintLayout.
      return new ActivityImgPreviewListBinding((ConstraintLayout) rootView, flBottomContainer,
          ivBack, ivDownload, tvPageNum, viewPager);
    }
    // With view_pager absent, the block is left at the last step and id holds view_pager, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
