/*
 * Binds the views of the activity_ai_doctor_home layout to typed fields. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up nineteen required children by id
 * in a fixed order and constructs the binding only when all of them are found. If any child is
 * absent, bind stops at the first one and throws a NullPointerException naming that id, so a
 * partly filled binding is never returned. Twelve children plus the root end up in fields; the
 * other seven only have to exist.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAiDoctorHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabTop;

  @NonNull
  public final FrameLayout flyTop;

  /**
   * Bound from the child with id ivToolbarBack. Several fields carry names other than their ids,
   * so search the layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final AppCompatImageView toolbarBackImage;

  @NonNull
  public final AppCompatImageView toolbarHistoryImage;

  @NonNull
  public final ConstraintLayout headLayout;

  @NonNull
  public final LinearLayout historyLayout;

  /**
   * Bound from rvHistory; qaList below comes from rvQa.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView qaList;

  /**
   * Bound from the id scrollView.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Bound from tvConsult; qaMoreText below comes from tvQaMore.
   */
  @NonNull
  public final AppCompatTextView consultText;

  @NonNull
  public final AppCompatTextView qaMoreText;

  /**
   * Stores the references as given without checking them, since NonNull annotations are not
   * enforced at runtime. bind calls this only after every lookup has returned a view.
   */
  public ActivityAiDoctorHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabTop, @NonNull FrameLayout flyTop,
      @NonNull AppCompatImageView toolbarBackImage,
      @NonNull AppCompatImageView toolbarHistoryImage, @NonNull ConstraintLayout headLayout,
      @NonNull LinearLayout historyLayout, @NonNull RecyclerView historyList,
      @NonNull RecyclerView qaList, @NonNull NestedScrollView scrollContainer,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView consultText,
      @NonNull AppCompatTextView qaMoreText) {
    this.rootView = rootView;
    this.fabTop = fabTop;
    this.flyTop = flyTop;
    this.toolbarBackImage = toolbarBackImage;
    this.toolbarHistoryImage = toolbarHistoryImage;
    this.headLayout = headLayout;
    this.historyLayout = historyLayout;
    this.historyList = historyList;
    this.qaList = qaList;
    this.scrollContainer = scrollContainer;
    this.toolbar = toolbar;
    this.consultText = consultText;
    this.qaMoreText = qaMoreText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiDoctorHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiDoctorHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params. Attaching is done
    // by hand below, which keeps root, not the parent, as the view passed to bind.
    View root = inflater.inflate(R.layout.activity_ai_doctor_home, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiDoctorHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing, with its id in id.
    int id;
    missingId: {
      id = R.id.fabTop;
      FloatingActionButton fabTop = ViewBindings.findChildViewById(rootView, id);
      if (fabTop == null) {
        break missingId;
      }

      id = R.id.flyTop;
      FrameLayout flyTop = ViewBindings.findChildViewById(rootView, id);
      if (flyTop == null) {
        break missingId;
      }

      // ivBg, like ivDoctorPhoto, ivToolbarBg, llyQa, tvPrompts and tvTip, is looked up so that
      // bind fails when it is absent; no field keeps it.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDoctorPhoto;
      AppCompatImageView ivDoctorPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDoctorPhoto == null) {
        break missingId;
      }

      id = R.id.ivToolbarBack;
      AppCompatImageView toolbarBackImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackImage == null) {
        break missingId;
      }

      id = R.id.ivToolbarBg;
      AppCompatImageView ivToolbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBg == null) {
        break missingId;
      }

      id = R.id.ivToolbarHistory;
      AppCompatImageView toolbarHistoryImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistoryImage == null) {
        break missingId;
      }

      id = R.id.llyHead;
      ConstraintLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.llyHistory;
      LinearLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.llyQa;
      LinearLayout llyQa = ViewBindings.findChildViewById(rootView, id);
      if (llyQa == null) {
        break missingId;
      }

      id = R.id.notNet;
      View notNet = ViewBindings.findChildViewById(rootView, id);
      if (notNet == null) {
        break missingId;
      }
      // Binds the included notNet layout through its own binding class; the result is not stored
      // in this class.
      ActivityNotNetBinding.bind(notNet);

      id = R.id.rvHistory;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.rvQa;
      RecyclerView qaList = ViewBindings.findChildViewById(rootView, id);
      if (qaList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConsult;
      AppCompatTextView consultText = ViewBindings.findChildViewById(rootView, id);
      if (consultText == null) {
        break missingId;
      }

      id = R.id.tvPrompts;
      AppCompatTextView tvPrompts = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompts == null) {
        break missingId;
      }

      id = R.id.tvQaMore;
      AppCompatTextView qaMoreText = ViewBindings.findChildViewById(rootView, id);
      if (qaMoreText == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all nineteen lookups succeed, so a root of
      // another type throws ClassCastException here rather than earlier.
      return new ActivityAiDoctorHomeBinding((ConstraintLayout) rootView, fabTop, flyTop,
          toolbarBackImage, toolbarHistoryImage, headLayout, historyLayout,
          historyList, qaList, scrollContainer, toolbar, consultText, qaMoreText);
    }
    // id still holds the id of the failed lookup. If fabTop and tvTip were both missing, only
    // fabTop is reported because it is checked first. getResourceName gives the full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
