/*
 * Connects the create-treatment screen layout to typed view references. Either inflate overload
 * inflates activity_create_treatment and hands the result to bind. bind looks up each required
 * child by id in a fixed order and passes the found views to the constructor, which only stores
 * them. bind stops at the first id it cannot find and throws a NullPointerException naming that
 * id, so a returned binding always has every field set. Callers read the fields after creation and
 * use getRoot as the view to show.
 */
package com.health.luna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsky.calendar.periodtracker.R;

/**
 * Instances are immutable holders: every field is final and set once by the constructor.
 */
public final class ActivityCreateTreatmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerAd;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etTreatmentName;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llAddInfo;

  @NonNull
  public final LinearLayout llAddTime;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llInterval;

  @NonNull
  public final FrameLayout llSave;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final RecyclerView rvMedicationInfo;

  @NonNull
  public final RecyclerView rvMedicationTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvStartTime;

  public ActivityCreateTreatmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerAd, @NonNull TextView btnSave,
      @NonNull EditText etTreatmentName, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayout llAddInfo, @NonNull LinearLayout llAddTime,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llInterval,
      @NonNull FrameLayout llSave, @NonNull LinearLayout llStartTime,
      @NonNull RecyclerView rvMedicationInfo, @NonNull RecyclerView rvMedicationTime,
      @NonNull TextView tvEndTime, @NonNull TextView tvInterval, @NonNull TextView tvStartTime) {
    // Stores the given views without checking them; bind is the path that verifies each one exists
    // before calling here, so direct callers must supply non-null views themselves.
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.btnSave = btnSave;
    this.etTreatmentName = etTreatmentName;
    this.ivClose = ivClose;
    this.llAddInfo = llAddInfo;
    this.llAddTime = llAddTime;
    this.llEndTime = llEndTime;
    this.llInterval = llInterval;
    this.llSave = llSave;
    this.llStartTime = llStartTime;
    this.rvMedicationInfo = rvMedicationInfo;
    this.rvMedicationTime = rvMedicationTime;
    this.tvEndTime = tvEndTime;
    this.tvInterval = tvInterval;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the layout root that bind received and cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCreateTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; with a null parent, LayoutInflater ignores the
    // layout_ attributes on the root element of the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params, while
    // attaching is forced off here so the call returns the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_create_treatment, parent, false);
    // Attaching is done by hand afterwards; parent must be non-null when attachToParent is true,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTreatmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the exception below.
    missingId: {
      id = R.id.banner_ad;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_treatment_name;
      EditText etTreatmentName = ViewBindings.findChildViewById(rootView, id);
      if (etTreatmentName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_add_info;
      LinearLayout llAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAddInfo == null) {
        break missingId;
      }

      id = R.id.ll_add_time;
      LinearLayout llAddTime = ViewBindings.findChildViewById(rootView, id);
      if (llAddTime == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_interval;
      LinearLayout llInterval = ViewBindings.findChildViewById(rootView, id);
      if (llInterval == null) {
        break missingId;
      }

      id = R.id.ll_save;
      FrameLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      // ll_scroll is required as well: a layout lacking it makes bind throw.
      id = R.id.ll_scroll;
      LinearLayout llScroll = ViewBindings.findChildViewById(rootView, id);
      if (llScroll == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.rv_medication_info;
      RecyclerView rvMedicationInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicationInfo == null) {
        break missingId;
      }

      id = R.id.rv_medication_time;
      RecyclerView rvMedicationTime = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicationTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityCreateTreatmentBinding((ConstraintLayout) rootView, bannerAd, btnSave,
          etTreatmentName, ivClose, llAddInfo, llAddTime, llEndTime, llInterval, llSave,
          llStartTime, rvMedicationInfo, rvMedicationTime, tvEndTime, tvInterval, tvStartTime);
    }
    // Example: if tv_end_time is absent, all earlier lookups pass, id still holds
    // R.id.tv_end_time, and getResourceName turns it into its package:id/tv_end_time style name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
