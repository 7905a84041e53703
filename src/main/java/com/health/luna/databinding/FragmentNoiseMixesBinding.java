/*
 * Binds the fragment_noise_mixes layout and exposes its FrameLayout root, a SleepEmptyView and a
 * RecyclerView through final fields. inflate creates the view tree and delegates to bind. bind
 * requires both children beneath the root and otherwise throws a NullPointerException with the
 * missing id's resource name.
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

public final class FragmentNoiseMixesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SleepEmptyView empty;

  @NonNull
  public final RecyclerView rvMixes;

  public FragmentNoiseMixesBinding(@NonNull FrameLayout rootView, @NonNull SleepEmptyView empty,
      @NonNull RecyclerView rvMixes) {
    this.rootView = rootView;
    this.empty = empty;
    this.rvMixes = rvMixes;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoiseMixesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoiseMixesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater. Calling with true and a
    // null parent throws there.
    View root = inflater.inflate(R.layout.fragment_noise_mixes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoiseMixesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends in a return, so the code after it runs only after a break. At that
    // point id holds empty or rvMixes, whichever lookup failed first.
    missingId: {
      id = R.id.empty;
      SleepEmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.rvMixes;
      RecyclerView rvMixes = ViewBindings.findChildViewById(rootView, id);
      if (rvMixes == null) {
        break missingId;
      }

      return new FragmentNoiseMixesBinding((FrameLayout) rootView, empty, rvMixes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
