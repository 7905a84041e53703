/*
 * Gives typed access to the views of the activity_weight_history layout, created through inflate
 * or bind. bind looks up each required child by ID and throws a NullPointerException naming the
 * first ID not found; otherwise it passes the root and four of the found views to the constructor.
 * Several fields carry names that differ from their layout IDs; contentScroll, for example, is
 * found under nsvContent.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.health.luna.ui.weight.view.WeightHistoryView;
import com.health.luna.ui.widget.EmptyView;

public final class ActivityWeightHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under the layout ID nsvContent.
   */
  @NonNull
  public final NestedScrollView contentScroll;

  /**
   * Looked up under the layout ID rvWeightHistory.
   */
  @NonNull
  public final WeightHistoryView weightHistoryList;

  /**
   * Looked up under the layout ID tvWeightUnit.
   */
  @NonNull
  public final AppCompatTextView unitText;

  /**
   * Looked up under the layout ID view_empty.
   */
  @NonNull
  public final EmptyView emptyView;

  /**
   * Only assigns; the fields hold whatever bind passed, with no check here.
   */
  public ActivityWeightHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentScroll, @NonNull WeightHistoryView weightHistoryList,
      @NonNull AppCompatTextView unitText, @NonNull EmptyView emptyView) {
    this.rootView = rootView;
    this.contentScroll = contentScroll;
    this.weightHistoryList = weightHistoryList;
    this.unitText = unitText;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; attaching happens by
    // hand below, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_weight_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Errors name the layout ID, not the field, so a failure that cites nsvContent refers to
   * contentScroll. The root is not looked up: it is only cast when the result is built, so a root
   * that is not a ConstraintLayout throws ClassCastException at that point.
   */
  @NonNull
  public static ActivityWeightHistoryBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.llyTop;
      LinearLayoutCompat llyTop = ViewBindings.findChildViewById(rootView, id);
      if (llyTop == null) {
        break missingId;
      }

      id = R.id.nsvContent;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.rvWeightHistory;
      WeightHistoryView weightHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (weightHistoryList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvRecordDate;
      AppCompatTextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tvWeightUnit;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.view_empty;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      return new ActivityWeightHistoryBinding((ConstraintLayout) rootView, contentScroll,
          weightHistoryList, unitText, emptyView);
    }
    // id still holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
