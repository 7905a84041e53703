/*
 * Gives typed access to the activity_notice_edit layout: two image views and a RecyclerView beside
 * the ConstraintLayout root. bind looks up eight child IDs in order and builds the binding only
 * when all are found, keeping three of them. The heart line, the add icon and three text views,
 * two of them BoldTextView, must exist but are not exposed. When a lookup fails, bind throws,
 * naming that ID.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.ui.basers.widget.BoldTextView;

public final class ActivityNoticeEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddBg;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView viewListMeasure;

  public ActivityNoticeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAddBg, @NonNull AppCompatImageView ivBack,
      @NonNull RecyclerView viewListMeasure) {
    this.rootView = rootView;
    this.ivAddBg = ivAddBg;
    this.ivBack = ivBack;
    this.viewListMeasure = viewListMeasure;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so a null parent is allowed unless attachToParent
    // is true, where addView would throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_notice_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_bg;
      AppCompatImageView ivAddBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The heart line image is required but not kept; from here through tv_title, each lookup
      // only confirms that its view exists.
      id = R.id.iv_heart_line;
      ImageView ivHeartLine = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartLine == null) {
        break missingId;
      }

      // This ID is written iv_measure_Add, with a capital letter, and differs from the
      // tv_measure_add ID below only by that letter and its prefix.
      id = R.id.iv_measure_Add;
      AppCompatImageView ivMeasureAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMeasureAdd == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      AppCompatTextView tvMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_measure_add;
      BoldTextView tvMeasureAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureAdd == null) {
        break missingId;
      }

      id = R.id.tv_title;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_list_measure;
      RecyclerView viewListMeasure = ViewBindings.findChildViewById(rootView, id);
      if (viewListMeasure == null) {
        break missingId;
      }

      // Only three of the eight found views reach the constructor, and the cast requires a
      // ConstraintLayout root.
      return new ActivityNoticeEditBinding((ConstraintLayout) rootView, ivAddBg, ivBack,
          viewListMeasure);
    }
    // id still holds the ID whose lookup returned null. For example, if the six lookups before
    // tv_title succeed and tv_title fails, the message ends with tv_title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
