/*
 * Keeps typed references to the heart rate history layout. inflate inflates the layout and passes
 * the root to bind. bind resolves six ids in order and keeps five of them. It throws with the name
 * of the first id that is not found.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityHeartRateHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final LinearLayout statusLayout;

  /**
   * statusText and titleText share a type, so the constructor accepts them in either order without
   * a compile error. bind passes them status first.
   */
  @NonNull
  public final BoldTextView statusText;

  @NonNull
  public final BoldTextView titleText;

  @NonNull
  public final RecyclerView recentList;

  public ActivityHeartRateHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIcon, @NonNull LinearLayout statusLayout,
      @NonNull BoldTextView statusText, @NonNull BoldTextView titleText,
      @NonNull RecyclerView recentList) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.titleText = titleText;
    this.recentList = recentList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and adds the root afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_heart_rate_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.ViewIds.iv_back;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // Only its presence is checked. Binding fails without ll_back, but no field keeps it.
      id = R.ViewIds.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.ViewIds.ll_status;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status;
      BoldTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The list is bound as found; nothing here sets what it displays.
      id = R.ViewIds.view_recent;
      RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new ActivityHeartRateHistoryBinding((ConstraintLayout) rootView, backIcon, statusLayout,
          statusText, titleText, recentList);
    }
    // Runs only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
