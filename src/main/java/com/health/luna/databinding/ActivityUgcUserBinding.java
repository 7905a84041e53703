/*
 * Binds the activity_ugc_user layout to typed references: an app bar, header image,
 * hug/like/pregnancy rows and counters, a MagicIndicator and a ViewPager2. Both inflate overloads
 * end in bind. bind resolves every required child by id in a fixed order and builds the holder
 * only when all are found. Otherwise it throws a NullPointerException naming the first id that was
 * absent. Once built, the instance just hands out its fields and the root; it holds no other
 * state.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.health.luna.ui.widget.HeaderImageView;
import com.ui.basers.widget.BoldTextView;
import com.ui.basers.widget.ThinTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityUgcUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablTop;

  @NonNull
  public final FloatingActionButton fabBtn;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final HeaderImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat llHug;

  @NonNull
  public final LinearLayoutCompat llLike;

  @NonNull
  public final LinearLayoutCompat llPregnancy;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Despite its name, this field holds a MagicIndicator.
   */
  @NonNull
  public final MagicIndicator toolbar;

  @NonNull
  public final BoldTextView tvHug;

  @NonNull
  public final BoldTextView tvLike;

  @NonNull
  public final BoldTextView tvName;

  @NonNull
  public final ThinTextView tvPregnancy;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are positional and must follow exactly the order bind passes them. Several share a
   * type: four BoldTextView, three AppCompatImageView and three LinearLayoutCompat. A swap among
   * them would still compile and silently bind the wrong view.
   */
  public ActivityUgcUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablTop, @NonNull FloatingActionButton fabBtn,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivEdit,
      @NonNull HeaderImageView ivHeader, @NonNull AppCompatImageView ivMore,
      @NonNull LinearLayoutCompat llHug, @NonNull LinearLayoutCompat llLike,
      @NonNull LinearLayoutCompat llPregnancy, @NonNull LinearLayout llUserInfo,
      @NonNull MagicIndicator toolbar, @NonNull BoldTextView tvHug, @NonNull BoldTextView tvLike,
      @NonNull BoldTextView tvName, @NonNull ThinTextView tvPregnancy, @NonNull BoldTextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ablTop = ablTop;
    this.fabBtn = fabBtn;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivHeader = ivHeader;
    this.ivMore = ivMore;
    this.llHug = llHug;
    this.llLike = llLike;
    this.llPregnancy = llPregnancy;
    this.llUserInfo = llUserInfo;
    this.toolbar = toolbar;
    this.tvHug = tvHug;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvPregnancy = tvPregnancy;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUgcUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUgcUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ugc_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUgcUserBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so after a break out of the labelled block, id
    // identifies exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.abl_top;
      AppBarLayout ablTop = ViewBindings.findChildViewById(rootView, id);
      if (ablTop == null) {
        break missingId;
      }

      // cl_top must be present as a CoordinatorLayout, though the result keeps no reference to it;
      // its absence still aborts binding.
      id = R.id.cl_top;
      CoordinatorLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      // The root cast comes after the first two lookups. If abl_top or cl_top is missing, the
      // missing-id exception is thrown before a wrong root type could raise ClassCastException.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.fabBtn;
      FloatingActionButton fabBtn = ViewBindings.findChildViewById(rootView, id);
      if (fabBtn == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      HeaderImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llHug;
      LinearLayoutCompat llHug = ViewBindings.findChildViewById(rootView, id);
      if (llHug == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayoutCompat llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.llPregnancy;
      LinearLayoutCompat llPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (llPregnancy == null) {
        break missingId;
      }

      id = R.id.llUserInfo;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than the app's. The view in the
      // layout must carry that id, or binding stops here.
      id = com.tradplus.ads.facebook.R.id.toolbar;
      MagicIndicator toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHug;
      BoldTextView tvHug = ViewBindings.findChildViewById(rootView, id);
      if (tvHug == null) {
        break missingId;
      }

      id = R.id.tvLike;
      BoldTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      BoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPregnancy;
      ThinTextView tvPregnancy = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each field of the result is non-null, as its
      // @NonNull annotation states.
      return new ActivityUgcUserBinding(cl, ablTop, fabBtn,
          ivBack, ivEdit, ivHeader, ivMore, llHug, llLike, llPregnancy, llUserInfo, toolbar,
          tvHug, tvLike, tvName, tvPregnancy, tvTitle, viewPager);
    }
    // For example, if llLike is missing, id equals R.id.llLike at the break, and getResourceName
    // yields a name of the form package:id/llLike. The exception carries that name, and views
    // after llLike are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
