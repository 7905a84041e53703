/*
 * Binds the activity_book_history layout: a back image, a RecyclerView for the history list, and a
 * nested binding for the layout included under viewAd. bind checks ivBack, rvHistory, tvTitle and
 * viewAd in order and builds the instance only when all four are present. If one is missing, bind
 * throws a NullPointerException naming that id.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityBookHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final RecyclerView historyRecycler;

  /**
   * Nested binding for the layout included under R.id.viewAd; reach its views through this object.
   */
  @NonNull
  public final LayoutNative11PlaceholderBinding adBinding;

  public ActivityBookHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull RecyclerView historyRecycler,
      @NonNull LayoutNative11PlaceholderBinding adBinding) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.historyRecycler = historyRecycler;
    this.adBinding = adBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView below attaches the root only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_book_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        // tvTitle must be present, though the binding stores no field for it.
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // The included view's root is handed to the nested binding's own bind, which runs last,
      // after every direct child has been found.
      LayoutNative11PlaceholderBinding adBinding = LayoutNative11PlaceholderBinding.bind(viewAd);

      return new ActivityBookHistoryBinding((ConstraintLayout) rootView, ivBack, rvHistory,
          adBinding);
    }
    // id holds the last id assigned before the break, so the message names the first child missing
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
