/*
 * Wraps the fragment_aids layout, giving typed access to a back button area and icon, a sleep
 * section, a list, two play-control views and a ViewPager2. Both inflate methods pass the new root
 * to bind. bind resolves seven ids one after another and stops at the first that yields no view.
 * It then throws a NullPointerException carrying that id's resource name. When all seven are
 * found, bind casts the root to ConstraintLayout and hands every view to the constructor, and no
 * further setup runs here.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.main.home.view.HomePlayControlView;
import com.health.luna.ui.main.home.view.SleepPlayControlView;

public final class FragmentAidsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout sleepLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final SleepPlayControlView sleepControl;

  @NonNull
  public final HomePlayControlView musicControl;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Takes the root and seven child views as given; the argument order must match the field order
   * for each reference to land in the right field.
   */
  public FragmentAidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backLayout, @NonNull AppCompatImageView backIcon,
      @NonNull LinearLayout sleepLayout, @NonNull RecyclerView itemList,
      @NonNull SleepPlayControlView sleepControl, @NonNull HomePlayControlView musicControl,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.backIcon = backIcon;
    this.sleepLayout = sleepLayout;
    this.itemList = itemList;
    this.sleepControl = sleepControl;
    this.musicControl = musicControl;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView call below does so only on request and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_aids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAidsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups follow the order flyBack, ivBack, ll_sleep, rvItem, view_bottom_sleep,
    // view_play_music, vp, so a layout missing both ivBack and vp reports ivBack.
    missingId: {
      id = R.ViewIds.flyBack;
      // Each result is assigned to its declared type, so a view found under the right id but with
      // another class throws ClassCastException rather than being reported missing.
      FrameLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.ViewIds.ivBack;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.ViewIds.ll_sleep;
      LinearLayout sleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rvItem;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.ViewIds.view_bottom_sleep;
      // The two control views are custom classes, and the layout entries for these ids must be
      // those classes or subclasses for the assignments to succeed.
      SleepPlayControlView sleepControl = ViewBindings.findChildViewById(rootView, id);
      if (sleepControl == null) {
        break missingId;
      }

      id = R.ViewIds.view_play_music;
      HomePlayControlView musicControl = ViewBindings.findChildViewById(rootView, id);
      if (musicControl == null) {
        break missingId;
      }

      id = R.ViewIds.vp;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all lookups succeed, so a wrong root type
      // shows up as ClassCastException, not as a missing id.
      return new FragmentAidsBinding((ConstraintLayout) rootView, backLayout, backIcon, sleepLayout,
          itemList, sleepControl, musicControl, pager);
    }
    // id holds the value assigned just before the failing lookup, and getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
