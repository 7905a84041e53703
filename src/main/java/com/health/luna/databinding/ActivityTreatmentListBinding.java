/*
 * Binds the activity_treatment_list layout, whose root is a FrameLayout, and exposes two
 * TextViews, three LinearLayouts, a RecyclerView and a ViewStub as final fields. Both inflate
 * overloads delegate to bind, which searches for each required ID in order and throws a
 * NullPointerException naming the first one missing. The constructor runs only after every search
 * has succeeded.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

public final class ActivityTreatmentListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnNotify;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llNotify;

  @NonNull
  public final RecyclerView rvTreatments;

  /**
   * Keeps a reference to the stub object itself; once the stub is inflated it removes itself from
   * its parent, and this field still points at the detached stub.
   */
  @NonNull
  public final ViewStub vsEmpty;

  /**
   * Assigns references without checks, so validation depends on going through bind.
   */
  public ActivityTreatmentListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnNotify, @NonNull LinearLayout llAction, @NonNull LinearLayout llData,
      @NonNull LinearLayout llNotify, @NonNull RecyclerView rvTreatments,
      @NonNull ViewStub vsEmpty) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnNotify = btnNotify;
    this.llAction = llAction;
    this.llData = llData;
    this.llNotify = llNotify;
    this.rvTreatments = rvTreatments;
    this.vsEmpty = vsEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreatmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreatmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting LayoutParams; attachment, if any,
    // happens on the next step through addView.
    View root = inflater.inflate(R.layout.activity_treatment_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout and hold every required ID; bind is meant to run before the
   * stub is inflated.
   */
  @NonNull
  public static ActivityTreatmentListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported.
    int id;
    // After a break, id holds the ID whose search failed; if btn_delete and btn_notify exist but
    // iv_action does not, the message names iv_action.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_notify;
      TextView btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      id = R.id.iv_action;
      AppCompatImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_notify;
      LinearLayout llNotify = ViewBindings.findChildViewById(rootView, id);
      if (llNotify == null) {
        break missingId;
      }

      id = R.id.rv_treatments;
      RecyclerView rvTreatments = ViewBindings.findChildViewById(rootView, id);
      if (rvTreatments == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_notify_tip;
      TextView tvNotifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTip == null) {
        break missingId;
      }

      // A ViewStub can be found only while it is still in the tree, so binding a root whose stub
      // was already inflated breaks out here.
      id = R.id.vs_empty;
      ViewStub vsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vsEmpty == null) {
        break missingId;
      }

      // The FrameLayout cast runs only once every lookup has passed; a root of another type throws
      // ClassCastException at this point.
      return new ActivityTreatmentListBinding((FrameLayout) rootView, btnDelete, btnNotify,
          llAction, llData, llNotify, rvTreatments, vsEmpty);
    }
    // getResourceName supplies the readable package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
