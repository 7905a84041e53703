/*
 * Binds fragment_my_history, a LinearLayout root with a SleepEmptyView, a MagicIndicator and a
 * ViewPager2, each required. A binding is built through bind, which is reached either directly
 * with an existing view or from inflate after the layout is inflated and optionally attached. bind
 * resolves empty_view, then top_bar, then vp, and a null from any lookup stops the search and
 * raises NullPointerException naming that ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.ui.widget.SleepEmptyView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMyHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SleepEmptyView emptyView;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Stores references only and does not check them, so any caller other than bind must pass views
   * that are actually non-null.
   */
  public FragmentMyHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull SleepEmptyView emptyView, @NonNull MagicIndicator topBar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.topBar = topBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_history, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyHistoryBinding bind(@NonNull View rootView) {
    // Holds whichever ID is being resolved at the moment, so the throw below can report the exact
    // view that was missing.
    int id;
    missingId: {
      id = ViewIds.empty_view;
      SleepEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ViewIds.top_bar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = ViewIds.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout.
      return new FragmentMyHistoryBinding((LinearLayout) rootView, emptyView, topBar, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
