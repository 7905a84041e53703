/*
 * Inflates or wraps the fragment_mymusic_collect layout and holds typed references to its
 * FrameLayout root, its SleepEmptyView and its RecyclerView. Callers go through inflate, which
 * creates the view tree and hands it to bind. bind looks up each required child by id and either
 * builds the binding or throws a NullPointerException naming the view it could not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.SleepEmptyView;

public final class FragmentMymusicCollectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SleepEmptyView emptyView;

  @NonNull
  public final RecyclerView rvMyMusic;

  public FragmentMymusicCollectBinding(@NonNull FrameLayout rootView,
      @NonNull SleepEmptyView emptyView, @NonNull RecyclerView rvMyMusic) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvMyMusic = rvMyMusic;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMymusicCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMymusicCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it, and attaching is done
    // separately below. A true attachToParent with a null parent therefore fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_mymusic_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMymusicCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view.
    // For example, if empty_view exists but rv_my_music does not, the exception text ends with the
    // resource name of rv_my_music.
    missingId: {
      id = R.id.empty_view;
      SleepEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_my_music;
      RecyclerView rvMyMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMyMusic == null) {
        break missingId;
      }

      return new FragmentMymusicCollectBinding((FrameLayout) rootView, emptyView, rvMyMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
