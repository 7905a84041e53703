/*
 * Wraps the fragment_book layout and exposes a SleepEmptyView, a MagicIndicator and a ViewPager2
 * under a ConstraintLayout root. The inflate methods build the tree and call bind. bind looks up
 * empty_view, top_bar and vp in that order and throws a NullPointerException naming the first one
 * it cannot find. When all three are found, bind casts the root and builds the binding.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.SleepEmptyView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBookBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SleepEmptyView emptyView;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Takes the views as given with no checks; the MagicIndicator and ViewPager2 are stored as
   * separate fields, and nothing in this class links the two together.
   */
  public FragmentBookBinding(@NonNull ConstraintLayout rootView, @NonNull SleepEmptyView emptyView,
      @NonNull MagicIndicator topBar, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.topBar = topBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the explicit addView below does it
    // instead and fails if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order empty_view, top_bar, vp decides the reported id; for example, a layout lacking
      // only top_bar and vp reports top_bar.
      id = R.ViewIds.empty_view;
      SleepEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewIds.top_bar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.ViewIds.vp;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a different
      // root type surfaces as ClassCastException.
      return new FragmentBookBinding((ConstraintLayout) rootView, emptyView, topBar, pager);
    }
    // Only reached through a break, so id is the lookup that returned null, shown in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
