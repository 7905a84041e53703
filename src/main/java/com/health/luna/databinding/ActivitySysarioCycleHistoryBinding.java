/*
 * Wraps the activity_sysario_cycle_history layout, exposing a back icon, a MagicIndicator tab bar
 * and a ViewPager2. inflate builds the view tree and then hands its root to bind. bind looks up
 * the three ids in order and either constructs the binding or throws, naming the first id that is
 * missing.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds R.layout.activity_sysario_cycle_history. The ConstraintLayout root and all three children
 * are required.
 */
public final class ActivitySysarioCycleHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * This is the tab-strip view from the magicindicator library, found under the id topBar.
   */
  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivitySysarioCycleHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull MagicIndicator topBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySysarioCycleHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySysarioCycleHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_sysario_cycle_history, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySysarioCycleHistoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The id is iv_back even though the field is named ivBack. The same id is also looked up by
      // the other activity bindings here.
      id = R.ViewIds.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.topBar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, R.ViewIds.topBar);
      if (topBar == null) {
        break missingId;
      }

      id = R.ViewIds.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.ViewIds.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException even
      // though every child was found.
      return new ActivitySysarioCycleHistoryBinding((ConstraintLayout) rootView, ivBack, topBar,
          viewPager);
    }
    // For example, if viewPager is the only id absent, id was last set to viewPager before the
    // break, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
