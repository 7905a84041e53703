/*
 * Wraps the recipe-list screen's layout, which has a ConstraintLayout root, and gives typed
 * references to the error frame, back icon, data list, pull-to-refresh container and error view.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up six
 * descendants in a fixed order and either builds the holder or throws, naming the first id it
 * could not find.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.widget.ErrorView;
import com.ui.basers.widget.BoldTextView;

public final class ActivityRecipeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNetError;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Found by its own lookup, separate from flNetError; bind requires both to be present.
   */
  @NonNull
  public final ErrorView viewNetError;

  public ActivityRecipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNetError, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView rvData, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ErrorView viewNetError) {
    this.rootView = rootView;
    this.flNetError = flNetError;
    this.ivBack = ivBack;
    this.rvData = rvData;
    this.swipeRefresh = swipeRefresh;
    this.viewNetError = viewNetError;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent supplies only layout params. The later addView attaches the root when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecipeBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control leaves this block with id still holding the failed id.
    missingId: {
      id = R.id.fl_net_error;
      FrameLayout flNetError = ViewBindings.findChildViewById(rootView, id);
      if (flNetError == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The title text must exist for bind to succeed, but no field keeps it, so code that needs
      // it has to find it from the root.
      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_net_error;
      ErrorView viewNetError = ViewBindings.findChildViewById(rootView, id);
      if (viewNetError == null) {
        break missingId;
      }

      return new ActivityRecipeBinding((ConstraintLayout) rootView, flNetError, ivBack, rvData,
          swipeRefresh, viewNetError);
    }
    // For example, a layout without swipe_refresh gets past fl_net_error, iv_back and rv_data,
    // then leaves the block with id equal to R.id.swipe_refresh, and that name is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
