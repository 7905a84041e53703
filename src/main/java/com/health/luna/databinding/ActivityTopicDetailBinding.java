/*
 * Ties the topic detail layout to typed fields so screen code can reach its app bar, header
 * images, topic texts, posting view, indicator and pager directly. inflate builds
 * activity_topic_detail and passes its root to bind, which looks up fourteen ids in a fixed order
 * and passes the found views to the constructor along with the ConstraintLayout root. Fields are
 * final and set once, and getRoot returns the root. A missing id makes bind throw
 * NullPointerException naming it, so bind returns no partly filled binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.health.luna.business.posts.widget.PostingView;
import com.ui.basers.widget.BoldTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityTopicDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to ConstraintLayout only after the child lookups
   * succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablTop;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBack2;

  /**
   * Typed as a plain ImageView, unlike the AppCompat image views beside it, so only ImageView
   * methods are available without a cast.
   */
  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ShapeableImageView ivTopicIcon;

  @NonNull
  public final PostingView postView;

  /**
   * Filled from the id top_bar; the indicator type comes from the MagicIndicator library imported
   * above.
   */
  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final BoldTextView tvTopicDesc;

  @NonNull
  public final BoldTextView tvTopicName;

  /**
   * Filled from the id vp, so direct lookups in the layout need that id rather than the field
   * name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  public ActivityTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablTop, @NonNull ConstraintLayout clTop,
      @NonNull FloatingActionButton fabBtn, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBack2, @NonNull ImageView ivTopBg,
      @NonNull ShapeableImageView ivTopicIcon, @NonNull PostingView postView,
      @NonNull MagicIndicator topBar, @NonNull BoldTextView tvTopicDesc,
      @NonNull BoldTextView tvTopicName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ablTop = ablTop;
    this.clTop = clTop;
    this.fabBtn = fabBtn;
    this.ivBack = ivBack;
    this.ivBack2 = ivBack2;
    this.ivTopBg = ivTopBg;
    this.ivTopicIcon = ivTopicIcon;
    this.postView = postView;
    this.topBar = topBar;
    this.tvTopicDesc = tvTopicDesc;
    this.tvTopicName = tvTopicName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root reaches bind while a given parent still sets
    // its layout params; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // Ids are checked from abl_top to vp in the order written and the block is left at the first
    // null; if postView and vp are both missing, only postView is reported.
    missingId: {
      id = R.id.abl_top;
      AppBarLayout ablTop = ViewBindings.findChildViewById(rootView, id);
      if (ablTop == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fabBtn;
      FloatingActionButton fabBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabBtn == null) {
        break missingId;
      }

      // iv_back and iv_back2 are separate ids feeding ivBack and ivBack2, so each must exist on
      // its own.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back2;
      AppCompatImageView ivBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBack2 == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_topic_icon;
      ShapeableImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.llyToolbar;
      ConstraintLayout llyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llyToolbar == null) {
        break missingId;
      }

      id = R.id.postView;
      PostingView postView = ViewBindings.findChildViewById(rootView, id);
      if (postView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CoordinatorLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_topic_desc;
      BoldTextView tvTopicDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicDesc == null) {
        break missingId;
      }

      id = R.id.tv_topic_name;
      BoldTextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException here, not the missing-id exception.
      return new ActivityTopicDetailBinding((ConstraintLayout) rootView, ablTop, clTop, fabBtn,
          ivBack, ivBack2, ivTopBg, ivTopicIcon, postView, topBar, tvTopicDesc, tvTopicName,
          viewPager);
    }
    // The failing integer id is turned into its full resource name, package and id type included,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
