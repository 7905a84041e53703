/*
 * Turns the fragment_sysario_cycle_analyze layout into a typed holder whose fields give direct
 * access to its child views. inflate creates the tree, adds it to a parent if asked, and then
 * calls bind. bind resolves lineEnd, lineStart, rvCount and tvRange in that order and throws
 * NullPointerException with the resource name of the first one not found.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.appsky.calendar.periodtracker.R.ViewIds;
import com.health.luna.ui.weight.line.DashedLine;
import com.ui.basers.widget.BoldTextView;

/**
 * Binds fragment_sysario_cycle_analyze: a ConstraintLayout root with two DashedLine views, a
 * RecyclerView and a BoldTextView, all required.
 */
public final class FragmentSysarioCycleAnalyzeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DashedLine lineEnd;

  @NonNull
  public final DashedLine lineStart;

  @NonNull
  public final RecyclerView rvCount;

  @NonNull
  public final BoldTextView tvRange;

  public FragmentSysarioCycleAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DashedLine lineEnd, @NonNull DashedLine lineStart, @NonNull RecyclerView rvCount,
      @NonNull BoldTextView tvRange) {
    this.rootView = rootView;
    this.lineEnd = lineEnd;
    this.lineStart = lineStart;
    this.rvCount = rvCount;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSysarioCycleAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false, so the
    // root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSysarioCycleAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so inflate returns the layout root
    // rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_sysario_cycle_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSysarioCycleAnalyzeBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id set to the failed lookup, while the normal path returns
    // from inside the block.
    missingId: {
      id = ViewIds.lineEnd;
      DashedLine lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = ViewIds.lineStart;
      DashedLine lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = ViewIds.rvCount;
      RecyclerView rvCount = ViewBindings.findChildViewById(rootView, id);
      if (rvCount == null) {
        break missingId;
      }

      id = ViewIds.tvRange;
      BoldTextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      return new FragmentSysarioCycleAnalyzeBinding((ConstraintLayout) rootView, lineEnd, lineStart,
          rvCount, tvRange);
    }
    // For example, if lineStart is absent but lineEnd is present, id was last set at the lineStart
    // step, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
