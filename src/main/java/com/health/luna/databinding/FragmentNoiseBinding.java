/*
 * Wraps the fragment_noise layout and keeps its ConstraintLayout root, a MagicIndicator and a
 * ViewPager2 as final fields. inflate creates the tree and passes it to bind. bind resolves topBar
 * and then vpNoise, and throws a NullPointerException naming the first missing id.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentNoiseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator topBar;

  @NonNull
  public final ViewPager2 vpNoise;

  public FragmentNoiseBinding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator topBar,
      @NonNull ViewPager2 vpNoise) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.vpNoise = vpNoise;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root's layout params come from it.
    // addView below runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoiseBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, the code after the block always knows which view
    // was missing: topBar if neither exists, vpNoise if only topBar does.
    missingId: {
      id = R.id.topBar;
      MagicIndicator topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vpNoise;
      ViewPager2 vpNoise = ViewBindings.findChildViewById(rootView, id);
      if (vpNoise == null) {
        break missingId;
      }

      return new FragmentNoiseBinding((ConstraintLayout) rootView, topBar, vpNoise);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
